/*
 * Cancel event message whose optional Int bundle defaults to null.
 */
package app.billing.events

data class CancelEventMessage(override val bundle: Int? = null) : EventMessage()
