/*
 * Adds a suspending step to TrackerManager that logs the saved install ID when debug logging is
 * on, then calls getInstallID on the IO dispatcher.
 */
package app.analytics.tracker

import android.util.Log
import app.billing.events.BillingFlags
import app.billing.events.BillingPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TrackerManager.trackDeepLink() {
    if (BillingFlags.isEnabled) Log.d(
        "#!" + TrackerManager::class.java.simpleName, "Tracking Deeplink"
    )

    withContext(Dispatchers.IO) {
        // The saved installID is read directly; if preferences are unset or the key is absent, the
        // message shows null.
        val message =
            "Start Track Deeplink (already have id:" + BillingPreferences.preferences?.getString(
                "installID", null
            ) + ")"
        if (BillingFlags.isEnabled) Log.d("#!" + TrackerManager::class.java.simpleName, message)

        getInstallID()
    }
}
