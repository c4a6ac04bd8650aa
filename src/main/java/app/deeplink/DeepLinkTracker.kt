/*
 * Builds the headers for an install request from a deferred deep link. storeToken saves the token
 * as mobileCookie, then suspends until Facebook's deferred app link fetch reports back through
 * DeepLinkCallback, which rebuilds headers and sets loaded. requestInstall then logs an organic or
 * partner event and sends those headers through ApiService.installDevice, so storeToken must
 * complete first. reset prepares the Facebook event logger separately.
 */
package app.deeplink

import android.app.Application
import android.util.Log
import app.billing.events.BillingFlags
import app.billing.events.TrackerInstall
import app.global.glbltrack.Tracking
import app.global.glbltrack.device.DeviceInfo
import app.global.glbltrack.remote.ApiService
import app.global.glbltrack.repository.BaseRepository
import app.global.glbltrack.utils.AnalyticsEvent
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.applinks.AppLinkData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Response

internal class DeepLinkTracker(private val application: Application) : BaseRepository() {
    /**
     * Starts as "-1" until storeToken replaces it, and is copied into each deep link map as
     * mobile_cookie.
     */
    lateinit var mobileCookie: String
    private val enabled: Boolean = true
    /**
     * Created on first use inside createDeepLinkMap; its toString becomes the ext_info value.
     */
    private val deviceInfo: DeviceInfo by lazy { DeviceInfo(application) }

    internal var appEventsLogger: AppEventsLogger? = null
    internal var isInitialized: Boolean = false

    companion object {}

    init {
        mobileCookie = "-1"
    }

    /**
     * Also emits a CREATING_DEEP_LINK event carrying the bundle before returning a four-key map.
     */
    private fun createDeepLinkMap(bundle: String): HashMap<String, String> {
        if (BillingFlags.isEnabled) Log.d(
            "#!" + DeepLinkTracker::class.java.simpleName,
            "Creating DeepLinkMap"
        )
        Tracking.tracker.trackEventWithParams(AnalyticsEvent.CREATING_DEEP_LINK.name, "bundle" to bundle)
        return hashMapOf(
            "deeplink" to bundle, "mobile_cookie" to mobileCookie,
            "ext_info" to deviceInfo.toString(), "bundle_id" to application.packageName
        )
    }

    override suspend fun requestInstall(apiService: ApiService): Response<TrackerInstall> {
        // Event tracking errors are caught and printed, so the install request below is still
        // sent.
        try {
            // The request counts as organic when the deeplink header equals the repository's
            // token, otherwise as partner.
            if (headers["deeplink"] == token) {
                Tracking.tracker.trackEventWithParams(AnalyticsEvent.SEND_DEEP_LINK_ORGANIC.name)
            } else Tracking.tracker.trackEventWithParams(AnalyticsEvent.SEND_DEEP_LINK_PARTNER.name)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        return apiService.installDevice(headers)
    }

    override fun reset() {
        try {
            // If creating the logger throws, appEventsLogger and isInitialized keep their previous
            // values.
            appEventsLogger = AppEventsLogger.newLogger(application)
            isInitialized = FacebookSdk.isInitialized()
            if (BillingFlags.isEnabled) Log.d(
                "#!" + javaClass.simpleName, "isInit:" + FacebookSdk.isInitialized()
                        + ", version:" + "6.0.0"
                        + ", autoEvent:" + FacebookSdk.getAutoLogAppEventsEnabled()
            )
        } catch (e: Exception) {
            if (BillingFlags.isEnabled) Log.d("#!" + javaClass.simpleName, "Fail build")
            e.printStackTrace()
        }
    }

    /**
     * The caller stays suspended until the callback resumes it; if the SDK never calls back,
     * storeToken never returns.
     */
    override suspend fun storeToken(token: String, bundle: String): Unit = suspendCoroutine {
        mobileCookie = token
        AppLinkData.fetchDeferredAppLinkData(application, DeepLinkCallback(it, this, bundle))
    }

    // Fills the headers from the fetched app link, or from the given bundle when there is none.
    class DeepLinkCallback(
        private val continuation: Continuation<Unit>,
        private val owner: DeepLinkTracker, private val bundle: String
    ) : AppLinkData.CompletionHandler {
        override fun onDeferredAppLinkDataFetched(appLinkData: AppLinkData?) {
            val message = "Deeplink: ${appLinkData?.targetUri.toString()}"
            if (BillingFlags.isEnabled) Log.d("#!" + DeepLinkTracker::class.java.simpleName, message)
            // Drops entries from any earlier fetch before refilling.
            owner.headers.clear()
            // With no deferred link, loaded is false and the deeplink value is the bundle passed
            // to storeToken; with a link, loaded is true and the value is the target URI text.
            if (appLinkData == null) {
                owner.loaded = false
                owner.headers.putAll(owner.createDeepLinkMap(bundle))
            } else {
                owner.loaded = true
                owner.headers.putAll(owner.createDeepLinkMap(appLinkData.targetUri.toString()))
            }
            // Resumes storeToken only after headers are filled, so requestInstall sees the new
            // map.
            continuation.resume(Unit)
        }
    }
}
