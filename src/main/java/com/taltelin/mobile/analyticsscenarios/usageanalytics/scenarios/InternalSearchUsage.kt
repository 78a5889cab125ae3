package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * What a search was run for.
 */
sealed class InternalSearchUsage(val value: String) {
    object Search : InternalSearchUsage("search")
    object SeeMoreResults : InternalSearchUsage("see more results")
}
