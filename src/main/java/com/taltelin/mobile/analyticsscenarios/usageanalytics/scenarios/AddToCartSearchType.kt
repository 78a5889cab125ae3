package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How the search that led to an item added to the cart was made, with what was searched for.
 */
sealed class AddToCartSearchType(val value: String) {
    data class Natural(val searchTerm: String) : AddToCartSearchType("natural")
    data class Historical(val searchTerm: String) : AddToCartSearchType("historical")
    data class Predictive(val searchTerm: String) : AddToCartSearchType("predictive")
    data class MktgAttribute(val searchTerm: String) : AddToCartSearchType("mktg attribute")
    data class List(val typed: String) : AddToCartSearchType("list")
    object Scan : AddToCartSearchType("scan")
}
