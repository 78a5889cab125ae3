package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether an item was added to the cart from search results.
 */
sealed class AddToCartSearch {
    data class IsFromSearch(val productSearchId: String?, val searchType: AddToCartSearchType) : AddToCartSearch()
    object IsNotFromSearch : AddToCartSearch()
}
