/*
 * Base for event messages: message text starts empty, and each subclass types the bundle.
 */
package app.billing.events

abstract class EventMessage {
	var message : String = ""
	abstract val bundle: Any?

}
