package app.init

import android.app.Application
import app.analytics.tracker.TrackerManager
import app.billing.events.BillingPreferences
import app.global.glbltrack.repository.BaseRepository

class AnalyticsContext(application: Application) {
    val trackers = mutableListOf<BaseRepository>()

    var application: Application = application
    lateinit var tracker: TrackerManager

    init {
        // Mode 0 is private, and each new AnalyticsContext replaces
        // BillingPreferences.preferences.
        BillingPreferences.preferences = this.application.getSharedPreferences("library", 0)
    }

    var referrer = ""
}
