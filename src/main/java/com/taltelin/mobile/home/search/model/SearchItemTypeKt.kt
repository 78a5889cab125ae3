@file:JvmName("SearchItemTypeKt")

package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.commons.domains.SuggestionType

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
