package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether an item was added to a list from search results.
 */
sealed class AddToListSearch {
    data class IsFromSearch(val searchType: AddToListSearchType) : AddToListSearch()
    object IsNotFromSearch : AddToListSearch()
}
