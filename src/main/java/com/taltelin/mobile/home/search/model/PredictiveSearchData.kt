package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.commons.domains.CartProduct

/**
 * Data field class to wrap search term and cart products as a pair.
 * searchTerm : source search term
 * cartProducts: List of products
 */
data class PredictiveSearchData(val searchTerm: String, val cartProducts: List<CartProduct> = listOf())
