package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How the search that led to a viewed product was made, with what was searched for.
 */
sealed class ViewProductSearchType(val value: String) {
    data class Natural(val search: String) : ViewProductSearchType("natural")
    data class Historical(val search: String) : ViewProductSearchType("historical")
    data class Predictive(val search: String) : ViewProductSearchType("predictive")
    object Scan : ViewProductSearchType("scan")
}
