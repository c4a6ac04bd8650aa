/*
 * Tests the tracking setup, the install and order requests sent to a MockWebServer on port 18089,
 * deep link reporting, and the fallback to defaults for malformed Remote Config values. Tracking
 * is shared state: tests set Tracking.ads and read whichever tracker Tracking.tracker holds
 * afterwards. Tests that use the server queue their answers before starting it, and the server is
 * shut down after every test.
 */
package app.global.glbltrack

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import aldavan.palminthe.wildwest.AppTest
import app.analytics.tracker.TrackerManager
import app.billing.events.BillingPreferences
import app.billing.events.SkuFirebaseConfigMessage
import app.billing.events.TrackerInstall
import app.deeplink.DeepLinkTracker
import app.global.glbltrack.device.DeviceTracker
import app.global.glbltrack.firebase.GlobalFirebaseConfig
import app.global.glbltrack.firebase.RemoteConfigFetchListener
import app.global.glbltrack.remote.ApiClient
import app.global.glbltrack.remote.ApiService
import app.global.glbltrack.repository.BaseRepository
import app.global.glbltrack.utils.GlobalBuilder
import app.init.AnalyticsContext
import com.facebook.applinks.AppLinkData
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

class TrackingTest : AppTest() {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val server = MockWebServer()

    @After
    fun stopServer() = server.shutdown()

    /** The tracking server, on the address the pom gives ApiClient. */
    private fun serve(vararg bodies: String) {
        // Answers are queued before the port opens and are handed out one per request, in queue
        // order.
        bodies.forEach { server.enqueue(MockResponse().setBody(it)) }
        server.start(18089)
    }

    /**
     * takeRequest returns null if no request arrives within 10 seconds; !! turns that into a test
     * failure.
     */
    private fun nextRequest() = server.takeRequest(10, TimeUnit.SECONDS)!!

    private fun waitFor(condition: () -> Boolean) {
        // Polls up to 100 rounds of idle(100) plus a 50 ms sleep, so at least 5 s of sleeping pass
        // before the timeout. The return leaves waitFor itself, because repeat is inline.
        repeat(100) { if (condition()) return; idle(100); Thread.sleep(50) }
        throw AssertionError("timed out")
    }

    @Test
    fun setupMakesTheTrackerSendsTheExperimentAndHandsOnTheSkuIds() {
        val billing = TestBuilder(paid = false)
        Tracking.ads = billing
        waitFor { billing.receivedSkuIds != null }
        assertTrue(Tracking.tracker is TrackerManager)
        assertTrue(logs("AppEventsLogger").contains("INSTALL_WITH_EXPERIMENT {ID=1}"))
        assertEquals(listOf("premium_week", "premium_month"), billing.receivedSkuIds)
    }

    @Test
    fun aFailedBuildLeavesTheDeviceTracker() {
        val builder = GlobalBuilder(app)
        // Reflection reaches the private globalAnalytics context so an extra tracker can be added
        // before build.
        val context = GlobalBuilder::class.java.getDeclaredField("globalAnalytics")
            .apply { isAccessible = true }.get(builder) as AnalyticsContext
        context.trackers += object : BaseRepository() {
            // This requestInstall always throws, and the test expects build to end with a
            // DeviceTracker rather than a TrackerManager.
            override suspend fun requestInstall(apiService: ApiService): Response<TrackerInstall> = throw UnsupportedOperationException()
            override fun reset() {}
            override suspend fun storeToken(token: String, bundle: String) {}
        }
        builder.build()
        assertTrue(Tracking.tracker is DeviceTracker)
    }

    @Test
    fun theStartReportsTheInstallAndKeepsItsId() {
        // Two identical answers: one for the install sent at launch, one for the getInstallID call
        // further down.
        serve("""{"id":"install-1"}""", """{"id":"install-1"}""")
        launch()
        val install = nextRequest()
        assertEquals("/api/v1/install", install.path)
        val body = JSONObject(install.body.readUtf8())
        assertEquals("organic", body.getString("deeplink"))
        assertEquals("-1", body.getString("mobile_cookie"))
        assertTrue(body.getString("ext_info").startsWith("a2,aldavan.palminthe.wildwest,1,1.0,"))
        assertEquals("aldavan.palminthe.wildwest", body.getString("bundle_id"))
        // The stored id is polled for, not read at once.
        waitFor { BillingPreferences.preferences!!.getString("installID", null) == "install-1" }
        assertTrue(logs("AppEventsLogger").contains("SEND_DEEP_LINK_ORGANIC {}"))

        // The second install request carries the stored install-1 as mobile_cookie, in place of
        // the -1 sent the first time.
        runBlocking { (Tracking.tracker as TrackerManager).getInstallID() }
        assertEquals("install-1", JSONObject(nextRequest().body.readUtf8()).getString("mobile_cookie"))
    }

    @Test
    fun aPartnerLinkIsReportedAsTheDeepLink() {
        serve("""{"id":"install-2"}""")
        val tracker = DeepLinkTracker(app).apply { token = "organic"; reset() }
        runBlocking {
            // The block only continues once the callback resumes the continuation after receiving
            // the partner link, so requestInstall afterwards sends that link.
            suspendCoroutine<Unit> {
                DeepLinkTracker.DeepLinkCallback(it, tracker, "organic")
                    .onDeferredAppLinkDataFetched(AppLinkData(Uri.parse("partner://campaign")))
            }
            assertEquals("install-2", tracker.requestInstall(ApiClient.service).body()!!.id)
        }
        assertTrue(tracker.loaded)
        assertEquals("partner://campaign", JSONObject(nextRequest().body.readUtf8()).getString("deeplink"))
        assertTrue(logs("AppEventsLogger").contains("SEND_DEEP_LINK_PARTNER {}"))
    }

    @Test
    fun theOrderCallPostsTheOrder() {
        serve("{}")
        Tracking.tracker.trackOrder("order-7", true, "aldavan.palminthe.wildwest")
        val order = nextRequest()
        assertEquals("/api/v1/order", order.path)
        val body = JSONObject(order.body.readUtf8())
        assertEquals("order-7", body.getString("order_id"))
        assertEquals(true, body.getBoolean("is_success"))
        assertEquals("aldavan.palminthe.wildwest", body.getString("application_id"))
    }

    @Test
    fun aMalformedRemoteConfigGivesTheDefaults() {
        // Two malformed cases: a JSON array missing its closing bracket, and a state_id that is
        // not a number. Each must give the default SkuFirebaseConfigMessage.
        listOf(mapOf("my_sku_values" to "[\"a\"", "state_id" to "2"), mapOf("my_sku_values" to "[\"a\"]", "state_id" to "two"))
            .forEach { values ->
                val config = object : FirebaseRemoteConfig() {
                    // Map.getValue throws NoSuchElementException for any key other than these two.
                    override fun getValue(key: String) = FirebaseRemoteConfigValue { values.getValue(key) }
                }
                var resumed: SkuFirebaseConfigMessage? = null
                // The continuation stores the resumed value, and getOrThrow rethrows if the
                // listener resumed with an error.
                RemoteConfigFetchListener(config, Continuation(EmptyCoroutineContext) { resumed = it.getOrThrow() }, GlobalFirebaseConfig(app))
                    .onComplete(Tasks.forResult(true))
                assertEquals(SkuFirebaseConfigMessage(), resumed)
            }
    }
}
