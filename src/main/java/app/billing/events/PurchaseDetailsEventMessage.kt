/*
 * Event message carrying a nullable list of ProductDetails for available products.
 */
package app.billing.events

data class PurchaseDetailsEventMessage(override val bundle: ArrayList<ProductDetails>?) : EventMessage()
