/*
 * Common base for the Robolectric screen tests. Each test builds a new App, so tearDown resets
 * only what outlives it: the Koin context, Tracking.ads and the billing log flag. The helpers
 * launch MainActivity, step the main looper, read views and the current destination, grant
 * permissions, read logs and save a returning user's profile.
 */
package aldavan.palminthe.wildwest

import android.Manifest
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.test.core.app.ApplicationProvider
import aldavan.palminthe.wildwest.utils.DiscoverStore
import app.billing.events.BillingFlags
import app.billing.events.BillingPreferences
import app.billing.events.EventMessage
import app.global.glbltrack.Tracking
import app.purchase.PurchaseDialogBuilder
import java.time.Duration
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Each test gets a new App (Koin, tracking library); what lives on between tests is reset here. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Captured when the test instance is made, before any test body assigns its own builder.
     */
    private val ads = Tracking.ads

    @After
    fun tearDown() {
        stopKoin()
        Tracking.ads = ads
        BillingFlags.isEnabled = false
    }

    /**
     * Moves the main looper's clock ahead by millis and runs whatever falls due; with 0 it runs
     * only the tasks already due.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * setup brings the activity to resumed, and the extra second lets the start navigation and
     * posted work finish.
     */
    fun launch(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(1000) }

    fun <T : View> Activity.view(id: Int): T = findViewById(id)

    val Activity.destination get() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    fun grantCameraAndStorage() = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /** A user who finished onboarding before, choosing these sections, as OnboardingFragment saves it. */
    fun returningUser(vararg titles: String, firstRun: Boolean = false) {
        BillingPreferences.preferences!!.edit().apply {
            putString("name", "Anna").putString("birthday", "01.02.1990").putString("gender", "FEMALE")
            putInt("counter_array_stringdiscaver", titles.size)
            titles.forEachIndexed { i, title -> putString("discaver$i", title) }
            // This is left out when firstRun is true, so isFirst stays unset.
            if (!firstRun) putBoolean("isFirst", false)
        }.apply()
        // Reloads the store from the values just written. apply updates the in-memory preferences
        // at once, so restore sees the new values.
        DiscoverStore.restore()
    }

    /** A billing builder of the test's own: paid or not, records purchase requests and SKU ids. */
    class TestBuilder(private val paid: Boolean) : PurchaseDialogBuilder() {
        val requests = mutableListOf<Activity?>()
        var receivedSkuIds: List<String>? = null

        override fun withListener(action: (EventMessage) -> Unit) = apply { listener = action }
        override fun setSkuIds(skuIds: List<String>) { receivedSkuIds = skuIds }
        override fun isBillingReady() = true
        override fun showPurchaseBottomDialog(activity: Activity?, skuId: String) = apply { requests += activity }
        override fun value() = paid
        /**
         * Calls whatever listener the app registered through withListener, as a billing event
         * would; it does nothing if no listener was set.
         */
        fun deliver(message: EventMessage) = listener?.invoke(message)
    }
}
