package com.taltelin.mobile.mypurchases.common.utility

import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.modifyOrderAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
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
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

// The scenarios under the names the my purchases and recent items analytics give their parts.

/** A flow started from [startFromPage]'s [startFromComponentName]. */
fun StartFlowScenario(
    startFromPage: AnalyticsPageName,
    startFromComponentName: StartFlowComponent
) = StartFlowScenario(pageName = startFromPage, componentName = startFromComponentName)

/** A navigation from [startFrom]'s [componentName], at the one-based [position] when given. */
fun StartNavigateScenario(
    startFrom: AnalyticsPageName,
    componentName: ComponentName,
    usgeContext: UsageContext,
    isLeavingApp: StartNavigateExitApp,
    position: Int? = null
) = StartNavigateScenario(
    pageName = startFrom,
    componentName = componentName,
    usageContext = usgeContext,
    exitApp = isLeavingApp,
    listPosition = position
)

/** The products of [productList] viewed from [component] of [pageName]. */
fun ViewProductScenario(
    pageName: AnalyticsPageName,
    component: ViewProductComponent,
    productList: List<ProductValueBuilder.ViewProductProduct>
) = ViewProductScenario(pageName = pageName, componentName = component, products = productList)

/** The change [modificationType] of order [orderId] to [orderProducts]. */
fun ModifyOrderScenario(
    pageName: AnalyticsPageName,
    orderProducts: List<ProductValueBuilder.ModifyOrderProduct>,
    modificationType: AnalyticsObject.OrderModificationType,
    fulfillment: ModifyOrderFulfillmentMethod,
    orderId: String
) = ModifyOrderScenario(
    pageName = pageName,
    products = orderProducts,
    modificationType = modificationType,
    fulfillment = fulfillment,
    orderNumber = orderId
)

/** [analyticsProducts] added to the cart from [component], the [listIndex]th of their list. */
fun AddToCartScenario(
    component: AddToCartComponentName,
    pageName: AnalyticsPageName,
    analyticsProducts: List<ProductValueBuilder.AddToCartProduct>,
    basketIDType: FulfillmentBasketIDType,
    isFromSearch: AddToCartSearch,
    addToCartFilter: AddToCartFilter,
    filterFromPostOrder: AddToCartPostOrder,
    analyticsCoupons: List<CouponValueBuilder.AddToCartCoupon>?,
    listIndex: Int?
) = AddToCartScenario(
    componentName = component,
    pageName = pageName,
    products = analyticsProducts,
    fulfillmentBasketIDType = basketIDType,
    search = isFromSearch,
    filter = addToCartFilter,
    postOrder = filterFromPostOrder,
    coupons = analyticsCoupons,
    position = listIndex
)

/** [analyticsProductsList] added to a list from [componentName], at [listIndex]. */
fun AddToListScenario(
    component: AddToListEvent,
    componentName: AddToListComponentName,
    pageName: AnalyticsPageName,
    analyticsProductsList: List<ProductValueBuilder.AddToListProduct>,
    isFromSearch: AddToListSearch,
    addToListFilter: AddToListFilter,
    isFromPostOrder: AddToListPostOrder,
    isFromWeeklyAd: AddToListWeeklyAd,
    couponsList: List<CouponValueBuilder.AddToListCoupon>?,
    listIndex: AnalyticsObject.Index?
) = AddToListScenario(
    addToListEvent = component,
    componentName = componentName,
    pageName = pageName,
    products = analyticsProductsList,
    search = isFromSearch,
    filter = addToListFilter,
    postOrder = isFromPostOrder,
    weeklyAd = isFromWeeklyAd,
    coupons = couponsList,
    index = listIndex
)

/** The app shown, starting in [startsInPage]. */
fun InitAppScenario(startsInPage: AnalyticsPageName) = InitAppScenario(pageName = startsInPage)

/** Free text usage context, given as [customString]. */
operator fun UsageContext.Custom.Companion.invoke(customString: String) = UsageContext.Custom(value = customString)

/** Free text usage context, named for the function the user chose. */
operator fun UsageContext.Custom.Companion.invoke(funcName: String, @Suppress("UNUSED_PARAMETER") vararg unused: Unit) =
    UsageContext.Custom(value = funcName)

/** Added to a list from the order [postOrderID]. */
operator fun AddToListPostOrder.IsFromProstOrder.Companion.invoke(postOrderID: String) =
    AddToListPostOrder.IsFromProstOrder(orderId = postOrderID)

/** The view of this product as an analytics product: a tag shown unless [isChicletEmpty]. */
internal fun EnrichedProduct.viewProductAnalyticProduct(
    isChicletEmpty: Boolean,
    isFromMegaEvent: ProductMegaEvent,
    isFromRecipes: ProductRecipe
): ProductValueBuilder.ViewProductProduct = viewProductAnalyticProduct(
    yellowTag = !isChicletEmpty,
    megaEventInfo = isFromMegaEvent,
    recipeInfo = isFromRecipes
)

/**
 * This line of order [product] as the change analytics report: [orderItem] is the line as it is
 * now; from the details screen the whole order goes (it is cancelled there).
 */
fun OrderItem.modifyOrderAnalyticProduct(
    product: PurchaseDetails,
    orderItem: OrderItem?,
    isFromOrderDetails: Boolean
): ProductValueBuilder.ModifyOrderProduct? = modifyOrderAnalyticProduct(
    purchaseDetails = product,
    modifiedItem = orderItem,
    cancelOrder = isFromOrderDetails
)

/**
 * This product added to the cart after an order: new to the cart unless [isLocalData] says it
 * was already held there. A product the cart holds whatever the store ([isGlobalNowItem]) is
 * reported the same way.
 */
fun EnrichedProduct.addToCartAnalyticPostOrder(
    isLocalData: Boolean?,
    modality: ModalityType,
    quantity: Int,
    @Suppress("UNUSED_PARAMETER") isGlobalNowItem: Boolean = false
): ProductValueBuilder.AddToCartProduct = addToCartAnalyticPostOrder(
    initialAdd = isLocalData != true,
    modality = modality,
    quantity = quantity
)

/** The drawer opened for [product] from [componentName] of [currentPage], at [index]. */
fun EngageModalityDrawerAnalyticsWrapper.sendExpandModalityAnalytics(
    currentPage: AnalyticsPageName,
    product: EnrichedProduct,
    index: Int,
    componentName: ComponentName
) = sendExpandModalityAnalytics(
    pageName = currentPage,
    product = product,
    index = index,
    componentName = componentName
)

/** The most of an item reached, shown on [pageName] from [currentPage]. */
fun DisplayAlertAnalyticsWrapper.sendMaxQuantityReachedAnalytics(
    currentPage: ComponentName,
    pageName: AnalyticsPageName
) = sendMaxQuantityReachedAnalytics(componentName = currentPage, pageName = pageName)

/**
 * The product as added to the cart: [quantity] units for [modality], bought in
 * [selectedFulfillment]; [initialAdd] when it was not in the cart before.
 */
fun EnrichedProduct.addToCartAnalyticProduct(
    initialAdd: Boolean,
    megaEvent: ProductMegaEvent,
    modality: ModalityType,
    selectedFulfillment: ModalityType,
    quantity: Int,
    recipeContext: ProductRecipe,
    shouldShowMonetized: Boolean
): ProductValueBuilder.AddToCartProduct = addToCartAnalyticProduct(
    initialAdd = initialAdd,
    megaEventInfo = megaEvent,
    productModality = modality,
    activeModality = selectedFulfillment,
    numberOfUnits = quantity,
    recipeInfo = recipeContext,
    shouldShowMonetized = shouldShowMonetized
)
