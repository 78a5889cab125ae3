/*
 * Records the user opening product details: the page, the component and the products. It also
 * holds search-only extras (filter choices and options, an empathy click, a search engine rank),
 * which default to null. A secondary constructor and three companion invoke overloads accept the
 * same data under other parameter names or orders, and all pass it to the primary constructor. For
 * example, ViewProductScenario(page, component, products) leaves all four extras null.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user opened the details of products.
 */
data class ViewProductScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ViewProductComponent,
    @JvmField val products: List<ProductValueBuilder.ViewProductProduct>,
    @JvmField val filterChoices: List<String>? = null,
    @JvmField val filterOptions: List<String>? = null,
    @JvmField val empathyClick: EmpathyObjectValueBuilder.Click? = null,
    @JvmField val searchEngineRank: Int? = null
) : Scenario {

    /** Under the product builder's names. */
    constructor(
        pageName: AnalyticsPageName,
        componentName: ViewProductComponent,
        itemType: List<ProductValueBuilder.ViewProductProduct>
    ) : this(pageName = pageName, componentName = componentName, products = itemType)

    /**
     * The three overloads differ in order or names. Only the first takes the component before the
     * page. The second has the secondary constructor's types and is told apart by its names
     * analyticsPageName and productList. The third mirrors the primary constructor, with webRank
     * stored as searchEngineRank.
     */
    companion object {
        /** Under the order ahead search's names. */
        operator fun invoke(
            viewProductComponent: ViewProductComponent,
            pageName: AnalyticsPageName,
            products: List<ProductValueBuilder.ViewProductProduct>
        ) = ViewProductScenario(pageName = pageName, componentName = viewProductComponent, products = products)

        /** Under the order ahead analytics' names. */
        operator fun invoke(
            analyticsPageName: AnalyticsPageName,
            componentName: ViewProductComponent,
            productList: List<ProductValueBuilder.ViewProductProduct>
        ) = ViewProductScenario(pageName = analyticsPageName, componentName = componentName, products = productList)

        /** Under the search analytics' names. */
        operator fun invoke(
            pageName: AnalyticsPageName,
            componentName: ViewProductComponent,
            viewedProducts: List<ProductValueBuilder.ViewProductProduct>,
            filterChoices: List<String>?,
            filterOptions: List<String>?,
            empathyClick: EmpathyObjectValueBuilder.Click?,
            webRank: Int?
        ) = ViewProductScenario(pageName, componentName, viewedProducts, filterChoices, filterOptions, empathyClick, webRank)
    }
}
