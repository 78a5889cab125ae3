package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How the search that led to an item added to a list was made.
 *
 * @property productSearchId id of the search request, when known.
 */
sealed class AddToListSearchType(val value: String) {
    data class Natural(val searchTerm: String, val productSearchId: String?) : AddToListSearchType("natural")
    data class Historical(val searchTerm: String, val productSearchId: String?) : AddToListSearchType("historical")
    data class Predictive(val searchTerm: String, val productSearchId: String?) : AddToListSearchType("predictive")
    data class MktgAttribute(val searchTerm: String, val productSearchId: String?) : AddToListSearchType("mktg attribute")
    data class List(val typed: String, val searchId: String?) : AddToListSearchType("list")
    object Scan : AddToListSearchType("scan")
}
