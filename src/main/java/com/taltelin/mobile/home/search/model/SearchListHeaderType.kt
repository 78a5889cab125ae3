package com.taltelin.mobile.home.search.model

import androidx.annotation.IntDef

/**
 * Types of header in the search page.
 */
@IntDef(
    SearchListHeaderType.SUGGESTIONS,
    SearchListHeaderType.TRENDING,
    SearchListHeaderType.PREVIOUS_SEARCH,
    SearchListHeaderType.WHAT_NEXT
)
/**
 * Checked by lint only; at runtime these are bare Ints shared with other Int constants.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SearchListHeaderType {
    /**
     * getSuggestionHeaderType and getHeaders return these values, and getItemViewType treats any
     * non-null one as a header row.
     */
    companion object {
        /**
         * [SearchListHeaderType] for suggestion header item.
         */
        const val SUGGESTIONS: Int = 0

        /**
         * [SearchListHeaderType] for trending header item.
         */
        const val TRENDING: Int = 1

        /**
         * [SearchListHeaderType] for previous search header item.
         */
        const val PREVIOUS_SEARCH: Int = 2

        /**
         * [SearchListHeaderType] for what next header.
         */
        const val WHAT_NEXT: Int = 3
    }
}
