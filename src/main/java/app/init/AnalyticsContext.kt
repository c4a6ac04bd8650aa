/*
 * Holds the application, its tracker repositories, a TrackerManager assigned later, and a referrer
 * string; constructing it points BillingPreferences at the private "library" shared preferences.
 */
package app.init

import android.app.Application
import android.content.Context
import app.analytics.tracker.TrackerManager
import app.billing.events.BillingPreferences
import app.global.glbltrack.repository.BaseRepository

class AnalyticsContext(application: Application) {
    val trackers = mutableListOf<BaseRepository>()

    var application: Application = application
    lateinit var tracker: TrackerManager

    init {
        // Each new AnalyticsContext replaces BillingPreferences.preferences.
        BillingPreferences.preferences = this.application.getSharedPreferences("library", Context.MODE_PRIVATE)
    }

    var referrer = ""
}
