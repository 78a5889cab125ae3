/*
 * Tracks which kind of search load is running, with its search type and whether earlier results
 * should be cleared; espot and deep searches also carry the searched term.
 */
package com.taltelin.mobile.home.search.model

sealed class LoadingStateData(
    val searchType: Int,
    val resetSearchResults: Boolean
) {
    class CategorySearch(
        searchType: Int,
        resetSearchResults: Boolean
    ) : LoadingStateData(searchType, resetSearchResults)
    class EspotSearch(
        val searchTerm: String,
        searchType: Int,
        resetSearchResults: Boolean
    ) : LoadingStateData(searchType, resetSearchResults)

    class DeepSearch(
        val searchTerm: String,
        searchType: Int,
        resetSearchResults: Boolean
    ) : LoadingStateData(searchType, resetSearchResults)

    /**
     * Applying or resetting a filter always clears existing results.
     */
    class ApplyFilter(searchType: Int) : LoadingStateData(searchType, true)
    class ResetFilter(searchType: Int) : LoadingStateData(searchType, true)
}
