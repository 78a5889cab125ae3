package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * The search a product was viewed from.
 *
 * @property productSearchId id of the search request, when known.
 */
data class ViewProductSearch(
    val productSearchId: String?,
    val searchType: ViewProductSearchType
)
