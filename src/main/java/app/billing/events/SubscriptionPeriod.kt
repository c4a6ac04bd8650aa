/*
 * Maps each subscription length to its ISO 8601 period string, and NOTHING uses an empty string.
 */
package app.billing.events

enum class SubscriptionPeriod(val isoPeriod: String) {
	DAY_7("P7D"),
	DAY_3("P3D"),
	WEEK("P1W"),
	MONTH("P1M"),
	MONTH_3("P3M"),
	MONTH_6("P6M"),
	YEAR("P1Y"),
	NOTHING("");

	val isMonth: Boolean get() = this == MONTH
	val isWeek: Boolean get() = this == WEEK

	companion object
}
