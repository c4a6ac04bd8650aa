/*
 * Runs once the Remote Config fetch completes, whether it succeeded or not, and reads whatever
 * values are currently active. It builds a SkuFirebaseConfigMessage from them and resumes the
 * suspended synchronizeFirebaseConfig call with it. Any parse failure resumes with a default
 * message instead, so the caller is resumed on every completion.
 */
package app.global.glbltrack.firebase

import android.util.Log
import app.billing.events.BillingFlags
import app.billing.events.SkuFirebaseConfigMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONArray

/**
 * Class for processing received configuration from Firebase
 */

class RemoteConfigFetchListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val continuation: Continuation<SkuFirebaseConfigMessage>,
    private val globalFirebaseConfig: GlobalFirebaseConfig
) : OnCompleteListener<Boolean> {



    override fun onComplete(task: Task<Boolean>) {
        val config: SkuFirebaseConfigMessage = try {
            val skuFirebases = ArrayList<String>()
            // my_sku_values must hold a JSON array of strings, because a non-string element throws
            // ClassCastException at the cast below. For example, ["a","b"] with state_id "3" gives
            // a message with id 3 and skus [a, b].
            val skuArray = JSONArray(remoteConfig["my_sku_values"].asString())
            for (i in 0 until skuArray.length()) {
                skuFirebases.add(skuArray.get(i) as String)
            }
            SkuFirebaseConfigMessage(Integer.parseInt(remoteConfig["state_id"].asString()), skuFirebases)
        } catch (e: Throwable) {
            e.printStackTrace()
            SkuFirebaseConfigMessage()
        }
        globalFirebaseConfig.javaClass log "Remote Config is fetched. Config = $config"
        // A continuation may be resumed only once, so this listener must be attached to a single
        // task.
        continuation.resume(config)
    }

    private infix fun Class<*>.log(text: String) {
        if (BillingFlags.isEnabled) Log.d("#!" + this.simpleName, text)
    }
}
