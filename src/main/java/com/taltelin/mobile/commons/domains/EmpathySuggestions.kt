package com.taltelin.mobile.commons.domains

/** What the search suggestions service offers for a partly typed term. */
data class EmpathySuggestions(val suggestions: List<EmpathySuggestion>? = null)

/** One suggested search term and why it is offered. */
data class EmpathySuggestion(val value: String = "", val type: SuggestionType = SuggestionType.SUGGESTION)

/** Why a term is suggested: it matches what was typed, many shoppers search it, or it often follows the last search. */
enum class SuggestionType {
    SUGGESTION,
    TRENDING,
    WHAT_NEXT
}

/** The searches shoppers often make after a given one. */
data class EmpathyWhatNextSuggestions(val nextQueries: List<EmpathyNextQuery>? = null)

/** One search that often follows. */
data class EmpathyNextQuery(val query: String = "")

/** The answer of a suggestions search. */
data class EmpathySuggestionResult(val data: EmpathySuggestions? = null)

/** The answer of a what-next search. */
data class EmpathyWhatNextResult(val data: EmpathyWhatNextSuggestions? = null)
