/*
 * Checks ad loading and showing through the log lines written by the stubbed ad SDKs: the rewarded
 * ad loaded before any test code runs, a load through GoogleAds, and which RewardedVideoListener
 * callbacks reach Appodeal.show.
 */
package app.global.glbltrack

import android.app.Activity
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import aldavan.palminthe.wildwest.AppTest
import app.billing.events.BillingFlags
import app.global.glbltrack.ads.AdHolder
import app.global.glbltrack.ads.GoogleAds
import app.global.glbltrack.utils.RewardedVideoListener
import com.appodeal.ads.Appodeal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class AdsTest : AppTest() {

    @Test
    fun theStartLoadsARewardedAdUnderTheAppsId() {
        idle()
        // The loadAd line is already logged after a bare idle(), before the test calls anything.
        assertEquals(listOf("loadAd reward-ad-unit"), logs("RewardedVideoAd"))

        BillingFlags.isEnabled = true
        val holder = AdHolder()
        GoogleAds(holder, ApplicationProvider.getApplicationContext<Application>()).load()
        idle()
        assertTrue(holder.rewardedAd!!.isLoaded)
        assertEquals(listOf("Google advert success loaded"), logs("#!"))
    }

    @Test
    fun aLoadedVideoIsShownInTheActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val listener = RewardedVideoListener(activity)
        // Closed and failed-to-load only log their names under dsadas. Only a loaded video calls
        // Appodeal.show, here with the plain Activity.
        listener.onRewardedVideoClosed(true)
        listener.onRewardedVideoFailedToLoad()
        assertEquals(emptyList<String>(), logs("Appodeal"))
        listener.onRewardedVideoLoaded(false)
        assertEquals(listOf("show ${Appodeal.REWARDED_VIDEO} in Activity"), logs("Appodeal"))
        assertEquals(listOf("onRewardedVideoClosed", "onRewardedVideoFailedToLoad"), logs("dsadas"))
    }
}
