/*
 * Maps a flat adapter position onto optional header rows, suggestion rows and history rows.
 * Position 0 is a header when either list has items. With S suggestions, rows 1..S are
 * suggestions, row S+1 is the previous-search header, and history rows follow. The count, view
 * type, header and item lookups all share this arithmetic, so they must change together.
 */
package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.components.search.SearchValidator

/**
 * page data for search item adapter.
 * [searchTerm] search term to determine if it is a valid search term.
 * [suggestionItems] search suggestion item.
 * [historyItems] previous search item.
 */
data class SearchItemAdapterData(
    var searchTerm: String = "",
    var suggestionItems: List<SearchItem> = listOf(),
    var historyItems: List<SearchItem> = listOf()
) {
    /**
     * With 3 suggestions, position 2 gives suggestions[1] and position 5 gives historyItems[0],
     * since 5-(3+2)=0. Header positions are not guarded: position 0 yields index -1.
     */
    fun getSearchItem(position: Int): SearchItem {
        return if (suggestionItems.isNotEmpty()) {
            if (position <= suggestionItems.size) {
                suggestionItems[position - 1]
            } else {
                historyItems[position - (suggestionItems.size + 2)]
            }
        } else {
            historyItems[position - 1]
        }
    }

    fun getHeaders(position: Int): Int? {
        if (position == 0) {
            if (suggestionItems.isNotEmpty()) return getSuggestionHeaderType()
            if (historyItems.isNotEmpty()) return SearchListHeaderType.PREVIOUS_SEARCH
        }
        // The second header sits right after the last suggestion, e.g. at position 4 when there
        // are 3 suggestions.
        if (suggestionItems.isNotEmpty() && position == suggestionItems.size + 1) {
            return SearchListHeaderType.PREVIOUS_SEARCH
        }
        return null
    }

    // 0 for header rows, 1 for search item rows
    fun getItemViewType(position: Int): Int {
        return if (getHeaders(position) == null) {
            1
        } else {
            0
        }
    }

    fun getItemCount(): Int {
        // Adds one header per non-empty list, so 3 suggestions and 2 history items give 7 rows.
        return suggestionItems.size + historyItems.size + getHeaderCount()
    }

    private fun getSuggestionHeaderType(): Int {
        // A valid searchTerm takes priority over item types; otherwise only the first suggestion's
        // type chooses between what's-next and trending.
        return when {
            SearchValidator.isValidSearchTerm(searchTerm) -> { SearchListHeaderType.SUGGESTIONS }
            suggestionItems.getOrNull(0)?.type == SearchItemType.WHAT_NEXT_ITEM -> {
                SearchListHeaderType.WHAT_NEXT
            }
            else -> { SearchListHeaderType.TRENDING }
        }
    }

    private fun getHeaderCount(): Int {
        return when {
            suggestionItems.isNotEmpty() && historyItems.isNotEmpty() -> 2
            suggestionItems.isNotEmpty() || historyItems.isNotEmpty() -> 1
            else -> 0
        }
    }

    fun getPositionForAnalytics(position: Int, @SearchItemType itemType: Int): Int? {
        return when (itemType) {
            SearchItemType.TRENDING_ITEM -> position
            SearchItemType.PREVIOUS_SEARCH_ITEM -> {
                var updatedPosition = position
                if (suggestionItems.isNotEmpty()) {
                    // With 3 suggestions, adapter position 5 reports 1, so history rows count from
                    // 1.
                    updatedPosition -= (suggestionItems.size + 1)
                }
                updatedPosition
            }
            SearchItemType.SUGGESTION_ITEM -> {
                var updatedPosition = position
                if (suggestionItems.isNotEmpty()) {
                    // Subtracts one for each trending or what's-next entry in the suggestion list.
                    suggestionItems.filter { it.type == SearchItemType.TRENDING_ITEM || it.type == SearchItemType.WHAT_NEXT_ITEM }
                        .forEach {
                            updatedPosition -= 1
                        }
                }
                updatedPosition
            }
            SearchItemType.WHAT_NEXT_ITEM -> position
            else -> 0
        }
    }
}
