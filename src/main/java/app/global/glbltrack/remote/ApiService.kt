package app.global.glbltrack.remote

import app.billing.events.TrackerInstall
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both calls suspend and return their response wrapped in Response.
 */
interface ApiService {

    @POST("/api/v1/install")
    suspend fun installDevice(@Body data: HashMap<String, String>): Response<TrackerInstall>

    @POST("/api/v1/order")
    suspend fun createOrder(@Body data: HashMap<String, Any>): Response<ResponseBody>
}
