package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * The search a product was viewed from.
 *
 * @property productSearchId id of the search request, when known.
 */
data class ViewProductSearch(
    val productSearchId: String?,
    val searchType: ViewProductSearchType
) {

    /** Under the order ahead search's names: [name] identifies the search. */
    constructor(searchType: ViewProductSearchType, name: String?) : this(productSearchId = name, searchType = searchType)

    companion object {
        /** A search known by its term rather than its id; the term itself lives in [searchType]. */
        operator fun invoke(searchTerm: String?, searchType: ViewProductSearchType) =
            ViewProductSearch(productSearchId = null, searchType = searchType)
    }
}
