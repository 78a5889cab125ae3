/*
 * Records the analytics events for the modify-order flow: adding items, reviewing, substitutions,
 * item fallout, errors and completion. Almost every public method builds one scenario object from
 * fixed page and component values plus the caller's arguments, and passes it once to the injected
 * telemeter. The only exception is getProductAnalytic, which builds and returns a ProductAnalytic
 * without recording it. Private helpers turn products, modalities and fallout wrappers into the
 * nested analytics values. The class holds no state besides the telemeter, so its methods can be
 * called in any order and any number of times.
 */
package com.taltelin.mobile.modifyorder.domain

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analytics.events.transforms.modifyOrderAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.events.transforms.toModifyOrderFulfillment
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject.CustomerFacingError
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.AlertType.MaxOrderQuantity
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.AlertType.Products
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.OrderModificationType.UpdateOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder.AddToCartProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder.UpdateItemAvailabilityProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartFilter.IsNotFromFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartPostOrder.IsFromPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToCartSearch.IsNotFromSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AllowSubstitutionsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage.Message
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchType.Natural
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InternalSearchUsage.Search
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ModifyOrderScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp.IsNotLeavingApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateItemAvailabilityComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateItemAvailabilityScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modifyorder.datamodel.ModifyFalloutItemWrapper
import com.taltelin.mobile.modifyorder.datamodel.state.ConfirmModifyState
import com.taltelin.mobile.modifyorder.datamodel.state.ReleaseModifyState
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.util.app.DetailItem

import javax.inject.Inject

/**
 * Class for encapsulating ModifyOrder analytics events
 */
