/*
 * Tracker that records nothing: trackActivity is empty, and the event and order calls only write a
 * debug log saying the tracker isn't initialized, and only when BillingFlags.isEnabled. Tracking
 * installs it as the default tracker.
 */
package app.global.glbltrack.device

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import app.billing.events.BillingFlags
import app.analytics.tracker.Tracker

class DeviceTracker: Tracker {
    override fun trackActivity(activity: Activity) {}

    @SuppressLint("LogNotTimber")
    override fun trackEventWithParams(eventName: String, vararg params: Pair<String, String>) {
        if (BillingFlags.isEnabled) Log.d(
            "#!${javaClass.simpleName}",
            "Tracker is't initialized"
        )
    }

    @SuppressLint("LogNotTimber")
    override fun trackOrder(orderID: String, isSuccess: Boolean, applicationId: String) {
        if (BillingFlags.isEnabled) Log.d(
            "#!${javaClass.simpleName}",
            "Tracker is't initialized"
        )
    }
}
