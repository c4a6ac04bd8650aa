/*
 * Process-wide holder for a SharedPreferences reference, which starts out null.
 */
package app.billing.events

import android.content.SharedPreferences

object BillingPreferences {
	var preferences: SharedPreferences? = null
}
