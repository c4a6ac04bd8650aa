package app.global.glbltrack.remote

import app.billing.events.TrackerInstall
import l.h0
import o.g0
import o.m0.l_2

/**
 * Both calls suspend and return their response wrapped in g0.
 */
interface ApiService {

    @l_2("/api/v1/install")
    suspend fun installDevice(@o.m0.a data: HashMap<String, String>): g0<TrackerInstall>

    @l_2("/api/v1/order")
    suspend fun createOrder(@o.m0.a data: HashMap<String, Any>): g0<h0>
}
