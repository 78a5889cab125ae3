package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether an item was added to the cart from filtered results, and with which filters.
 */
sealed class AddToCartFilter {
    data class IsFromFilter(val filterValues: List<String>, val filterProperties: List<String>) : AddToCartFilter()
    object IsNotFromFilter : AddToCartFilter()
}
