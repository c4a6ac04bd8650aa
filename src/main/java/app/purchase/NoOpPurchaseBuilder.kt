/*
 * Stands in for a purchase builder when billing is not set up: calls only log when flags allow,
 * queries return false, and builder methods return itself so chained calls keep working.
 */
package app.purchase

import android.app.Activity
import android.app.Application
import android.util.Log
import app.billing.events.BillingFlags
import app.billing.events.EventMessage

internal class NoOpPurchaseBuilder(application: Application) : PurchaseDialogBuilder() {
    /**
     * The action is not stored, so listener keeps its current value.
     */
    override fun withListener(action: (EventMessage) -> Unit): PurchaseDialogBuilder {
        if (BillingFlags.isEnabled) Log.d("#!" + this.javaClass.simpleName, "Listener is empty")
        return this
    }

    override fun setSkuIds(skuIds: List<String>) {
        if (BillingFlags.isEnabled) Log.d("#!" + this.javaClass.simpleName, "Builder is empty")
    }

    /**
     * Reports billing as never ready and no purchase held.
     */
    override fun isBillingReady(): Boolean = false

    override fun value(): Boolean = false

    override fun showPurchaseBottomDialog(activity: Activity?, skuId: String): PurchaseDialogBuilder {
        if (BillingFlags.isEnabled) Log.d("#!" + this.javaClass.simpleName, "Billing not init")
        return this
    }
}
