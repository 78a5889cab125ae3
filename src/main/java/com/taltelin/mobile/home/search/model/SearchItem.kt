package com.taltelin.mobile.home.search.model

/**
 * [term] search term hint or recent search string.
 * [type] type of data. Eg: [SearchItemType.PREVIOUS_SEARCH_ITEM] or [SearchItemType.TRENDING_ITEM].
 */
data class SearchItem(
    var term: String,
    @SearchItemType val type: Int
)
