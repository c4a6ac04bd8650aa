/*
 * Copies a SkuDetails into plain mutable fields during init, and keeps the defaults when details
 * is null. The fields are then serialised by toJson and ordered by subscription length through
 * compareTo.
 */
package app.billing.events

import com.android.billingclient.api.SkuDetails
import org.json.JSONObject

class ProductDetails(details: SkuDetails?) : Comparable<ProductDetails> {
	var sku: String = ""
	var isTrial: Boolean = false
	var description: String = ""
	var priceAmount: Float = 0F
	var formattedPrice: String = ""
	var currency: String = ""
	var duration: SubscriptionPeriod = SubscriptionPeriod.NOTHING
	var type: ProductType = ProductType.SUBSCRIBE

	init {
		details?.let {
			sku = it.sku
			isTrial = it.freeTrialPeriod.isNotEmpty()
			// Prices arrive in micros, so 4990000 becomes 4.99F.
			priceAmount = it.priceAmountMicros / 1E6F
			formattedPrice = it.price
			description = it.description
			currency = it.priceCurrencyCode
			val durationStr = it.subscriptionPeriod
			// Unmatched period strings fall back to YEAR, while an empty string matches NOTHING.
			duration = SubscriptionPeriod.values().firstOrNull { p -> p.isoPeriod == durationStr } ?: SubscriptionPeriod.YEAR
			val typeStr = it.type
			// Any type string other than "inapp" or "subs" becomes SUBSCRIBE.
			type = ProductType.values().firstOrNull { p -> p.value == typeStr } ?: ProductType.SUBSCRIBE
		}
	}

	/**
	 * WEEK sorts before all others, then MONTH, MONTH_3 and MONTH_6. Any other unequal pair
	 * reaching else returns 1, so YEAR versus DAY_7 gives 1 in both directions.
	 */
	override fun compareTo(other: ProductDetails): Int {
		return when {
			duration == other.duration -> 0
			duration.isWeek && !other.duration.isWeek -> -1
			!duration.isWeek && other.duration.isWeek -> 1
			duration.isMonth && !other.duration.isWeek -> -1
			duration == SubscriptionPeriod.MONTH_3 && !other.duration.isMonth && !other.duration.isWeek -> -1
			duration == SubscriptionPeriod.MONTH_6 && !other.duration.isMonth && !other.duration.isWeek && other.duration != SubscriptionPeriod.MONTH_3 -> -1
			else -> 1
		}
	}

	/**
	 * Emits the ISO period and type strings rather than the enum names.
	 */
	fun toJson(): String {
			val json = JSONObject()
			json.put("name", sku)
			json.put("isTrial", isTrial)
			json.put("description", description)
			json.put("price", priceAmount)
			json.put("priceWithCurrency", formattedPrice)
			json.put("currency", currency)
			json.put("duration", duration.isoPeriod)
			json.put("type", type.value)
			return json.toString()
	}

}
