/*
 * Process-wide holder for the current tracker and purchase dialog builder, both set to default
 * implementations on first access to the object; callers may replace either afterwards.
 */
package app.global.glbltrack

import android.app.Application
import app.global.glbltrack.device.DeviceTracker
import app.billing.events.AnalyticsType
import app.purchase.NoOpPurchaseBuilder
import app.purchase.PurchaseDialogBuilder
import app.analytics.tracker.Tracker

object Tracking {
    lateinit var tracker: Tracker
    lateinit var ads: PurchaseDialogBuilder

    init {
        tracker = DeviceTracker()
        ads = NoOpPurchaseBuilder(Application())
    }

    interface Builder {
        fun addEvent(referrer: String, analytics: AnalyticsType): Builder
        fun setDebug(debug: Boolean): Builder
        fun build()
    }
}
