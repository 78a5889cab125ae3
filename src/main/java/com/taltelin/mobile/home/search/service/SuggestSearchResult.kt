package com.taltelin.mobile.home.search.service

import com.taltelin.mobile.commons.EnrichedProductResults
import com.taltelin.mobile.commons.domains.CartProduct

/**
 * Data class to hold the results of a suggest search call.
 */
data class SuggestSearchResult(
    val products: EnrichedProductResults,
    val cartProducts: List<CartProduct>
)
