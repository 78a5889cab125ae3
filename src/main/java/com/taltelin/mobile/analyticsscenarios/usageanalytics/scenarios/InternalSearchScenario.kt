/*
 * Records one search: where it ran and with which position data, what it was run for, and the
 * page. It also records how many results came back, the typed and original terms, and how the
 * search was made. An optional EmpathyObjectValueBuilder.Query is included for searches that
 * report one.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user searched.
 *
 * @property originalSearchTerm what the user typed, when the search ran for something else.
 */
data class InternalSearchScenario(
    @JvmField val componentName: InternalSearchComponent,
    @JvmField val usage: InternalSearchUsage,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val resultCount: Int,
    @JvmField val searchTerm: String,
    @JvmField val originalSearchTerm: String?,
    @JvmField val searchType: InternalSearchType,
    @JvmField val empathyQuery: EmpathyObjectValueBuilder.Query? = null
) : Scenario {

    /**
     * Forwards its arguments positionally to the primary constructor, so searchResultsProducts
     * becomes resultCount and typeOfSearch becomes searchType. Unlike the constructor,
     * empathyQuery has no default here, so callers must pass a query or an explicit null.
     */
    companion object {
        /** Under the order ahead analytics' names. */
        operator fun invoke(
            componentName: InternalSearchComponent,
            searchUsage: InternalSearchUsage,
            analyticsPageName: AnalyticsPageName,
            searchResultsProducts: Int,
            searchTerm: String,
            originalSearchTerm: String?,
            typeOfSearch: InternalSearchType,
            empathyQuery: EmpathyObjectValueBuilder.Query?
        ) = InternalSearchScenario(
            componentName, searchUsage, analyticsPageName, searchResultsProducts, searchTerm,
            originalSearchTerm, typeOfSearch, empathyQuery
        )
    }
}
