package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether an item was added to a list from filtered results, and with which filters.
 */
sealed class AddToListFilter {
    data class IsFromFilter(val filterOptionId: List<String>, val filterOptionName: List<String>) : AddToListFilter()
    object IsNotFromFilter : AddToListFilter()
}
