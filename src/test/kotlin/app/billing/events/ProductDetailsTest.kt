/*
 * Tests how ProductDetails turns a store SkuDetails into the library's JSON, maps period and type
 * strings to enums, falls back to defaults on null input, and orders products by period. Every
 * case comes from the details helper, which varies only the period and the type.
 */
package app.billing.events

import aldavan.palminthe.wildwest.AppTest
import com.android.billingclient.api.SkuDetails
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test

class ProductDetailsTest : AppTest() {

    /**
     * The fixed fields fix the expected values: 4990000 micros becomes the price 4.99, and the P3D
     * freeTrialPeriod makes isTrial true. "$4.99" is no Kotlin template, since a digit follows the
     * dollar sign.
     */
    private fun details(period: String, type: String = "subs") = SkuDetails(
        """{"productId":"premium_$period","type":"$type","price":"$4.99","price_amount_micros":4990000,
           "price_currency_code":"USD","subscriptionPeriod":"$period","freeTrialPeriod":"P3D",
           "title":"Premium","description":"All lines read"}"""
    )

    @Test
    fun storeDetailsBecomeTheLibrarysJson() {
        val product = ProductDetails(details("P1M"))
        val json = JSONObject(product.toJson())
        assertEquals("premium_P1M", json.getString("name"))
        assertEquals(true, json.getBoolean("isTrial"))
        assertEquals("All lines read", json.getString("description"))
        assertEquals(4.99, json.getDouble("price"), 0.001)
        assertEquals("$4.99", json.getString("priceWithCurrency"))
        assertEquals("USD", json.getString("currency"))
        assertEquals("P1M", json.getString("duration"))
        assertEquals("subs", json.getString("type"))
        assertEquals(SubscriptionPeriod.MONTH, product.duration)
        assertEquals(ProductType.SUBSCRIBE, product.type)

        // P2Y still maps to YEAR. Only inapp gives BUY; any other type, even "other", gives
        // SUBSCRIBE.
        assertEquals(SubscriptionPeriod.YEAR, ProductDetails(details("P2Y")).duration)
        assertEquals(ProductType.BUY, ProductDetails(details("P1M", type = "inapp")).type)
        assertEquals(ProductType.SUBSCRIBE, ProductDetails(details("P1M", type = "other")).type)
        val empty = ProductDetails(null)
        assertEquals(listOf("", false, 0f, SubscriptionPeriod.NOTHING, ProductType.SUBSCRIBE),
            listOf(empty.sku, empty.isTrial, empty.priceAmount, empty.duration, empty.type))
    }

    @Test
    fun productsSortByPeriodFromAnyInputOrder() {
        val periods = listOf("P1Y", "P1W", "P6M", "P1M", "P3M")
        // Five periods give 5! = 120 orders, and every one must sort to week, month, three months,
        // six months, year.
        fun permutations(list: List<String>): List<List<String>> =
            if (list.size <= 1) listOf(list) else list.flatMap { head -> permutations(list - head).map { listOf(head) + it } }
        permutations(periods).forEach { order ->
            assertEquals(listOf("P1W", "P1M", "P3M", "P6M", "P1Y"),
                order.map { ProductDetails(details(it)) }.sorted().map { it.duration.isoPeriod })
        }
    }

    @Test
    fun orderingRulesHoldBothWays() {
        val products = listOf("P1W", "P1M", "P3M", "P6M", "P1Y").map { ProductDetails(details(it)) }
        // i.compareTo(j) is negative, zero or positive, so this checks both directions of every
        // pair and that each product equals itself.
        products.forEachIndexed { i, a ->
            products.forEachIndexed { j, b -> assertEquals("$i vs $j", i.compareTo(j), a.compareTo(b)) }
        }
    }
}
