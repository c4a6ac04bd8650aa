/*
 * Defines the contract for recording order results, shown activities and named events with string
 * key-value parameters.
 */
package app.analytics.tracker

import android.app.Activity

interface Tracker {
    fun trackOrder(orderID: String, isSuccess: Boolean, applicationId: String)
    fun trackActivity(activity: Activity)
    fun trackEventWithParams(eventName: String, vararg params: Pair<String, String>)
}
