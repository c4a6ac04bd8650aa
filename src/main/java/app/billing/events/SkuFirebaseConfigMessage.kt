/*
 * Standalone config holder; stateID defaults to -1 and skuNames to an empty list.
 */
package app.billing.events

data class SkuFirebaseConfigMessage(val stateID: Int = -1, val skuNames: ArrayList<String> = ArrayList())
