/*
 * Sets the shape of purchase builders: register a listener for EventMessage results, receive SKU
 * ids, report readiness and purchase state, and open a bottom purchase dialog.
 */
package app.purchase

import android.app.Activity
import app.billing.events.EventMessage

abstract class PurchaseDialogBuilder {
    internal var listener: ((EventMessage) -> Unit)? = null
    internal val items: ArrayList<EventMessage> = arrayListOf()

    abstract fun withListener(action: (EventMessage) -> Unit): PurchaseDialogBuilder
    abstract fun setSkuIds(skuIds: List<String>)
    abstract fun isBillingReady(): Boolean
    /** Whether the user holds the purchase. */
    abstract fun value(): Boolean
    /**
     * skuId defaults to an empty string and activity may be null, so implementations must cope
     * with both.
     */
    abstract fun showPurchaseBottomDialog(
        activity: Activity?, skuId: String = ""
    ): PurchaseDialogBuilder
}
