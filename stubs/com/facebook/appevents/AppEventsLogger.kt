// Stand-in for the Facebook SDK's AppEventsLogger: app events are written to the Android log
// (tag AppEventsLogger) instead of being sent to Facebook.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class AppEventsLogger private constructor() {

    fun logEvent(eventName: String, parameters: Bundle?) {
        val params = parameters?.keySet()?.sorted()?.joinToString { "$it=${parameters.get(it)}" }
        Log.i("AppEventsLogger", "$eventName {${params.orEmpty()}}")
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context): AppEventsLogger = AppEventsLogger()
    }
}
