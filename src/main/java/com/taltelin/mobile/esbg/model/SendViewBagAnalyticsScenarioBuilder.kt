/*
 * Builds the view-cart analytics scenario for the bag shown on the in-store home screen. Each item
 * from the view model's bag manager becomes one cart product. Its category ids become strings, and
 * it carries its delivery, pickup and ship availability, its bag quantity and its in-store unit
 * price. The scenario also carries the view model's basket id.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartScenario

/**
 * Holds no state of its own: the bag contents and basket id are read from the model on each
 * invocation, so the scenario reflects the bag at call time.
 */
internal class SendViewBagAnalyticsScenarioBuilder(private val model: SbgHomeViewModel) {
    /**
     * Suspending, so it must run in a coroutine. It maps one product per bag item, so an empty bag
     * yields a scenario with an empty product list.
     */
    suspend operator fun invoke() =
        ViewCartScenario(
            vertical = AnalyticsPageName.Menubar.BottomNavigation,
            component = ViewCartComponent.BottomNavigation,
            cartProducts = model.sbgBagManager.buildBagItems().map { enrichedProduct ->
                with(enrichedProduct) {
                    // The price field takes the promo unit price when there is one, otherwise the
                    // regular unit price, both for the in-store modality, converted to Double.
                    ProductValueBuilder.ViewCartProduct(
                        cartAisleIdList = categoryIds.map { it.toString() },
                        cartAisleList = categoryNames,
                        cartIsDelivery = enrichedProduct.isDeliveryAvailable(),
                        cartMajorAisle = primaryCategoryName,
                        cartQuantity = productQuantityInBag,
                        cartIsPickup = enrichedProduct.isPickupAvailable(),
                        modality = SbgHomeViewModel.IN_STORE_MODALITY.toAnalyticsModality(),
                        finalPriceInClearWhenUsedWithDigitalCoupon =
                        getPromoUnitPriceOrRegularUnitPrice(SbgHomeViewModel.IN_STORE_MODALITY)
                            .toDouble(),
                        cartIsShip = enrichedProduct.isShipAvailable(),
                        upc = upc,
                    )
                }
            },
            basketIDType = model.getBasketId(),
        )
}
