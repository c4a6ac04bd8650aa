/*
 * Mutable data holder for one nullable id, which is null by default.
 */
package app.billing.events

data class TrackerInstall (
	var id: String? = null
)
