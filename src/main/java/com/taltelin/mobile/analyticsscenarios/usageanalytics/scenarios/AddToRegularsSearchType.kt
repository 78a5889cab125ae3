package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How the search that led to an item added to the regulars was made, with the item's position in
 * the results.
 */
sealed class AddToRegularsSearchType(val value: String) {
    data class Natural(val searchTerm: String, val productSearchId: String?, val productIndex: Int) :
        AddToRegularsSearchType("natural")
    data class Historical(val searchTerm: String, val productSearchId: String?, val productIndex: Int) :
        AddToRegularsSearchType("historical")
    data class MktgAttribute(val searchTerm: String, val productSearchId: String?, val productIndex: Int) :
        AddToRegularsSearchType("mktg attribute")
    data class Predictive(val searchTerm: String, val productIndex: Int) : AddToRegularsSearchType("predictive")
    data class Scan(val productIndex: Int) : AddToRegularsSearchType("scan")
}
