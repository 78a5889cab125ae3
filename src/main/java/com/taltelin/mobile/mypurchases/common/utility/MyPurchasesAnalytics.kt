/*
 * Turns order-history and order-details interactions into telemetry scenario objects and hands
 * each one to the Telemeter. These interactions include opening an order, refunds, receipts,
 * modify-order entry points, adding one or all purchased items to cart or list, cancelling,
 * calendar and store-address taps, and page load. Each public method builds one or two scenarios
 * from its arguments plus two shared values: the modality captured once at construction, and the
 * fulfillable basket ID, which is read again from CartHelper on every access. Several methods wrap
 * recording in try/catch and log an Exception through telemeter.e under TAG instead of passing it
 * to the caller. addToCartOrList and addAllToCart go through private helpers that choose the
 * scenario type.
 */
package com.taltelin.mobile.mypurchases.common.utility

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.transforms.getAnalyticsAddToListCoupons
import com.taltelin.mobile.analytics.events.transforms.modifyOrderAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.toAnalyticsAddToListProduct
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.events.transforms.toModifyOrderFulfillment
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder.AddToCartCoupon
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder.AddToCartProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCart1Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCart2Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCalendarScenario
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
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsFulfillment
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.postorder.util.AnalyticsScopeWithViewOrderDetails
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType

import javax.inject.Inject

/**
 * This is the class responsible for interacting with the [Telemeter] and reporting events.
 */
