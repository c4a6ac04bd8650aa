// Working replacement for Firebase Remote Config (its server can't be had here): the defaults are
// read for real from the XML resource (<defaultsMap><entry><key/><value/></entry>…), and a fetch
// finds no server, so the defaults stay the active values.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.IOException
import org.xmlpull.v1.XmlPullParser

open class FirebaseRemoteConfig protected constructor() {
    private val defaults = HashMap<String, String>()

    /**
     * The settings are ignored and nothing is stored, unlike Firebase, which applies them to later
     * fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        val entries = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { entries[it] = parser.text.trim() }
                }
            }
        }
        parser.close()
        defaults.clear()
        defaults.putAll(entries)
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> =
        Tasks.forException(IOException("no Remote Config server can be reached"))

    open fun getValue(key: String): FirebaseRemoteConfigValue {
        val value = defaults[key].orEmpty()
        return FirebaseRemoteConfigValue { value }
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

fun interface FirebaseRemoteConfigValue {
    fun asString(): String
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        /**
         * The interval is dropped in this stub, while Firebase's builder keeps it for fetch
         * throttling.
         */
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = this

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
