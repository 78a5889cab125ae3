package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How a search was made.
 */
sealed class InternalSearchType(val value: String) {
    object Natural : InternalSearchType("natural")
    object Historical : InternalSearchType("historical")
    object List : InternalSearchType("list")
    object MktgAttribute : InternalSearchType("mktg attribute")

    /** A predictive suggestion: which kind, what it said, and its position in the suggestions. */
    data class Predictive(
        val predictiveOption: PredictiveOption,
        val predictiveChoice: String,
        val itemIndex: Int
    ) : InternalSearchType("predictive")
}