class MyPurchasesAnalytics @Inject constructor(
    private val cartHelper: CartHelper,
    private val telemeter: Telemeter,
    private val modalityDrawerAnalyticsWrapper: EngageModalityDrawerAnalyticsWrapper,
    lafSelectors: LAFSelectors,
    private val displayAlertAnalyticsWrapper: DisplayAlertAnalyticsWrapper
) {
    /**
     * Computed once when the instance is constructed, so every event from this instance uses the
     * modality active at that moment. navigateToPdp compares its value with a product's
     * fulfillment options, and fulfillmentBasketIDType and the add-all product builders also use
     * it.
     */
    private val modalityType = getActiveModalityType(lafSelectors)

    /**
     * A getter, not a stored value: each read asks CartHelper for the current fulfillable basket
     * ID, so an event carries the basket as it is when the event is built. addAllToCart wraps it
     * in BasketIDType.Cart, and getProductAnalytic attaches it directly.
     */
    private val basketID
        get() = cartHelper.getBasketId(BasketType.FULFILLABLE)

    /**
     * Also evaluated again on each read, pairing the construction-time modality with the current
     * fulfillable basket ID. Only the single-item addToCart path uses this modality-aware type;
     * addAllToCart builds a plain Cart type instead.
     */
    private val fulfillmentBasketIDType
        get() = modalityType.toFulfillmentBasketIDType(cartHelper.getBasketId(BasketType.FULFILLABLE))

    // region View Order Details
    /**
     * Navigating from "View Purchase History" to "View Order Details"
     * @see [ViewOrderDetailsScenario]
     */
    fun navigateToDetails(
        details: PurchaseDetails,
        scope: AnalyticsScopeWithViewOrderDetails
    ) {
        // An Exception from reading the details or from recording is caught below and logged, so
        // no event is recorded and the caller continues normally.
        try {
            // The fulfillment value depends on the purchase type and on the shipment count: an
            // order with three entries in shipmentsList passes deliveryPackages = 3. The page name
            // and component come from the caller's scope, so each screen that supplies a scope
            // gets its own origin.
            telemeter.record(
                ViewOrderDetailsScenario(
                    pageName = scope.pageName,
                    component = scope.viewOrderDetailsComponent,
                    fulfillment = details.purchaseType.getAnalyticsValue(
                        deliveryPackages = details.shipmentsList.size
                    ),
                    orderStatus = details.status.analyticsValue,
                    isModifiable = details.modifiable
                )
            )
        } catch (e: Exception) {
            // Logged and not rethrown.
            telemeter.e(TAG, "Error during Navigate to Details analytics", e)
        }
    }

    /**
     * Handle analytics after navigating to the Refund Flow.
     */
    fun navigateToRefund() {
        // Records a start-flow event whose origin is always the past-order details page. There is
        // no try/catch here, so an exception from record reaches the caller.
        telemeter.record(
            StartFlowScenario(
                startFromPage = AnalyticsPageName.OrderHistory.OrderDetailsWithinPast,
                startFromComponentName = StartFlowComponent.OrderDetails
            )
        )
    }

    /**
     * This updates analytics after returning from refund flow
     */
    fun returnFromRefund(packageCount: Int) {
        // Every value except the package count is fixed. Fulfillment is always reported as shipped
        // with packageCount packages, the status as complete, and the order as not modifiable.
        telemeter.record(
            ViewOrderDetailsScenario(
                pageName = AnalyticsPageName.Exchange.RefundDetails,
                component = ViewOrderDetailsComponent.ExchangeDetails,
                fulfillment = ViewOrderDetailsFulfillment.Ship(deliveryPackages = packageCount),
                orderStatus = OrderStatus.COMPLETE.analyticsValue,
                isModifiable = false
            )
        )
    }

    /**
     * Navigating from "View Purchase History" to "Add Items" from "Order Details"
     * @see [StartNavigateScenario]
     */
    fun navigateToModifyFromDetails() {
        // The origin is the pending-order details page with the modify-order usage context.
        // navigateToModifyFromHome, by contrast, sends a custom context built from
        // ADD_ITEMS_USAGE_CONTEXT.
        telemeter.record(
            StartNavigateScenario(
                startFrom = AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
                componentName = ComponentName.OrderDetails,
                usgeContext = UsageContext.ModifyOrder,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Navigating from "Home" to "Add Items" from "In Progress" module
     * @see [StartNavigateScenario]
     */
    fun navigateToModifyFromHome(purchaseType: PurchaseType) {
        // Delivery purchases map to the delivery component; every other purchase type falls to the
        // pickup component.
        val component = if (purchaseType.isDelivery) {
            ComponentName.ModifyOrderDelivery
        } else {
            ComponentName.ModifyOrderPickup
        }
        telemeter.record(
            StartNavigateScenario(
                startFrom = AnalyticsPageName.HomePages.Home,
                componentName = component,
                usgeContext = UsageContext.Custom(ADD_ITEMS_USAGE_CONTEXT),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Navigating from "View Purchase History" to "Add Items" from "Order History"
     * @see [StartNavigateScenario]
     */
    fun navigateToModifyFromList(position: Int) {
        // The position is forwarded unchanged, whereas navigateToOrders and navigateToRecentItems
        // add one to theirs.
        telemeter.record(
            StartNavigateScenario(
                startFrom = AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory,
                componentName = ComponentName.MyPurchases,
                usgeContext = UsageContext.ModifyOrder,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                position = position
            )
        )
    }

    /**
     * Navigating from "View Order Details" to "Product Display Page"
     * @see [ViewProductScenario]
     */
    fun navigateToPdp(
        pageName: AnalyticsPageName,
        item: EnrichedProduct,
        position: Int,
        orderID: String
    ) {
        // Both events below share this catch. If the product event throws, the modality drawer
        // event is skipped as well.
        try {
            // The product list always holds exactly this one item, flagged as not from a mega
            // event or recipe and with isChicletEmpty false. The component carries the caller's
            // position and order ID.
            telemeter.record(
                ViewProductScenario(
                    pageName = pageName,
                    component = ViewProductComponent.OrderDetails(position = position, orderId = orderID),
                    productList = listOf(
                        item.viewProductAnalyticProduct(
                            isChicletEmpty = false,
                            isFromMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
                            isFromRecipes = ProductRecipe.IsNotRecipe
                        )
                    )
                )
            )
            // Comparing with != true treats a null fulfillmentOptions the same as a list without
            // the active modality. With an active modality value X, options of null or [Y] both
            // trigger the expand-modality event, while [X, Y] does not.
            if (item.fulfillmentOptions?.contains(modalityType.value) != true) {
                // Receives the same page, product and position as the product event above, under
                // the order-details component.
                modalityDrawerAnalyticsWrapper.sendExpandModalityAnalytics(
                    currentPage = pageName,
                    product = item,
                    index = position,
                    componentName = ComponentName.OrderDetails,
                )
            }
        } catch (e: Exception) {
            telemeter.e(TAG, "Error during PDP launch analytics", e)
        }
    }
    // endregion

    /**
     * analytics for when user clicks order items chiclet to navigate to My Purchases
     * @see [StartNavigateScenario]
     */
    fun navigateToOrders(position: Int) {
        // Adds one to the incoming position before reporting, so a position of 0 is sent as 1. The
        // origin is the recent-items page with the recent-items component.
        telemeter.record(
            StartNavigateScenario(
                startFrom = AnalyticsPageName.OrderHistory.RecentItems,
                componentName = ComponentName.RecentItems,
                usgeContext = MyPurchasesNavigationUsageContext.orders,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                position = position + 1
            )
        )
    }

    /**
     * analytics for when user clicks purchase history chiclet to navigate to Purchase History
     * @see [StartNavigateScenario]
     */
    fun navigateToRecentItems(position: Int) {
        // Applies the same offset of one as navigateToOrders. Here the origin is the purchase
        // history page with the My Purchases component.
        telemeter.record(
            StartNavigateScenario(
                startFrom = AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory,
                componentName = ComponentName.MyPurchases,
                usgeContext = MyPurchasesNavigationUsageContext.recentItems,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                position = position + 1
            )
        )
    }

    /**
     * analytics for viewing receipt image
     * @see [StartNavigateScenario]
     */
    fun navigateToReceiptImage() {
        // Stays in the app, so IsNotLeavingApp is sent, in contrast with navigateToWebReceipt.
        telemeter.record(
            StartNavigateScenario(
                startFrom = AnalyticsPageName.OrderHistory.OrderDetailsWithinPast,
                componentName = ComponentName.OrderDetails,
                usgeContext = MyPurchasesNavigationUsageContext.receiptImage,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * analytics for viewing web receipt
     * @see [StartNavigateScenario]
     */
    fun navigateToWebReceipt(receiptUrl: String) {
        // The receipt URL is attached to the leaving-app marker as given, marking this as
        // navigation out of the app.
        telemeter.record(
            StartNavigateScenario(
                startFrom = AnalyticsPageName.OrderHistory.OrderDetailsWithinPast,
                componentName = ComponentName.OrderDetails,
                usgeContext = MyPurchasesNavigationUsageContext.webReceipt,
                isLeavingApp = StartNavigateExitApp.IsLeavingApp(receiptUrl)
            )
        )
    }

    /**
     * analytics for viewing vendor inbox
     * @see [StartNavigateScenario]
     */
    fun navigateToVendorInbox() {
        // Same origin and component as the receipt events; only the vendorInbox usage context
        // tells them apart.
        telemeter.record(
            StartNavigateScenario(
                startFrom = AnalyticsPageName.OrderHistory.OrderDetailsWithinPast,
                componentName = ComponentName.OrderDetails,
                usgeContext = MyPurchasesNavigationUsageContext.vendorInbox,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Handles Adding all products from an order to the cart. There are two possible scenarios that could be fired:
     * #1: There are items that successfully added and items that did not successfully add
     * #2: All items added successfully
     * @see [AddAllToCart1Scenario]
     * @see [AddAllToCart2Scenario]
     */
    fun addAllToCart(
        newProducts: List<EnrichedProduct>,
        existingProducts: List<EnrichedProduct>,
        status: OrderStatus,
        addedQuantity: Map<String, Int>,
        countEligibleIneligibleItems: IntArray,
        orderId: String
    ) {
        // The catch below covers both branches. In the first branch, a failure while building or
        // recording the second event leaves the first event already recorded.
        try {
            // Two events are recorded only when both lists are non-empty: one for newProducts and
            // one for existingProducts. If either list is empty, or both are, the else branch
            // records a single combined event.
            if (newProducts.isNotEmpty() && existingProducts.isNotEmpty()) {
                // Despite its name this is a list, so a coupon attached to two products is
                // reported twice.
                val newProductsCouponsSet = mutableListOf<AddToCartCoupon>()
                // The event built after this loop reports newProducts.size as the eligible count
                // and reads index 1 of the array without a bounds check. An array shorter than two
                // throws there, the catch logs it, and neither event is recorded.
                newProducts.forEach {
                    // A product whose coupon transform returns null contributes no coupons.
                    val coupons = it.addToCartCouponsFromProduct() ?: emptyList()
                    newProductsCouponsSet.addAll(coupons)
                }

                // 1
                buildAddAllScenario(
                    pageName = status.analyticsPageName,
                    orderId = orderId,
                    basketIDType = BasketIDType.Cart(basketID),
                    listToCartEligible = newProducts.size,
                    listToCartIneligible = countEligibleIneligibleItems[ADD_ALL_TO_CART_ARRAY_INDEX_1],
                    analyticsProducts = buildAddToCartAnalyticsList(
                        products = newProducts,
                        addedQuantity = addedQuantity,
                        isLocalItem = false
                    ),
                    analyticsCoupons = newProductsCouponsSet,
                    isAddAllToCart = true
                )

                // In the existing-products event, the ineligible count is read with a bounds check
                // and falls back to 0. isAddAllToCart = false selects AddAllToCart2Scenario. These
                // products are marked local (isLocalItem = true), while the new products above are
                // marked non-local.
                val existingProductsCouponsSet = mutableListOf<AddToCartCoupon>()
                existingProducts.forEach {
                    val coupons = it.addToCartCouponsFromProduct() ?: emptyList()
                    existingProductsCouponsSet.addAll(coupons)
                }

                // 1
                buildAddAllScenario(
                    pageName = status.analyticsPageName,
                    orderId = orderId,
                    basketIDType = BasketIDType.Cart(basketID),
                    listToCartEligible = existingProducts.size,
                    listToCartIneligible = countEligibleIneligibleItems.takeIf { it.isNotEmpty() && it.size > 1 }?.get(ADD_ALL_TO_CART_ARRAY_INDEX_1) ?: 0,
                    analyticsProducts = buildAddToCartAnalyticsList(
                        products = existingProducts,
                        addedQuantity = addedQuantity,
                        isLocalItem = true
                    ),
                    analyticsCoupons = existingProductsCouponsSet,
                    isAddAllToCart = false
                )
            } else {
                // 2
                val allItems = newProducts + existingProducts
                // In this branch, products contained in newProducts get isLocalData = true and all
                // others false, checked by list membership. A product whose upc is missing from
                // addedQuantity is reported with quantity 1.
                val analyticsProducts = allItems.map { product ->
                    product.addToCartAnalyticPostOrder(
                        isLocalData = newProducts.contains(product),
                        modality = modalityType,
                        quantity = addedQuantity[product.upc] ?: 1
                    )
                }

                // Coupons from all items are flattened into one list, newProducts first, keeping
                // duplicates and treating a null coupon list as empty.
                val allCoupons = mutableListOf<AddToCartCoupon>()
                allItems.forEach {
                    val coupons = it.addToCartCouponsFromProduct() ?: emptyList()
                    allCoupons.addAll(coupons)
                }

                // This branch always uses AddAllToCart1Scenario, and both counts come from the
                // array rather than from the list sizes.
                buildAddAllScenario(
                    pageName = status.analyticsPageName,
                    basketIDType = BasketIDType.Cart(basketId = basketID),
                    orderId = orderId,
                    listToCartEligible = countEligibleIneligibleItems.takeIf {
                        // An empty array yields an eligible count of 0; otherwise element 0 is the
                        // eligible count.
                        it.isNotEmpty()
                    }?.first() ?: 0,
                    listToCartIneligible = countEligibleIneligibleItems.takeIf {
                        // Element 1 is the ineligible count when present. For example, [5, 2]
                        // reports 5 and 2, [5] reports 5 and 0, and [] reports 0 and 0.
                        it.isNotEmpty() && it.size > 1
                    }?.get(ADD_ALL_TO_CART_ARRAY_INDEX_1) ?: 0,
                    analyticsProducts = analyticsProducts,
                    analyticsCoupons = allCoupons,
                    isAddAllToCart = true
                )
            }
        } catch (e: Exception) {
            // Logged and swallowed; any event recorded before the failure stays recorded.
            telemeter.e(TAG, "Error during Add All To Cart analytics", e)
        }
    }

    // region Cancel Order
    /**
     * Fired when the user successfully cancels an order
     * @see [ModifyOrderScenario]
     */
    fun cancelOrder(details: PurchaseDetails) {
        // An Exception from the product transforms, the fulfillment mapping or record is caught
        // and logged, and then no cancel event is sent.
        try {
            // Items whose transform returns null are dropped by mapNotNull. The find searches the
            // same list by id and returns the first match, so with duplicate ids every duplicate
            // is paired with the first item. The order is identified by details.orderNo.
            telemeter.record(
                ModifyOrderScenario(
                    pageName = AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
                    orderProducts = details.items.mapNotNull { orderItem ->
                        orderItem.modifyOrderAnalyticProduct(
                            product = details,
                            orderItem = details.items.find { it.id == orderItem.id },
                            isFromOrderDetails = true
                        )
                    },
                    modificationType = AnalyticsObject.OrderModificationType.CancelOrder,
                    fulfillment = details.toModifyOrderFulfillment(),
                    orderId = details.orderNo
                )
            )
        } catch (e: Exception) {
            telemeter.e(TAG, "Error during Cancel Order analytics", e)
        }
    }
    // endregion

    // region Add Items to Cart
    private fun buildAddToCartAnalyticsList(
        products: List<EnrichedProduct>,
        addedQuantity: Map<String, Int>,
        isLocalItem: Boolean
    ): List<AddToCartProduct> = products.map { product ->
        product.addToCartAnalyticPostOrder(
            isLocalData = isLocalItem,
            modality = modalityType,
            quantity = addedQuantity[product.upc] ?: 1,
            isGlobalNowItem = false
        )
    }

    /**
     * Fired for adding products to cart when some have been added and some have not
     * @see [AddAllToCart1Scenario], [AddAllToCart2Scenario]
     */
    private fun buildAddAllScenario(
        pageName: AnalyticsPageName,
        orderId: String,
        basketIDType: BasketIDType,
        listToCartEligible: Int,
        listToCartIneligible: Int,
        analyticsProducts: List<AddToCartProduct>,
        analyticsCoupons: List<AddToCartCoupon>,
        isAddAllToCart: Boolean = true
    ) {
        // true selects scenario 1 and false selects scenario 2. Both receive identical arguments,
        // so the flag only changes the event type, and orderId always goes into an OrderDetails
        // component.
        val scenario = when (isAddAllToCart) {
            true -> {
                AddAllToCart1Scenario(
                    component = AddAllToCartComponentName.OrderDetails(orderID = orderId),
                    pageName = pageName,
                    basketIDType = basketIDType,
                    listToCartEligible = listToCartEligible,
                    listToCartIneligible = listToCartIneligible,
                    analyticsProducts = analyticsProducts,
                    analyticsCoupons = analyticsCoupons
                )
            }
            false -> {
                AddAllToCart2Scenario(
                    component = AddAllToCartComponentName.OrderDetails(orderID = orderId),
                    pageName = pageName,
                    basketIDType = basketIDType,
                    listToCartEligible = listToCartEligible,
                    listToCartIneligible = listToCartIneligible,
                    analyticsProducts = analyticsProducts,
                    analyticsCoupons = analyticsCoupons
                )
            }
        }

        // No try/catch here; an exception reaches addAllToCart, whose catch logs it.
        telemeter.record(scenario)
    }

    /**
     * Fired when user taps the increment button on a product to either
     * add the product to cart or list depending on UI
     */
    fun addToCartOrList(
        action: ItemAction,
        pageName: AnalyticsPageName,
        product: EnrichedProduct,
        initialAdd: Boolean,
        modality: ModalityType,
        adjustedPos: Int,
        orderID: String?,
        quantity: Int
    ) {
        // Only cart and list increments record events; every other ItemAction reaches the empty
        // else and records nothing. adjustedPos becomes the list position in both helpers.
        when (action) {
            ItemAction.CART_INCREMENT -> {
                addToCart(
                    pageName = pageName,
                    updatedProduct = product,
                    initialAdd = initialAdd,
                    modality = modality,
                    position = adjustedPos,
                    orderID = orderID,
                    quantity = quantity
                )
            }
            ItemAction.LIST_INCREMENT -> {
                addToList(
                    pageName = pageName,
                    item = product,
                    initialAdd = initialAdd,
                    position = adjustedPos,
                    modalityType = modality,
                    orderID = orderID
                )
            }
            else -> {
            }
        }
    }

    /**
     * Analytics for when User taps the increment button on the product
     * to add a product to cart from the Order Details Screen
     */
    private fun addToCart(
        pageName: AnalyticsPageName,
        updatedProduct: EnrichedProduct,
        initialAdd: Boolean,
        modality: ModalityType,
        position: Int,
        orderID: String?,
        quantity: Int
    ) {
        // Failures are logged below instead of being thrown.
        try {
            // The product entry uses the modality passed in, but basketIDType uses the
            // construction-time modality through fulfillmentBasketIDType, so the two differ when
            // the caller passes another modality. initialAdd is the first positional argument of
            // the product transform.
            telemeter.record(
                AddToCartScenario(
                    component = AddToCartComponentName.OrderDetails,
                    pageName = pageName,
                    analyticsProducts = listOf(
                        updatedProduct.addToCartAnalyticPostOrder(
                            initialAdd,
                            modality,
                            quantity
                        )
                    ),
                    basketIDType = fulfillmentBasketIDType,
                    isFromSearch = AddToCartSearch.IsNotFromSearch,
                    addToCartFilter = AddToCartFilter.IsNotFromFilter,
                    filterFromPostOrder = orderID?.takeIf { it.isNotBlank() }?.let {
                        // A null, empty or whitespace-only orderID falls back to
                        // IsNotFromPostOrder. For example, " " is reported as not post-order,
                        // while "A1" yields IsFromPostOrder with order ID "A1".
                        AddToCartPostOrder.IsFromPostOrder(orderID = it)
                    } ?: AddToCartPostOrder.IsNotFromPostOrder,
                    analyticsCoupons = updatedProduct.addToCartCouponsFromProduct(),
                    listIndex = position
                )
            )
        } catch (e: Exception) {
            telemeter.e(TAG, "Error during Add Item To Cart analytics", e)
        }
    }
    // endregion

    // region Add Items to List
    /**
     * Analytics for when User taps the increment button on the product
     * to add a product to list from the Order Details Screen
     */
    private fun addToList(
        pageName: AnalyticsPageName,
        item: EnrichedProduct,
        initialAdd: Boolean,
        modalityType: ModalityType,
        position: Int,
        orderID: String?
    ) {
        // Like addToCart, errors are logged and not thrown.
        try {
            // The product entry carries initialAdd and the passed modality. The position is
            // wrapped in an index value, and no basket ID is attached to list events.
            telemeter.record(
                AddToListScenario(
                    component = AddToListEvent.AddToList,
                    componentName = AddToListComponentName.OrderDetails,
                    pageName = pageName,
                    analyticsProductsList = listOf(item.toAnalyticsAddToListProduct(initialAdd, modalityType)),
                    isFromSearch = AddToListSearch.IsNotFromSearch,
                    addToListFilter = AddToListFilter.IsNotFromFilter,
                    isFromPostOrder = orderID?.takeIf { it.isNotBlank() }?.let {
                        // Follows the same null-or-blank rule as addToCart for the post-order
                        // marker.
                        AddToListPostOrder.IsFromProstOrder(postOrderID = it)
                    } ?: AddToListPostOrder.IsNotFromPostOrder,
                    isFromWeeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                    couponsList = item.getAnalyticsAddToListCoupons(),
                    listIndex = AnalyticsObject.Index.Value(position)
                )
            )
        } catch (e: Exception) {
            telemeter.e(TAG, "Error during Add Item to List analytics", e)
        }
    }
    // endregion

    /**
     * Calendar tracking
     *
     * @see [AddToCalendarScenario]
     */
    fun calendarClick() {
        // The page is always the in-progress page, whatever the status of the order shown, and
        // there is no try/catch.
        telemeter.record(
            AddToCalendarScenario(
                componentName = ComponentName.OrderDetails,
                pageName = OrderStatus.IN_PROGRESS.analyticsPageName
            )
        )
    }

    /**
     * StartNavigate Address click tracking
     *
     * @see [StartNavigateScenario]
     */
    fun storeAddressClick(status: OrderStatus) {
        try {
            // The page follows the order status passed in. The usage context is a literal custom
            // string, not a companion constant.
            telemeter.record(
                StartNavigateScenario(
                    startFrom = status.analyticsPageName,
                    componentName = ComponentName.OrderDetails,
                    usgeContext = UsageContext.Custom(customString = "directions to store"),
                    isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
                )
            )
        } catch (e: Exception) {
            telemeter.e(TAG, "Error during On Store Address Click analytics", e)
        }
    }

    /**
     * Builds the product analytic for an item at the given position, tied to the fulfillable basket
     */
    fun getProductAnalytic(position: Int, orderID: String?): ProductAnalytic {
        // Builds the analytic without recording anything. The basket ID is read at this call, and
        // a null orderID is passed straight to the builder.
        return ProductAnalytic.Builder()
            .withItemPosition(position)
            .withBasketId(basketID)
            .withBasketType(BasketType.FULFILLABLE)
            .withOrderId(orderID)
            .build()
    }

    companion object {
        /**
         * simpleName is nullable in Kotlin, so orEmpty gives telemeter.e a non-null tag.
         */
        private val TAG = MyPurchasesAnalytics::class.simpleName.orEmpty()
        /**
         * Custom usage context sent by navigateToModifyFromHome; it is public, so code outside the
         * class can read it.
         */
        const val ADD_ITEMS_USAGE_CONTEXT = "add items"
        /**
         * Index of the ineligible-item count in the countEligibleIneligibleItems array passed to
         * addAllToCart.
         */
        const val ADD_ALL_TO_CART_ARRAY_INDEX_1 = 1
    }

    /**
     * Fired when the purchase history page is loaded
     */
    fun ordersPageLoaded() {
        // Records an init event for the purchase history page and reads no shared state.
        telemeter.record(
            InitAppScenario(
                startsInPage = AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory
            )
        )
    }

    /**
     * Max quantity warning analytics
     */
    fun sendMaxQuantityReachedAnalytics(analyticsPageName: AnalyticsPageName.OrderHistory) {
        // Delegates to the shared alert wrapper, passing the order-details component as
        // currentPage. The parameter type limits the page to OrderHistory pages.
        displayAlertAnalyticsWrapper.sendMaxQuantityReachedAnalytics(
            currentPage = ComponentName.OrderDetails,
            pageName = analyticsPageName
        )
    }
}
