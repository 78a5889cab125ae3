package com.taltelin.mobile.commons.data.model

/**
 * A word that narrows a search (e.g. "organic" for "milk"), offered as a chip; [query] is the
 * search with the tag added.
 */
data class EmpathyRelatedTag(
    val tag: String = "",
    val query: String = "",
    var isSelected: Boolean = false
)

/** The related tags offered for a search, in the order shown. */
data class EmpathyRelatedTagSuggestions(
    var relatedTags: ArrayList<EmpathyRelatedTag> = ArrayList()
)

/** The answer of a related-tags search. */
data class EmpathyRelatedTagsResult(val data: EmpathyRelatedTagSuggestions = EmpathyRelatedTagSuggestions())
