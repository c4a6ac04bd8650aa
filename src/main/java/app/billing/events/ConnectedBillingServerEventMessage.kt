/*
 * Connection event message whose nullable Boolean bundle must always be passed explicitly.
 */
package app.billing.events

data class ConnectedBillingServerEventMessage(override val bundle: Boolean?) : EventMessage()
