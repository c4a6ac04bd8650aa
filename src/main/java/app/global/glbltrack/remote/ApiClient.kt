package app.global.glbltrack.remote

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClient {

    /**
     * Built once, on first access to service. BODY level logs full request and response bodies.
     * Endpoint paths resolve against the base URL: the system property tracking.server when set
     * (a server on this machine for runs and tests), else the tracking server's address.
     */
    companion object {
        val service: ApiService
        init {
            val logInfo = HttpLoggingInterceptor().apply {
                level = HttpLoggingInterceptor.Level.BODY
            }
            val client = OkHttpClient.Builder()
                .apply { addInterceptor(logInfo) }
                .build()

            service = Retrofit.Builder()
                .baseUrl(System.getProperty("tracking.server") ?: "https://apps.tracker.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiService::class.java)
        }
    }

}
