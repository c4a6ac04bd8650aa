/*
 * Loads a rewarded video ad into the shared AdHolder, using an ad unit id looked up by resource
 * name at runtime. It then attaches a listener whose only action is a debug log once the ad
 * reports that it has loaded.
 */
package app.global.glbltrack.ads

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import app.billing.events.BillingFlags
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAdListener

class GoogleAds(
    private val holder: AdHolder,
    private val application: Application
) {

    @SuppressLint("LogNotTimber")
    fun load() {
        holder.rewardedAd = MobileAds.getRewardedVideoAdInstance(application)
        // getIdentifier returns 0 when no string of that name exists, and getString(0) then throws
        // Resources.NotFoundException.
        val rewardId = application.resources.getIdentifier(
            "reward_admob_app_id", "string", application.packageName
        )
        holder.rewardedAd?.loadAd(application.getString(rewardId), AdRequest.Builder().build())
        holder.rewardedAd?.rewardedVideoAdListener = object : RewardedVideoAdListener {
            override fun onRewardedVideoAdClosed() {}
            @SuppressLint("LogNotTimber")
            override fun onRewardedVideoAdLoaded() {
                // The callback reads the holder again rather than a captured instance, and it logs
                // only when BillingFlags.isEnabled.
                val rewardedAd = holder.rewardedAd
                if (rewardedAd != null && rewardedAd.isLoaded) {
                    if (BillingFlags.isEnabled) {
                        Log.d("#!${javaClass.simpleName}", "Google advert success loaded")
                    }
                }
            }
            override fun onRewardedVideoAdOpened() {}
            override fun onRewardedVideoCompleted() {}
            override fun onRewardedVideoAdLeftApplication() {}
            override fun onRewarded(item: RewardItem?) {}
            override fun onRewardedVideoAdFailedToLoad(errorCode: Int) {}
            override fun onRewardedVideoStarted() {}
        }
    }
}
