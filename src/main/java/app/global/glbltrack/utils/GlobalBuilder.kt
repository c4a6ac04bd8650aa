/*
 * Collects trackers and a referrer through addEvent, then build wires them into a TrackerManager
 * and assigns it to Tracking.tracker. build also starts background work that can sync Remote
 * Config to report an install-experiment event and push SKU ids to Tracking.ads. setDebug turns on
 * both of those steps. The first build also creates the Google ads object, which starts loading an
 * ad on the main thread.
 */
package app.global.glbltrack.utils

import android.app.Application
import android.util.Log
import app.global.glbltrack.Tracking
import app.global.glbltrack.Tracking.Builder
import app.global.glbltrack.ads.AdHolder
import app.global.glbltrack.ads.GoogleAds
import app.init.AnalyticsContext
import app.deeplink.DeepLinkTracker
import app.analytics.tracker.TrackerManager
import app.global.glbltrack.device.DeviceTracker
import app.billing.events.AnalyticsType
import app.billing.events.BillingFlags
import app.global.glbltrack.firebase.GlobalFirebaseConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class GlobalBuilder(application: Application) : Builder {
    private var updateSkuIds = false
    private var installExperiment = false
    private val globalAnalytics = AnalyticsContext(application)
    private val globalFirebaseConfig = GlobalFirebaseConfig(application)
    /**
     * Lazy, so the ad object is built and load() is launched only on first access at the end of
     * build; later builds reuse it.
     */
    private val googleAds: GoogleAds by lazy {
        GoogleAds(AdHolder(), application).apply {
            if (BillingFlags.isEnabled) Log.d("#!" + GoogleAds::class.java.simpleName, "Build Google advert")
            CoroutineScope(Dispatchers.Main).launch { load() }
        }
    }
    /**
     * Fallback SKU list, which is empty when the builder is created.
     */
    private val organicIds = arrayListOf<String>()

    override fun addEvent(referrer: String, analytics: AnalyticsType): Builder {

        // Only FACEBOOK adds a tracker. For other types, last() below throws on an empty list, so
        // a tracker must already be present.
        if (analytics == AnalyticsType.FACEBOOK) {
            globalAnalytics.trackers.add(DeepLinkTracker(globalAnalytics.application))
        }
        globalAnalytics.referrer = referrer
        // Only the newest tracker gets the referrer as its token; earlier trackers keep theirs.
        globalAnalytics.trackers.last().token = referrer

        return this
    }

    override fun build() {
        // Any failure here falls back to DeviceTracker, so Tracking.tracker is always assigned.
        // That covers a tracker that is not a DeepLinkTracker at the cast.
        Tracking.tracker = try {
            // Clears the flag that gates the debug logs here and in the Firebase classes.
            BillingFlags.isEnabled = false
            globalAnalytics.trackers.forEach { it.reset() }
            val trackerManager = TrackerManager(globalAnalytics.application, globalAnalytics.trackers)
            globalAnalytics.tracker = trackerManager
            trackerManager.organicLink = globalAnalytics.referrer
            val message = "Build success: All Analytics created" +
                globalAnalytics.trackers.map { it.javaClass.name to (it as DeepLinkTracker).isInitialized }
            if (BillingFlags.isEnabled) Log.d("#!" + globalAnalytics.javaClass.simpleName, message)
            globalAnalytics.tracker
        } catch (e: Throwable) {
            val message = "Build failed: ${e.printStackTrace()}"
            if (BillingFlags.isEnabled) Log.d("#!" + AnalyticsContext::class.java.simpleName, message)
            DeviceTracker()
        }

        CoroutineScope(Dispatchers.Main).launch {
            withContext(Dispatchers.Default) {
                // The config is awaited before the SKU update below, so skuNames comes from the
                // fresh fetch when the experiment runs. Otherwise config is whatever an earlier
                // sync left, or null.
                if (installExperiment) {
                    val firebaseConfig = async { globalFirebaseConfig.synchronizeFirebaseConfig() }
                    Tracking.tracker.trackEventWithParams(
                        AnalyticsEvent.INSTALL_WITH_EXPERIMENT.name,
                        firebaseConfig.await()
                    )
                }
                if (updateSkuIds) Tracking.ads.setSkuIds(
                    skuIds = globalFirebaseConfig.config?.skuNames ?: organicIds
                )
            }
        }
        // Builds the rewarded ad and starts loading it.
        googleAds
    }

    /**
     * Turns on both background steps in build; the debug value itself is not read.
     */
    override fun setDebug(debug: Boolean): Builder {
        installExperiment = true
        updateSkuIds = true

        return this
    }
}
