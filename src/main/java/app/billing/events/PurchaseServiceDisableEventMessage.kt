/*
 * Event message for a disabled purchase service, with an optional Int bundle.
 */
package app.billing.events

data class PurchaseServiceDisableEventMessage(override val bundle: Int? = null) : EventMessage()
