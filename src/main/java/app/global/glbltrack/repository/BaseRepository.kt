/*
 * Abstract repository that holds shared mutable state (a loaded flag, a token and request headers)
 * for subclasses that implement install requests, reset and token storage.
 */
package app.global.glbltrack.repository

import app.billing.events.TrackerInstall
import app.global.glbltrack.remote.ApiService
import retrofit2.Response

abstract class BaseRepository {
    var loaded = false
    var token: String = ""
    val headers = hashMapOf<String, String>()
    abstract suspend fun requestInstall(apiService: ApiService): Response<TrackerInstall>
    abstract fun reset()
    abstract suspend fun storeToken(token: String, bundle: String)
}
