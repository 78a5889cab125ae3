package com.taltelin.mobile.espot.model

/**
 * The screen an eSpot is asked for, sent as filter.target.
 *
 * @property key the value the API reads
 */
enum class ESpotTarget(val key: String) {
    PurchaseHistory("PURCHASE_HISTORY"),
    PurchaseDetails("PURCHASE_DETAILS")
}
