package com.taltelin.mobile.home.search.model

/**
 * Internal data class that holds PDS search prediction.
 *
 * @param suggestions the search items to show.
 * @param headerType the header to show for the first group of search items.
 * @param searchTerm current search term.
 *
 */
data class EmpathyPredictiveSearchData(val suggestions: List<SearchItem>, val headerType: Int, val searchTerm: String) {
    /**
     * Whether there is no result for a non-blank search term.
     */
    fun noResultFromEmpathy(): Boolean = suggestions.isEmpty() && searchTerm.isNotBlank()
}
