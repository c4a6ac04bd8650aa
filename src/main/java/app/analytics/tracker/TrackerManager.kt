package app.analytics.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import app.billing.events.BillingFlags
import app.billing.events.BillingPreferences
import app.deeplink.DeepLinkTracker
import app.global.glbltrack.remote.ApiClient
import app.global.glbltrack.repository.BaseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The library's tracker over its deep-link trackers: the install report, the order report and the
 * app events.
 */
class TrackerManager(
    application: Application,
    private val trackers: List<BaseRepository>
) : Tracker {
    /** The referrer reported as the deep link when the install has no app link. */
    var organicLink: String = ""

    /**
     * Runs each tracker's install report: the install id saved before (or the tracker's "-1"
     * when there is none) goes as the mobile cookie, and the id the server answers is saved. A
     * failed request is logged, not thrown.
     */
    suspend fun getInstallID() {
        trackers.forEach { tracker ->
            try {
                tracker.storeToken(BillingPreferences.preferences?.getString(INSTALL_ID, null) ?: "-1", organicLink)
                tracker.requestInstall(ApiClient.service).body()?.id?.let {
                    BillingPreferences.preferences?.edit()?.putString(INSTALL_ID, it)?.apply()
                }
            } catch (e: Exception) {
                if (BillingFlags.isEnabled) Log.d("#!" + javaClass.simpleName, "Install request failed: $e")
            }
        }
    }

    override fun trackActivity(activity: Activity) {
        CoroutineScope(Dispatchers.Main).launch { trackDeepLink() }
    }

    override fun trackOrder(orderID: String, isSuccess: Boolean, applicationId: String) {
        val order = hashMapOf<String, Any>("order_id" to orderID, "is_success" to isSuccess, "application_id" to applicationId)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                ApiClient.service.createOrder(order)
            } catch (e: Exception) {
                if (BillingFlags.isEnabled) Log.d("#!" + javaClass.simpleName, "Order request failed: $e")
            }
        }
    }

    override fun trackEventWithParams(eventName: String, vararg params: Pair<String, String>) {
        val bundle = Bundle().apply { params.forEach { putString(it.first, it.second) } }
        trackers.forEach { (it as? DeepLinkTracker)?.appEventsLogger?.logEvent(eventName, bundle) }
    }

    private companion object {
        const val INSTALL_ID = "installID"
    }
}
