package com.taltelin.mobile.newcart.ui.didyouforget

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality

/** An add to cart from the "did you forget" list, under the names the list gives its fields. */
internal fun AddToCartScenario(
    componentName: AddToCartComponentName,
    pageName: AnalyticsPageName,
    products: List<ProductValueBuilder.AddToCartProduct>,
    basketID: FulfillmentBasketIDType,
    isFromSearch: AddToCartSearch,
    isFromFilter: AddToCartFilter,
    isFromPO: AddToCartPostOrder,
    position: Int
) = AddToCartScenario(
    componentName, pageName, products, fulfillmentBasketIDType = basketID, search = isFromSearch,
    filter = isFromFilter, postOrder = isFromPO, position = position
)

/** The shopper's active modality, as [UserModalityManager.getActiveModality] finds it. */
internal val UserModalityManager.activeModality: Modality?
    get() = getActiveModality()
