/*
 * Records a single view-product telemetry event when a product is opened from the order-ahead
 * search results. The event carries a fixed search page name, the typed search term as a natural
 * search, and the product converted to its analytics form.
 */
package com.taltelin.mobile.orderAhead.search

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductSearchType
import com.taltelin.mobile.orderAhead.common.toViewProductProduct
import com.taltelin.mobile.orderAhead.model.Product

/**
 * Order ahead search analytics
 */
object OrderAheadSearchAnalytics {

    private val pageName = AnalyticsPageName.Search.SearchOrderAheadFresh

    /**
     * The reported position is one more than the value passed in, so position 0 is recorded as 1.
     * The search name is the product's id, not the search term.
     */
    fun sendViewProductDetailsAnalytics(searchTerm: String, product: Product, position: Int) {
        Telemetry.record(
            ViewProductScenario(
                pageName = pageName,
                viewProductComponent = ViewProductComponent.InternalSearch(
                    position = position + 1,
                    search = ViewProductSearch(
                        name = product.id,
                        searchType = ViewProductSearchType.Natural(search = searchTerm)
                    )
                ),
                products = mutableListOf(product.toViewProductProduct())
            )
        )
    }
}
