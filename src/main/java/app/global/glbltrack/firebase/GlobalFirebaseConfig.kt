/*
 * Initializes Firebase, fetches and activates Remote Config, and suspends until
 * RemoteConfigFetchListener turns the active values into a SkuFirebaseConfigMessage. That message
 * is stored in config for later readers such as GlobalBuilder, so config stays null until
 * synchronizeFirebaseConfig has completed once. The call returns the state id as a key/value pair
 * for an analytics event.
 */
package app.global.glbltrack.firebase

import android.app.Application
import android.util.Log
import app.global.glbltrack.R
import app.billing.events.BillingFlags
import app.billing.events.SkuFirebaseConfigMessage
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine

class GlobalFirebaseConfig(private val application: Application) : CoroutineScope {
    var config: SkuFirebaseConfigMessage? = null
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.Default

    suspend fun synchronizeFirebaseConfig(): Pair<String, String> {

        FirebaseApp.initializeApp(application)

        // Suspends until the listener resumes with the parsed message; the this passed to the
        // listener below is this GlobalFirebaseConfig, which the listener uses only for its log
        // tag.
        config = suspendCoroutine { continuation ->
            // Firebase Config
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(86_400)
                .build()

            val remoteConfig = FirebaseRemoteConfig.getInstance().apply {
                setConfigSettingsAsync(configSettings)
                setDefaultsAsync(R.xml.remote_config)
            }
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener(RemoteConfigFetchListener(remoteConfig, continuation, this))
        }
        javaClass log "Firebase Config is initialized.${config?.stateID}"

        // If config or its stateID is null, toString yields the text "null" instead of throwing.
        return "ID" to config?.stateID.toString()
    }

    private infix fun Class<*>.log(text: String) {
        if (BillingFlags.isEnabled) Log.d("#!" + this.simpleName, text)
    }
}
