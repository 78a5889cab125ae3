/*
 * Builds an add-to-cart analytics scenario for a one-unit quantity increase made on the cart page.
 * Extension functions turn the enriched product into a single analytic product and into its coupon
 * list. The basket id is read from the view model when invoke runs, not when the provider is
 * constructed, so a later call reports whatever basket is current then.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import kotlin.collections.listOf

internal class IncreaseItemAmountAnalyticsProvider(
    private val product: SbgEnrichedProduct,
    private val model: SbgHomeViewModel
) {
    /**
     * Every source flag takes its negative value: not sponsored, not a mega event, not a recipe,
     * not from search, filter or post order. Both soldBy and fulfillmentMethod use the in-store
     * modality constant. quantityAdded is always 1, and the trailing positional arguments are
     * null.
     */
    operator fun invoke() = AddToCartScenario(
        componentName = AddToCartComponentName.Cart,
        pageName = AnalyticsPageName.CartAndList.Cart,
        analyticProducts = listOf(
            product.addToCartAnalyticProduct(
                isSponsored = false,
                isFromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
                soldBy = SbgHomeViewModel.IN_STORE_MODALITY,
                fulfillmentMethod = SbgHomeViewModel.IN_STORE_MODALITY,
                quantityAdded = 1,
                isRecipe = ProductRecipe.IsNotRecipe,
                null,
                null,
                null
            )
        ),
        basketId = model.getBasketId(),
        isFromSearch = AddToCartSearch.IsNotFromSearch,
        isFromFilter = AddToCartFilter.IsNotFromFilter,
        isFromPostOrder = AddToCartPostOrder.IsNotFromPostOrder,
        coupons = product.addToCartCouponsFromProduct(),
        null
    )
}
