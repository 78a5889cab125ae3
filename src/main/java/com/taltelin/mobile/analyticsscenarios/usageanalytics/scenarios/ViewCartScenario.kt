/*
 * Records the user opening the cart: the page, the component it was opened from, the cart's
 * products and the basket ID type. Two other entry points take the same four values under other
 * names or in another order, and both hand them to the primary constructor, so equality and copy
 * always see the same four fields.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user opened the cart.
 */
data class ViewCartScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ViewCartComponent,
    @JvmField val products: List<ProductValueBuilder.ViewCartProduct>,
    @JvmField val fulfillmentBasketIDType: FulfillmentBasketIDType
) : Scenario {

    /** Under the order ahead analytics' names. */
    constructor(
        componentName: ViewCartComponent,
        analyticsPageName: AnalyticsPageName,
        cartProducts: List<ProductValueBuilder.ViewCartProduct>,
        basketIdType: FulfillmentBasketIDType
    ) : this(analyticsPageName, componentName, cartProducts, basketIdType)

    /**
     * Takes the same parameter types, in the same order, as the primary constructor and builds an
     * identical scenario. Calls that name its parameters (vertical =, component =) are the ones
     * that select it.
     */
    companion object {
        /** Under the scan-bag-go names: the bag is viewed from the [vertical] page. */
        operator fun invoke(
            vertical: AnalyticsPageName,
            component: ViewCartComponent,
            cartProducts: List<ProductValueBuilder.ViewCartProduct>,
            basketIDType: FulfillmentBasketIDType
        ) = ViewCartScenario(pageName = vertical, componentName = component, products = cartProducts, fulfillmentBasketIDType = basketIDType)
    }
}
