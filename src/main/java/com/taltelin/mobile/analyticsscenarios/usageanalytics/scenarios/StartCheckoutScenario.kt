package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user started checking out.
 */
data class StartCheckoutScenario(
    @JvmField val componentName: StartCheckoutComponent,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val products: List<ProductValueBuilder.StartCheckoutProduct>,
    @JvmField val fulfillmentBasketIDType: FulfillmentBasketIDType,
    @JvmField val itemCountLimitReached: Int,
    @JvmField val weightRequiredItem: Boolean? = null,
    @JvmField val restrictedItem: Boolean? = null
) : Scenario {

    /**
     * Under the order ahead analytics' names. The scenario carries no order id; the item count
     * limit is sent as not reached.
     */
    constructor(
        componentName: StartCheckoutComponent,
        analyticsPageName: AnalyticsPageName,
        productList: List<ProductValueBuilder.StartCheckoutProduct>,
        basketIDType: FulfillmentBasketIDType,
        orderID: Int
    ) : this(componentName, analyticsPageName, productList, basketIDType, itemCountLimitReached = 0, weightRequiredItem = null)

    /** Under the names scan-bag-go's start checkout gives them. */
    constructor(
        component: StartCheckoutComponent,
        page: AnalyticsPageName,
        products: List<ProductValueBuilder.StartCheckoutProduct>,
        bagIdType: FulfillmentBasketIDType,
        itemCountLimitReached: Int,
        weightRequiredItem: Boolean
    ) : this(component, page, products, bagIdType, itemCountLimitReached, weightRequiredItem, null)
}
