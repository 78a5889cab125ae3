package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.commons.domains.EmpathySuggestions
import com.taltelin.mobile.commons.domains.EmpathyWhatNextSuggestions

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

/**
 * The extension function to transform a [EmpathySuggestions] into a list of [SearchItem]s.
 */
fun EmpathySuggestions.toSearchItems(): List<SearchItem> {
    // A null suggestions list yields an empty list rather than null, so callers can test emptiness
    // without a null check.
    return this.suggestions?.map {
        SearchItem(it.value, it.type.toSearchItemType())
    } ?: emptyList()
}

/**
 * The extension function to transform a [EmpathyWhatNextSuggestions] into a list of [SearchItem]s of type 4.
 */
fun EmpathyWhatNextSuggestions.toSearchItems(): List<SearchItem> {
    // Every next query maps to type 4 regardless of its source type; null nextQueries gives an
    // empty list.
    return this.nextQueries?.map {
        SearchItem(it.query, SearchItemType.WHAT_NEXT_ITEM)
    } ?: emptyList()
}

/**
 * The extension function to transform a list of string into a list of [SearchItem]s of type 0.
 */
fun List<String>.toSearchItems(): List<SearchItem> {
    // Plain strings carry no type information, so each becomes type 0.
    return this.map {
        SearchItem(it, SearchItemType.PREVIOUS_SEARCH_ITEM)
    }
}
