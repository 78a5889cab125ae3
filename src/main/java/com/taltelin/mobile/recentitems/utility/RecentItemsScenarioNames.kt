package com.taltelin.mobile.recentitems.utility

import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.mypurchases.common.utility.addToCartAnalyticPostOrder

// The scenarios and products under the names the recent items analytics give their parts.

/**
 * The view of this product as an analytics product. Where it stands in its placement
 * ([isFirstItemInPlacement]) has no place in the event; recent items show no yellow tag.
 */
internal fun EnrichedProduct.viewProductAnalyticProduct(
    @Suppress("UNUSED_PARAMETER") isFirstItemInPlacement: Boolean,
    fromMegaEvent: ProductMegaEvent,
    isRecipe: ProductRecipe
): ProductValueBuilder.ViewProductProduct = viewProductAnalyticProduct(
    yellowTag = false,
    megaEventInfo = fromMegaEvent,
    recipeInfo = isRecipe
)

/** The drawer opened for [item] from [componentName] of [pageName], at [position]. */
internal fun EngageModalityDrawerAnalyticsWrapper.sendExpandModalityAnalytics(
    pageName: AnalyticsPageName,
    item: EnrichedProduct,
    position: Int,
    componentName: ComponentName
) = sendExpandModalityAnalytics(pageName = pageName, product = item, index = position, componentName = componentName)

/** This product added to the cart after an order; [isInstructionModifyOrder] is whether it is new to the cart. */
internal fun EnrichedProduct.addToCartAnalyticPostOrder(
    isInstructionModifyOrder: Boolean,
    modality: ModalityType,
    quantity: Int
): ProductValueBuilder.AddToCartProduct =
    addToCartAnalyticPostOrder(initialAdd = isInstructionModifyOrder, modality = modality, quantity = quantity)

/** This product added to a list; [isInstructionModifyOrder] is whether it is new to the list. */
internal fun EnrichedProduct.toAnalyticsAddToListProduct(
    isInstructionModifyOrder: Boolean,
    modality: ModalityType
): ProductValueBuilder.AddToListProduct =
    toAnalyticsAddToListProduct(initialAdd = isInstructionModifyOrder, modalityType = modality)

/** [products] added to the cart from [addToCartComponentName], at the one-based [itemPosition]. */
internal fun AddToCartScenario(
    addToCartComponentName: AddToCartComponentName,
    pageName: AnalyticsPageName,
    products: List<ProductValueBuilder.AddToCartProduct>,
    fulfillmentBasketIDType: FulfillmentBasketIDType,
    isFromSearchList: AddToCartSearch,
    isFromFilterList: AddToCartFilter,
    isFromRecentPurchaseList: AddToCartPostOrder,
    eligibleCoupon: List<CouponValueBuilder.AddToCartCoupon>?,
    itemPosition: Int
) = AddToCartScenario(
    componentName = addToCartComponentName,
    pageName = pageName,
    products = products,
    fulfillmentBasketIDType = fulfillmentBasketIDType,
    search = isFromSearchList,
    filter = isFromFilterList,
    postOrder = isFromRecentPurchaseList,
    coupons = eligibleCoupon,
    position = itemPosition
)

/** [products] added to a list from [addToListComponentName], at [itemPosition]. */
internal fun AddToListScenario(
    addToListEvent: AddToListEvent,
    addToListComponentName: AddToListComponentName,
    pageName: AnalyticsPageName,
    isFromSearch: AddToListSearch,
    isFromFilter: AddToListFilter,
    isFromRecentPurchase: AddToListPostOrder,
    isFromWeeklyAd: AddToListWeeklyAd,
    products: List<ProductValueBuilder.AddToListProduct>,
    eligibleCoupon: List<CouponValueBuilder.AddToListCoupon>?,
    itemPosition: AnalyticsObject.Index?
) = AddToListScenario(
    addToListEvent = addToListEvent,
    componentName = addToListComponentName,
    pageName = pageName,
    products = products,
    search = isFromSearch,
    filter = isFromFilter,
    postOrder = isFromRecentPurchase,
    weeklyAd = isFromWeeklyAd,
    coupons = eligibleCoupon,
    index = itemPosition
)
