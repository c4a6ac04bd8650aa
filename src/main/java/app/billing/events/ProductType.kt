/*
 * Maps each product kind to its billing type string, either "inapp" or "subs".
 */
package app.billing.events

enum class ProductType(val value: String) {
	BUY("inapp"),
	SUBSCRIBE("subs");
	companion object
}
