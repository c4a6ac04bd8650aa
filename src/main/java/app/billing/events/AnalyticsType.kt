/*
 * Lists the two analytics kinds; declaration order fixes their ordinal values.
 */
package app.billing.events

enum class AnalyticsType {
	APPSFLYER,
	FACEBOOK
}
