/*
 * Turns a typed query into EmpathyPredictiveSearchData. The query picks either a term search or
 * the what's-next list, and the header type is worked out from the query length and the first
 * suggestion's type.
 */
package com.taltelin.mobile.home.search.viewmodel

import com.taltelin.mobile.commons.util.isNull
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.model.toSearchItems
import com.taltelin.mobile.util.time.DateTimeUtil

/**
 * A query of 3 or more characters is sent as a search term. For example, "sh" has 2 characters and
 * goes to the what's-next path.
 */
private const val MIN_EMPATHY_SEARCH_LENGTH = 3

// Cached what's-next suggestions are reused for 30 minutes.
private const val WHAT_NEXT_CACHE_DURATION_MILLIS = 1_800_000L

/**
 * Compared with the type of the first suggestion to tell a what's-next list apart from a default
 * one.
 */
private const val WHAT_NEXT_ITEM_TYPE = 4

private const val SUGGESTIONS_TYPE_QUERY = 0
private const val SUGGESTIONS_TYPE_DEFAULT = 1
private const val SUGGESTIONS_TYPE_WHAT_NEXT = 3

/**
 * Maps a raw search query to suggestions from the EmpathySuggestions API.
 * Queries shorter than [MIN_EMPATHY_SEARCH_LENGTH] get the what's-next suggestions,
 * reusing the cached ones while they are still fresh.
 */
internal class EmpathyPredictiveSearchMapper(
    private val viewModel: BaseSearchViewModel
) : suspend (String) -> EmpathyPredictiveSearchData {

    /**
     * For "shoe" the header is SUGGESTIONS_TYPE_QUERY. For "sh" it is SUGGESTIONS_TYPE_WHAT_NEXT
     * when the first item has the what's-next type, and SUGGESTIONS_TYPE_DEFAULT otherwise,
     * including for an empty list.
     */
    override suspend fun invoke(searchQuery: String): EmpathyPredictiveSearchData {
        val whatSuggestions = searchSuggestions(
            if (searchQuery.length >= MIN_EMPATHY_SEARCH_LENGTH) {
                searchQuery
            } else {
                null
            }
        )

        return EmpathyPredictiveSearchData(
            suggestions = whatSuggestions,
            headerType = if (searchQuery.length < MIN_EMPATHY_SEARCH_LENGTH) {
                if (whatSuggestions.getOrNull(0)?.type == WHAT_NEXT_ITEM_TYPE) {
                    SUGGESTIONS_TYPE_WHAT_NEXT
                } else {
                    SUGGESTIONS_TYPE_DEFAULT
                }
            } else {
                SUGGESTIONS_TYPE_QUERY
            },
            searchTerm = searchQuery
        )
    }

    private suspend fun searchSuggestions(query: String?): List<SearchItem> {
        if (!query.isNull()) {
            // When rightOrNull() or data gives null, the result falls back to an empty list.
            return viewModel.searchRepository.performEmpathySuggestionSearch(
                searchTerm = query,
                divStore = viewModel.intentArgs.divStore
            )
                .rightOrNull()?.data?.toSearchItems() ?: listOf()
        }
        // Without a recorded time this is 0, so the sum stays far below the current time and the
        // cache is treated as stale.
        val latestCallTime = viewModel.latestWhatNextCallTime.value ?: 0L
        val cachedSuggestions = viewModel.whatNextSuggestions
        // Example: with a last call at 10_000_000 and now at 11_000_000, 11_800_000 is not below
        // now, so a non-empty cache is reused. A fresh but empty cache still leads to a new
        // request.
        if (latestCallTime + WHAT_NEXT_CACHE_DURATION_MILLIS >= DateTimeUtil.getCurrentTimeInMillis() &&
            !cachedSuggestions.isNullOrEmpty()
        ) {
            return cachedSuggestions
        }
        // This call passes no search term, unlike the query branch above.
        return viewModel.searchRepository.performEmpathySuggestionSearch(
            divStore = viewModel.intentArgs.divStore
        )
            .rightOrNull()?.data?.toSearchItems() ?: listOf()
    }
}
