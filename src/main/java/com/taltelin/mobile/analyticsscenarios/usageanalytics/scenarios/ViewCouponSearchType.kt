package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How the search that led to a viewed coupon was made, with what was searched for.
 */
sealed class ViewCouponSearchType(val value: String) {
    data class Natural(val searchTerm: String) : ViewCouponSearchType("natural")
    data class Historical(val searchTerm: String) : ViewCouponSearchType("historical")
    data class Predictive(val searchTerm: String) : ViewCouponSearchType("predictive")
    data class MktgAttribute(val searchTerm: String) : ViewCouponSearchType("mktg attribute")

    object Scan : ViewCouponSearchType("scan")
}
