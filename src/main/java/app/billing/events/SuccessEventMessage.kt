/*
 * Success event message whose String bundle must be passed, though it may be null.
 */
package app.billing.events

data class SuccessEventMessage(override val bundle: String?) : EventMessage()
