/*
 * Event message for an already-bought item, carrying an optional String bundle.
 */
package app.billing.events

data class AlreadyBuyItemEventMessage(override val bundle: String? = null) : EventMessage()