class ModifyOrderScenarios @Inject constructor(
    val telemeter: Telemeter
) {

    /**
     * Labels for navigation events that have no built-in UsageContext; the navigate methods wrap
     * them in UsageContext.Custom, and the string value is what the event carries.
     */
    object CustomContext {
        const val confirmChanges = "confirm changes"
        const val orderSummary = "order summary"
        const val addItems = "add items to order"
        const val editSub = "Edit Substitute"
        const val refresh = "refresh"
        const val chooseNow = "choose an item now"
        const val chooseThisItem = "choose this item"
    }

    /**
     * Confirm order modification analytic
     */
    fun confirmModification() {
        // Uses the built-in ConfirmModification context on the Review page, while the other
        // navigate methods here use custom labels.
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.ModifyOrder.Review,
                componentName = ComponentName.ModifyOrder,
                usageContext = UsageContext.ConfirmModification,
                exitApp = IsNotLeavingApp
            )
        )
    }

    /**
     * Confirm order changes analytic. This is executed on the add items to order screen
     *
     */
    fun confirmChanges() {
        // The page is AddItemsToOrder but the component is ModifyOrder, so this event is told
        // apart from addItemsNavigate, which uses the AddItemsToOrder component on the same page.
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.ModifyOrder.AddItemsToOrder,
                componentName = ComponentName.ModifyOrder,
                usageContext = UsageContext.Custom(CustomContext.confirmChanges),
                exitApp = IsNotLeavingApp
            )
        )
    }

    /**
     * Allows substitutions analytic
     * @param allow Allow Substitutions or Not Allowed
     */
    fun toggleAllowAllSubs(allow: Boolean) {
        // Records one event for each toggle, both on and off; the flag goes into allowSubs
        // unchanged.
        telemeter.record(
            AllowSubstitutionsScenario(
                componentName = ComponentName.ModifyOrder,
                pageName = AnalyticsPageName.ModifyOrder.Review,
                allowSubs = allow
            )
        )
    }

    /**
     * Order summary navigate analytic
     */
    fun orderSummaryNavigate() {
        // The list position is always orderSummaryIndex, which is 1, from the companion object,
        // because the summary entry has a fixed place on the Review page.
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.ModifyOrder.Review,
                componentName = ComponentName.ModifyOrder,
                usageContext = UsageContext.Custom(CustomContext.orderSummary),
                exitApp = IsNotLeavingApp,
                listPosition = orderSummaryIndex
            )
        )
    }

    /**
     * Add items navigate analytic
     */
    fun addItemsNavigate(
        usageContext: String
    ) {
        // The caller's text is wrapped in UsageContext.Custom as it is given, so the caller can
        // pass a CustomContext constant or any other label.
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.ModifyOrder.AddItemsToOrder,
                componentName = ComponentName.AddItemsToOrder,
                usageContext = UsageContext.Custom(usageContext),
                exitApp = IsNotLeavingApp
            )
        )
    }

    /**
     * Add items to order navigate analytic
     */
    fun addItemsToOrderNavigate() {
        // Records the tap on the Review page that leads to adding items, with the addItems label;
        // addItemsNavigate records what happens on the add-items page itself.
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.ModifyOrder.Review,
                componentName = ComponentName.ModifyOrder,
                usageContext = UsageContext.Custom(CustomContext.addItems),
                exitApp = IsNotLeavingApp
            )
        )
    }

    /**
     * Add items to order screen load analytic
     */
    fun addItemsToOrderScreenLoad() {
        // A page-load event for the add-items page, separate from the navigation events that lead
        // to it.
        telemeter.record(
            InitAppScenario(AnalyticsPageName.ModifyOrder.AddItemsToOrder)
        )
    }

    /**
     * Add to modifiable cart
     * @param product EnrichedProduct
     * @param modalityType modality type
     * @param basketId basket id
     * @param orderId order id
     * @param index list position, zero based
     * @param initialAdd Boolean
     */
    fun addToModifyOrder(
        product: EnrichedProduct,
        modalityType: ModalityType,
        basketId: String,
        orderId: String,
        index: Int,
        initialAdd: Boolean,
        componentName: AddToCartComponentName,
        pageName: AnalyticsPageName,
        quantityDelta: Int = 1
    ) {
        // Delegates to buildAddToModifyCartScenario, which turns the zero-based index into a
        // one-based position. No category is passed, so the product is built with the null
        // default. A quantityDelta of 1 is used unless the caller gives another amount.
        telemeter.record(
            buildAddToModifyCartScenario(
                component = componentName,
                page = pageName,
                product = product,
                modalityType = modalityType,
                basketId = basketId,
                orderId = orderId,
                index = index,
                initialAdd = initialAdd,
                quantityDelta = quantityDelta
            )
        )
    }

    /**
     * View product analytic
     * @param product EnrichedProduct
     * @param category the selected category
     * @param component the component of the analytic
     */
    fun viewProduct(
        product: EnrichedProduct,
        category: String,
        component: ViewProductComponent
    ) {
        // Sends a one-product list built with false as the first flag, not-mega-event and
        // not-recipe markers, and the caller's category as selectedCategory; the page is always
        // AddItemsToOrder.
        telemeter.record(
            ViewProductScenario(
                pageName = AnalyticsPageName.ModifyOrder.AddItemsToOrder,
                componentName = component,
                products = listOf(product.viewProductAnalyticProduct(false, ProductMegaEvent.IsNotFromMegaEvent, ProductRecipe.IsNotRecipe, selectedCategory = category))
            )
        )
    }

    /**
     * Go to search
     */
    fun goToSearch() {
        // Uses the built-in Search context instead of a custom label.
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.ModifyOrder.AddItemsToOrder,
                componentName = ComponentName.AddItemsToOrder,
                usageContext = UsageContext.Search,
                exitApp = IsNotLeavingApp
            )
        )
    }

    /**
     * Display error screen
     * @param errorMessage error string
     * @param endpoint endpoint
     * @param responseCode response code
     */
    fun displayError(
        errorMessage: String,
        endpoint: String,
        responseCode: String,
        componentName: ComponentName
    ) {
        // The error category is always OrderHistory and the page is always AddItemsToOrder,
        // whatever component is passed; the list holds exactly one error built from the caller's
        // message, endpoint and response code.
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                componentName = componentName,
                pageName = AnalyticsPageName.ModifyOrder.AddItemsToOrder,
                listOf(
                    ErrorObject.CustomerFacingError(
                        errorCategory = ErrorCategory.OrderHistory,
                        message = errorMessage,
                        endpoint = endpoint,
                        responseCode = responseCode
                    )
                )
            )
        )
    }

    /**
     * Refresh on error screen
     */
    fun refreshOnError(componentName: ComponentName) {
        // Takes the same kind of componentName as displayError, so a refresh can be credited to
        // the component that showed the error.
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.ModifyOrder.AddItemsToOrder,
                componentName = componentName,
                usageContext = UsageContext.Custom(CustomContext.refresh),
                exitApp = IsNotLeavingApp
            )
        )
    }

    /**
     * iterate through purchase history items and get analytic item
     * @param items CartItem list of the order before modification
     * @param basketId basket id
     * @param details purchase details of the modified order
     */
    fun sendOrderCompleteAnalytic(
        pageName: AnalyticsPageName,
        items: List<CartItem>,
        basketId: String,
        details: PurchaseDetails
    ) {
        // Wraps the pre-modification cart items as OrderItems so they can be matched by id against
        // details.items.
        val previousOrderItems = items.map { OrderItem(it) }

        // For each item in the modified order, find looks up the old item with the same id and
        // gives null when the id is new. For example, with old ids A and B and new ids B and C, B
        // is paired with the old B and C with null.
        val analyticOrderItems = details.items.map { orderItem ->
            val previousOrderItem = previousOrderItems.find { it.id == orderItem.id }

            orderItem.modifyOrderAnalyticProduct(
                purchaseDetails = details,
                modifiedItem = previousOrderItem
            )
        }.filterNotNull()

        // Keeps the old items whose id appears nowhere in the modified order. In the A, B to B, C
        // example only A is kept. The check scans details.items once for each old item.
        val removedItems = previousOrderItems.filter {
            details.items.none { orderItem -> orderItem.id == it.id }
        }.map {
            // Removed items have no counterpart in the new order, so they are transformed with
            // modifiedItem set to null and justAdded set to true.
            it.modifyOrderAnalyticProduct(
                purchaseDetails = details,
                modifiedItem = null,
                justAdded = true
            )
        }.filterNotNull()

        // Sends one event holding the current items first and then the removed ones. The
        // fulfillment and the order number both come from the modified order's details.
        telemeter.record(
            ModifyOrderScenario(
                pageName = pageName,
                products = analyticOrderItems + removedItems,
                modificationType = UpdateOrder(basketId),
                fulfillment = details.toModifyOrderFulfillment(),
                orderNumber = details.orderSummary.orderNo
            )
        )
    }

    /**
     * send analytics on the confirm changes screen if the modal shows
     */
    fun sendDisplayAlertAnalytics(detail: DetailItem) {
        // The alert text joins the detail's cartTitle and cartMessage with a single space between
        // them.
        telemeter.record(
            DisplayAlertScenario(
                componentName = ComponentName.ModifyOrder,
                pageName = AnalyticsPageName.ModifyOrder.ConfirmChanges,
                message = Message("${detail.cartTitle} ${detail.cartMessage}"),
                alertType = Products
            )
        )
    }

    /**
     * Builds an add-to-cart event with exactly one product. Position is index plus one, so index 0
     * becomes position 1. postOrder carries the orderId so the add is tied to the existing order.
     * Filter and search are always marked as not used. The basket id type is derived from the
     * modality and basketId, and coupons are read from the product.
     */
    private fun buildAddToModifyCartScenario(
        component: AddToCartComponentName,
        page: AnalyticsPageName,
        product: EnrichedProduct,
        modalityType: ModalityType,
        basketId: String,
        orderId: String,
        index: Int,
        initialAdd: Boolean = false,
        category: String? = null,
        quantityDelta: Int = 1
    ): AddToCartScenario {
        return AddToCartScenario(
            componentName = component,
            pageName = page,
            products = listOf(
                product.toModifyAddToCartAnalyticsItem(
                    modality = modalityType,
                    alreadyIn = initialAdd,
                    category = category,
                    quantityDelta = quantityDelta
                )
            ),
            fulfillmentBasketIDType = modalityType.toFulfillmentBasketIDType(basketId),
            coupons = product.addToCartCouponsFromProduct(),
            position = index.inc(),
            postOrder = IsFromPostOrder(orderId),
            filter = IsNotFromFilter,
            search = IsNotFromSearch
        )
    }

    /**
     * Fills both modality arguments of addToCartAnalyticProduct with the same value and always
     * marks the product as not from a mega event and not a recipe. alreadyIn becomes the first
     * flag.
     */
    private fun EnrichedProduct.toModifyAddToCartAnalyticsItem(
        modality: ModalityType,
        alreadyIn: Boolean = false,
        category: String? = null,
        quantityDelta: Int = 1
    ): AddToCartProduct {
        return addToCartAnalyticProduct(
            alreadyIn,
            ProductMegaEvent.IsNotFromMegaEvent,
            modality,
            modality,
            quantityDelta,
            ProductRecipe.IsNotRecipe,
            selectedCategory = category
        )
    }

    /**
     * Builds and returns a ProductAnalytic without recording it. Unlike
     * buildAddToModifyCartScenario, adapterPos is passed on as it is, without adding one. The
     * basket type is always MODIFIABLE because these products belong to an order being modified.
     */
    fun getProductAnalytic(
        adapterPos: Int,
        basketId: String,
        orderNo: String,
        selectedCategory: String? = null
    ): ProductAnalytic {
        return ProductAnalytic.Builder().apply {
            withItemPosition(adapterPos)
            withBasketId(basketId)
            withBasketType(BasketType.MODIFIABLE)
            withOrderId(orderNo)
            withSelectedCategory(selectedCategory)
        }.build()
    }

    /**
     * Records one fallout event for the unresolved items. The counts are derived from the list
     * size and totalItemCount. For example, with 10 items in the cart and 3 unresolved, the event
     * has 3 availability-request products, 10 items in cart and 7 as the product count. The
     * subtraction is not clamped, so the caller must keep totalItemCount at least as large as the
     * list.
     */
    fun fireThirdPartyFalloutEvent(
        unresolvedItemWrapperList: List<ModifyFalloutItemWrapper>,
        totalItemCount: Int,
        basketId: String,
        modalityType: ModalityType
    ) {
        telemeter.record(
            UpdateItemAvailabilityScenario(
                pageName = modalityType.getModifyFalloutPageName(),
                componentName = UpdateItemAvailabilityComponent.ItemFallout,
                products = unresolvedItemWrapperList.toItemAvailabilityProducts(modalityType),
                basketId = basketId,
                totalAvailabilityRequestProductCount = unresolvedItemWrapperList.size,
                totalItemsInCartCount = totalItemCount,
                totalProductCount = totalItemCount.minus(unresolvedItemWrapperList.size)
            )
        )
    }

    /**
     * Records navigation away from the completion page under the ModifyConfirmation component,
     * with the caller's label wrapped as a custom context.
     */
    fun navigateHomeAnalytic(usageContext: String) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.ModifyOrder.Complete,
                componentName = ComponentName.ModifyConfirmation,
                usageContext = UsageContext.Custom(usageContext),
                exitApp = IsNotLeavingApp
            )
        )
    }

    /**
     * The message text is fixed. The MaxOrderQuantity alert carries a one-product list built from
     * the given cart item.
     */
    fun sendSubcomLimitAnalytics(cartItem: CartItem) {
        telemeter.record(
            DisplayAlertScenario(
                componentName = ComponentName.ModifyOrder,
                pageName = AnalyticsPageName.ModifyOrder.Review,
                message = Message("limited item more information"),
                alertType = MaxOrderQuantity(
                    products = listOf(
                        ProductAnalyticBuilder.buildDisplayAlertProductAnalyticForCartItem(cartItem)
                    )
                )
            )
        )
    }

    /**
     * Reports a release-modify failure on the Review page. The endpoint and response code are read
     * from failure.error, and ?.toString() keeps a missing response code as null instead of
     * turning it into text.
     */
    fun sendCustomerFacingErrorForReleaseModify(failure: ReleaseModifyState.Failure, message: String) {
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                componentName = ComponentName.ModifyOrder,
                pageName = AnalyticsPageName.ModifyOrder.Review,
                listOf(
                    CustomerFacingError(
                        errorCategory = ErrorCategory.Checkout,
                        message = message,
                        endpoint = failure.error.endpoint,
                        responseCode = failure.error.responseCode?.toString()
                    )
                )
            )
        )
    }

    /**
     * Reports a confirm-modify failure on the Payment page. Unlike the release case, the endpoint
     * and response code are read directly from the failure.
     */
    fun sendCustomerFacingErrorForConfirmModify(failure: ConfirmModifyState.Failure, message: String) {
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                componentName = ComponentName.ModifyOrder,
                pageName = AnalyticsPageName.ModifyOrder.Payment,
                listOf(
                    CustomerFacingError(
                        errorCategory = ErrorCategory.Checkout,
                        message = message,
                        endpoint = failure.endpoint,
                        responseCode = failure.responseCode?.toString()
                    )
                )
            )
        )
    }

    /**
     * Passes index through unchanged as the list position, while preferredSubSheetNavigate adds
     * one to its index.
     */
    fun chooseThisItemNavigate(index: Int) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Search.SubstituteProductSearch,
                componentName = ComponentName.InternalSearch,
                usageContext = UsageContext.Custom(CustomContext.chooseThisItem),
                exitApp = IsNotLeavingApp,
                listPosition = index
            )
        )
    }

    /**
     * Records on the Review page under the caller's component with the editSub label; the position
     * is index plus one, so 0 becomes 1.
     */
    fun preferredSubSheetNavigate(
        componentName: ComponentName,
        index: Int
    ) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.ModifyOrder.Review,
                componentName = componentName,
                usageContext = UsageContext.Custom(CustomContext.editSub),
                exitApp = IsNotLeavingApp,
                listPosition = index.inc()
            )
        )
    }

    /**
     * Same page and shape as preferredSubSheetNavigate, but with the chooseNow label and no list
     * position.
     */
    fun chooseItemNowNavigate(
        componentName: ComponentName
    ) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.ModifyOrder.Review,
                componentName = componentName,
                usageContext = UsageContext.Custom(CustomContext.chooseNow),
                exitApp = IsNotLeavingApp
            )
        )
    }

    /**
     * Records a natural search on the substitute-search page. couponsCount is passed as the
     * component's index, and productSearchId is a fixed literal. originalSearchTerm and
     * empathyQuery are always null.
     */
    fun sendSubstitutionSearchScenario(
        resultCount: Int,
        searchTerm: String,
        couponsCount: Int
    ) {
        telemeter.record(
            InternalSearchScenario(
                componentName = InternalSearchComponent.InternalSearch(productSearchId = "", index = couponsCount),
                usage = Search,
                pageName = AnalyticsPageName.Search.SubstituteProductSearch,
                resultCount = resultCount,
                searchTerm = searchTerm,
                originalSearchTerm = null,
                searchType = Natural,
                empathyQuery = null
            )
        )
    }

    /**
     * A page-load event for the substitute-search page, the counterpart of
     * addItemsToOrderScreenLoad for the add-items page.
     */
    fun substitutionsSearchPageLoaded() {
        telemeter.record(
            InitAppScenario(
                pageName = AnalyticsPageName.Search.SubstituteProductSearch
            )
        )
    }

    /**
     * Picks the fallout page for the modality; any modality other than PICKUP, DELIVERY or SHIP
     * falls back to the pickup fallout page.
     */
    private fun ModalityType.getModifyFalloutPageName(): AnalyticsPageName =
        when (this) {
            ModalityType.PICKUP -> AnalyticsPageName.ModifyOrder.ItemFalloutPickup
            ModalityType.DELIVERY -> AnalyticsPageName.ModifyOrder.ItemFalloutDelivery
            ModalityType.SHIP -> AnalyticsPageName.ModifyOrder.ItemFalloutShip
            else -> AnalyticsPageName.ModifyOrder.ItemFalloutPickup
        }

    /**
     * Maps each wrapper to one product, in list order. Every field except upc comes from the
     * wrapper's cartItem, and upc comes from the wrapper itself. All products get the single
     * modality passed in rather than one per item, and the unit price is converted to Double.
     */
    private fun List<ModifyFalloutItemWrapper>.toItemAvailabilityProducts(
        modalityType: ModalityType
    ): List<UpdateItemAvailabilityProduct> = map { falloutItemWrapper ->
        UpdateItemAvailabilityProduct(
            categoryIds = falloutItemWrapper.cartItem.categoryIds,
            categoryNames = falloutItemWrapper.cartItem.categoryNames,
            deliveryEligibility = falloutItemWrapper.cartItem.isDeliveryAvailable(),
            displayTitle = falloutItemWrapper.cartItem.title,
            cartQuantity = falloutItemWrapper.cartItem.cartQuantity,
            pickupEligibility = falloutItemWrapper.cartItem.isPickupAvailable(),
            productModality = modalityType.toAnalyticsModality(),
            promoUnitPriceOrRegularUnitPrice = falloutItemWrapper.cartItem.promoUnitPriceOrRegularUnitPrice.toDouble(),
            shipEligibility = falloutItemWrapper.cartItem.isShipAvailable(),
            upc = falloutItemWrapper.upc
        )
    }

    companion object {
        private const val incrementAmount = 1
        /**
         * The fixed list position that orderSummaryNavigate reports for the order summary entry.
         */
        private const val orderSummaryIndex = 1
    }
}
