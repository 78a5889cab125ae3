package com.taltelin.mobile.home.search.model

import androidx.annotation.IntDef
import com.taltelin.mobile.commons.domains.SuggestionType

/**
 * Type of items in search page.
 */
@IntDef(
    SearchItemType.PREVIOUS_SEARCH_ITEM,
    SearchItemType.TRENDING_ITEM,
    SearchItemType.SUGGESTION_ITEM,
    SearchItemType.WHAT_NEXT_ITEM,
    SearchItemType.LIST_HEADING,
    SearchItemType.WHATS_NEXT_CAROUSEL
)
/**
 * Source retention only: the values compile to plain Ints and are checked by lint, not at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class SearchItemType {
    /**
     * Values are not in declaration order; LIST_HEADING is 3, so new types need an unused number.
     */
    companion object {
        /**
         * [SearchItemType] for previous search item.
         */
        const val PREVIOUS_SEARCH_ITEM: Int = 0

        /**
         * [SearchItemType] for trending item.
         */
        const val TRENDING_ITEM: Int = 1

        /**
         * [SearchItemType] for suggestion item.
         */
        const val SUGGESTION_ITEM: Int = 2

        /**
         * [SearchItemType] for what's next? item
         */
        const val WHAT_NEXT_ITEM: Int = 4

        /**
         * [SearchItemType] for what's next? carousel item
         */
        const val WHATS_NEXT_CAROUSEL: Int = 5

        /**
         * [SearchItemType] for list heading.
         */
        const val LIST_HEADING: Int = 3
    }
}

/**
 * Returns [SearchItemType] from suggestion [SuggestionType]
 */
@SearchItemType
internal fun SuggestionType.toSearchItemType(): Int {
    // An exhaustive when with no else: a new SuggestionType stops this from compiling until it is
    // mapped.
    return when (this) {
        SuggestionType.TRENDING -> SearchItemType.TRENDING_ITEM
        SuggestionType.SUGGESTION -> SearchItemType.SUGGESTION_ITEM
        SuggestionType.WHAT_NEXT -> SearchItemType.WHAT_NEXT_ITEM
    }
}
