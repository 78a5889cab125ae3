package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Search events as the Empathy search engine tracks them. Every event carries where it happened
 * (store, banner, division, device) and who searched (customer and client ids).
 *
 * @property isTestUser whether the event comes from a test user.
 * @property isInternal whether the event comes from inside the company.
 */
sealed class EmpathyObjectValueBuilder {
    abstract val searchTerm: String
    abstract val empathyTaggingUrl: String

    /** A search returned [numberOfSearchResults] results. */
    data class Query(
        override val searchTerm: String,
        val storeId: String,
        val banner: String,
        val divisionCode: String,
        val customerId: String,
        val clientId: String?,
        val pageNumber: String,
        override val empathyTaggingUrl: String,
        val deviceType: String,
        val isTestUser: Boolean,
        val isInternal: Boolean,
        val numberOfSearchResults: Int
    ) : EmpathyObjectValueBuilder()

    /** A search result was opened. */
    data class Click(
        override val searchTerm: String,
        val storeId: String,
        val banner: String,
        val divisionCode: String,
        val customerId: String,
        val clientId: String?,
        val pageNumber: String,
        override val empathyTaggingUrl: String,
        val deviceType: String,
        val isTestUser: Boolean,
        val isInternal: Boolean,
        val pageName: String,
        val itemName: String,
        val itemId: String,
        val index: Int
    ) : EmpathyObjectValueBuilder()

    /** A search result was added to the cart. */
    data class Add2Cart(
        override val searchTerm: String,
        val storeId: String,
        val banner: String,
        val divisionCode: String,
        val customerId: String,
        val clientId: String?,
        val pageNumber: String,
        override val empathyTaggingUrl: String,
        val deviceType: String,
        val isTestUser: Boolean,
        val isInternal: Boolean,
        val pageName: String,
        val itemName: String,
        val itemId: String,
        val index: Int
    ) : EmpathyObjectValueBuilder()
}
