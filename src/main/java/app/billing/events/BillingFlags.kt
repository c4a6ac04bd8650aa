/*
 * Process-wide mutable on/off flag that stays false until some code sets it.
 */
package app.billing.events

object BillingFlags {
	var isEnabled: Boolean = false
}
