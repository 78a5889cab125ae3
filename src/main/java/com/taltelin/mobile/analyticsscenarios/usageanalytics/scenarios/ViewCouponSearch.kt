package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether a coupon was viewed from search results.
 */
sealed class ViewCouponSearch {
    data class IsFromSearch(val searchType: ViewCouponSearchType) : ViewCouponSearch()
    object IsNotFromSearch : ViewCouponSearch()
}
