package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How the search that led to loaded coupons was made, with what was searched for.
 */
sealed class LoadCouponSearchType(val value: String) {
    data class Natural(val searchTerm: String) : LoadCouponSearchType("natural")
    data class Historical(val searchTerm: String) : LoadCouponSearchType("historical")
    data class Predictive(val searchTerm: String) : LoadCouponSearchType("predictive")
    data class MktgAttribute(val searchTerm: String) : LoadCouponSearchType("mktg attribute")

    object Scan : LoadCouponSearchType("scan")
}
