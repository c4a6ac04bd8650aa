/*
 * Event message whose optional bundle holds a list of String values.
 */
package app.billing.events

data class AlreadyHavePurchaseEventMessage(override val bundle: List<String>? = null) : EventMessage()
