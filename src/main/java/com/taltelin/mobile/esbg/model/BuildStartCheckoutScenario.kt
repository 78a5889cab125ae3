/*
 * Turns the items currently in the bag into a start-checkout analytics scenario for the cart page,
 * with one product entry per bag item, and ties it to the view model's Scan Bag Go basket ID.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StartCheckoutProductModality
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartCheckoutComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartCheckoutScenario

/**
 * Reads the basket ID from the view model at call time. Every product is tagged in-store, and the
 * item-count-limit field is always 0 whatever the bag size.
 */
internal fun SbgHomeViewModel.buildStartCheckoutScenario(
    bagItems: List<SbgEnrichedProduct>,
    weightRequiredItem: Boolean,
) = StartCheckoutScenario(
    component = StartCheckoutComponent.Cart,
    page = AnalyticsPageName.CartAndList.Cart,
    products = bagItems.map {
        // The price comes from getPromoUnitPriceOrRegularUnitPrice for the in-store modality and
        // is converted to Double. Numeric category IDs are turned into strings.
        ProductValueBuilder.StartCheckoutProduct(
            categoryIds = it.categoryIds.map { categoryId -> categoryId.toString() },
            categoryNames = it.categoryNames,
            primaryCategoryName = it.primaryCategoryName,
            quantity = it.productQuantityInBag,
            modality = StartCheckoutProductModality.InStore,
            price = it.getPromoUnitPriceOrRegularUnitPrice(SbgHomeViewModel.IN_STORE_MODALITY)
                .toDouble(),
            productId = it.upc
        )
    },
    bagIdType = FulfillmentBasketIDType.ScanBagGo(getBasketId().basketId),
    itemCountLimitReached = 0,
    weightRequiredItem = weightRequiredItem
)
