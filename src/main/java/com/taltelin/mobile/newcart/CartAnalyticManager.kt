/*
 * Turns cart-screen actions into analytics scenarios and hands each one, built inside a lambda, to
 * sendScenarioAnalyticsOrLogError with the injected AnalyticsManager. Public fire methods take a
 * cart tab, items, basket id or modality. Private helpers map a CartTabType or ModalityType to
 * page names, component names and product modalities, and convert cart items into
 * ProductValueBuilder records. The class holds no state beyond the manager; only
 * fireMoveItemsCompleted sends two events, in a fixed order. Many mappers throw
 * IllegalStateException for tabs or modalities they do not cover, and those throws happen while
 * the scenario is being built.
 */
package com.taltelin.mobile.newcart

import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.toFulfillmentBasketIDType
import com.taltelin.mobile.analytics.events.transforms.viewProductAnalyticProduct
import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.minimumQuantity
import com.taltelin.mobile.analytics.toAnalyticsCategoryIds
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.AddToListInput
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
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
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ItemType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveItComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.RemoveItScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectProductModalityComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectProductModalityScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ShareItemsComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ShareItemsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateItemAvailabilityComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdateItemAvailabilityScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCartScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewLeftoversComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewLeftoversScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.UnresolvedCartItem
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.newcart.ui.tabs.CartTabType

import javax.inject.Inject

/**
 * Class for communicating with the analytics manager.
 */
class CartAnalyticManager @Inject constructor(private val analyticsManager: AnalyticsManager) {

    /**
     * Fire cart page loaded event for a tab
     */
    fun fireCartPageLoadedEvent(cartTabType: CartTabType) {
        // The scenario is constructed inside the lambda rather than before the call, so the
        // page-name lookup runs as part of the send; every fire method in this class follows the
        // same pattern.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            InitAppScenario(
                pageName = getPageName(cartTabType)
            )
        }
    }

    /**
     * Fire switch cart tab event when switching from one cart tab to another
     */
    fun fireSwitchCartTabEvent(currentCartTab: CartTabType, newCartTab: CartTabType) {
        // Page and component describe the tab being left, while the destination tab appears only
        // as its title in the custom nav type; switching from PICKUP to SHIP reports PickupCart
        // with the ship tab's title as the label.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            StartNavigateScenario(
                pageName = getPageName(currentCartTab),
                componentName = getComponentName(currentCartTab),
                navType = UsageContext.Custom(newCartTab.title),
                exitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Fire navigate to search page event from a cart tab
     */
    fun fireNavigateToSearchEvent(cartTabType: CartTabType) {
        // Same navigation shape as a tab switch, but with the fixed Search usage context instead
        // of a custom label, and it works from any of the four tabs.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            StartNavigateScenario(
                pageName = getPageName(cartTabType),
                componentName = getComponentName(cartTabType),
                navType = UsageContext.Search,
                exitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Reports the tap on the move-items link as a navigation that stays in the app; linkText is
     * sent verbatim as the custom nav type, and page and component come from the current tab, both
     * of which are mapped for every tab.
     */
    fun fireMoveItemsSelected(
        cartTabType: CartTabType,
        linkText: String
    ) {
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            StartNavigateScenario(
                pageName = getPageName(cartTabType),
                componentName = getComponentName(cartTabType),
                navType = UsageContext.Custom(linkText),
                exitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Reports the result of moving items out of a cart tab: first a modality-selection event for
     * the moved items, then, only when some stayed behind, an availability-update event for those.
     * With 3 moved and 2 left, the first event has a product count of 3 and the second reports 2
     * requested, 2 products and 5 items in the cart.
     */
    fun fireMoveItemsCompleted(
        cartTabType: CartTabType,
        basketId: String,
        itemsMoved: List<CartItem>,
        itemsLeft: List<CartItem>
    ) {
        // The component comes from getSelectProductComponentName and each product's modalities
        // from getMoveProducts, so an UNRESOLVED tab throws while building this first event.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            SelectProductModalityScenario(
                pageName = getPageName(cartTabType),
                componentName = getSelectProductComponentName(cartTabType),
                basketId = basketId,
                products = getMoveProducts(cartTabType, itemsMoved),
                totalProductCount = itemsMoved.size
            )
        }

        // An empty itemsLeft list skips the second event entirely; for a SHIP tab with items left
        // over, the second event's component lookup throws, because
        // getUpdateAvailabilityComponentName maps only PICKUP and DELIVERY.
        if (itemsLeft.isNotEmpty()) {
            sendScenarioAnalyticsOrLogError(analyticsManager) {
                // The in-cart total is the sum of both lists, counting moved and remaining items
                // together, while the two other counts cover only the remaining items.
                UpdateItemAvailabilityScenario(
                    pageName = getPageName(cartTabType),
                    componentName = getUpdateAvailabilityComponentName(cartTabType),
                    products = getUpdateAvailabilityProducts(cartTabType, itemsLeft),
                    basketId = basketId,
                    totalAvailabilityRequestProductCount = itemsLeft.size,
                    totalItemsInCartCount = itemsLeft.size + itemsMoved.size,
                    totalProductCount = itemsLeft.size
                )
            }
        }
    }

    /**
     * Fire update item quantity event when the quantity of an item changes
     */
    fun fireUpdateItemAnalytic(
        cartTabType: CartTabType,
        cartItem: CartItem,
        basketId: String,
        currentModalityType: ModalityType,
        quantityDelta: Int
    ) {
        // Builds a single product carrying quantityDelta, combines the basket id with the current
        // modality through toFulfillmentBasketIDType, and sets the search, filter and post-order
        // flags to their not-from variants for every update; an UNRESOLVED tab throws in
        // getCartComponentName.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            AddToCartScenario(
                componentName = getCartComponentName(cartTabType),
                pageName = getPageName(cartTabType),
                products = listOf(getAddToCartProduct(cartItem, currentModalityType, quantityDelta)),
                basketId = toFulfillmentBasketIDType(currentModalityType, basketId),
                search = AddToCartSearch.IsNotFromSearch,
                filter = AddToCartFilter.IsNotFromFilter,
                postOrder = AddToCartPostOrder.IsNotFromPostOrder
            )
        }
    }

    /**
     * Fire share cart event
     */
    fun fireShareCartAnalytic(cartTabType: CartTabType, cartItems: List<CartItem>) {
        // The event carries the tab's page and a Cart share type with a tab-specific component but
        // no product list; an UNRESOLVED tab throws in getShareItemsComponent.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            ShareItemsScenario(
                shareEventType = AnalyticsObject.ShareEventType.Cart(
                    shareItemsComponent = getShareItemsComponent(cartTabType)
                ),
                pageName = getPageName(cartTabType)
            )
        }
    }

    /**
     * Fire delete item event for items removed from the cart
     */
    fun fireDeleteAllAnalytic(
        cartTabType: CartTabType,
        modalityType: ModalityType,
        cartItems: List<EnrichedProduct>
    ) {
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            // Both getPageName and getRemoveComponent map every tab. The leftovers tab sends the
            // bare ItemType.Leftovers marker without reading cartItems or modalityType, while the
            // other tabs list every removed product.
            RemoveItScenario(
                pageName = getPageName(cartTabType),
                componentName = getRemoveComponent(cartTabType),
                products = if (cartTabType == CartTabType.UNRESOLVED) // For leftovers tab
                    ItemType.Leftovers
                else {
                    // Each removed product is described using modalityType, so a modality outside
                    // PICKUP, DELIVERY and SHIP throws in getProductModality while the list is
                    // built.
                    ItemType.CartItem(
                        products = getRemoveItems(cartItems, modalityType)
                    )
                }
            )
        }
    }

    /**
     * Fire add to list event from leftovers tab
     */
    fun fireAddToListAnalytic(
        unresolvedCartItem: CartItem,
        modalityType: ModalityType
    ) {
        // Page and component are fixed to Leftovers regardless of caller; the two trailing unnamed
        // nulls fill the scenario's next two parameters by position, after the named arguments.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            AddToListScenario(
                addToListEvent = AddToListEvent.AddToList,
                componentName = AddToListComponentName.Leftovers,
                pageName = AnalyticsPageName.CartAndList.Leftovers,
                products = listOf(
                    getAddToListProduct(
                        unresolvedCartItem,
                        modalityType
                    )
                ),
                search = AddToListSearch.IsNotFromSearch,
                filter = AddToListFilter.IsNotFromFilter,
                postOrder = AddToListPostOrder.IsNotFromPostOrder,
                weeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
                null,
                null
            )
        }
    }

    /**
     * Fire view item page event for an item in the cart
     */
    fun fireViewPdpAnalytic(cartTabType: CartTabType, cartItem: CartItem) {
        // Tabs other than pickup, delivery and ship throw in getViewProductComponent; the single
        // product is built by viewProductAnalyticProduct with the ecommerce, mega-event and recipe
        // flags all off.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            ViewProductScenario(
                pageName = getPageName(cartTabType),
                componentName = getViewProductComponent(cartTabType),
                product = listOf(
                    cartItem.viewProductAnalyticProduct(
                        isEcommItem = false,
                        megaEvent = ProductMegaEvent.IsNotFromMegaEvent,
                        recipe = ProductRecipe.IsNotRecipe
                    )
                )
            )
        }
    }

    /**
     * Fire navigate to modality selection event
     */
    fun fireNavigateToModalitySelectionEvent(cartTabType: CartTabType, buttonText: String) {
        // Sends the button label as a custom usage context; page and component come from the tab,
        // and both are mapped for all four tabs.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            StartNavigateScenario(
                pageName = getPageName(cartTabType),
                componentName = getComponentName(cartTabType),
                navType = UsageContext.Custom(buttonText),
                exitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    /**
     * Fire view leftover items event with the given page and component
     */
    fun fireViewLeftoversOnLaunch(
        pageName: AnalyticsPageName,
        viewLeftoversComponent: ViewLeftoversComponent,
        unresolvedCartItems: List<UnresolvedCartItem>
    ) {
        // The caller chooses page and component directly, so this path does not depend on a tab
        // mapping, unlike fireViewLeftoversFromCart, which derives both from the tab the user
        // left.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            ViewLeftoversScenario(
                pageName = pageName,
                componentName = viewLeftoversComponent,
                products = getViewLeftoverProducts(unresolvedCartItems)
            )
        }
    }

    /**
     * Fire view leftover event when coming to leftovers from another cart tab
     */
    fun fireViewLeftoversFromCart(
        comingFromTab: CartTabType,
        unresolvedCartItems: List<UnresolvedCartItem>
    ) {
        // comingFromTab is the tab the user left; UNRESOLVED throws in getViewLeftoversComponent,
        // even though getPageName would accept it.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            ViewLeftoversScenario(
                pageName = getPageName(comingFromTab),
                componentName = getViewLeftoversComponent(comingFromTab),
                products = getViewLeftoverProducts(unresolvedCartItems)
            )
        }
    }

    /**
     * Maps the originating cart tab to the leftovers-view component; UNRESOLVED reaches the else
     * branch and throws, so callers must pass one of the three cart tabs.
     */
    private fun getViewLeftoversComponent(comingFromTab: CartTabType): ViewLeftoversComponent {
        return when (comingFromTab) {
            CartTabType.PICKUP -> ViewLeftoversComponent.PickupCart
            CartTabType.DELIVERY -> ViewLeftoversComponent.DeliveryCart
            CartTabType.SHIP -> ViewLeftoversComponent.ShipCart
            else -> {
                throw IllegalStateException(
                    "Can't view leftovers from leftovers..."
                )
            }
        }
    }

    /**
     * Fire select product modality event for a leftover item
     */
    fun fireSelectProductModality(
        basketId: String,
        unresolvedCartItem: CartItem,
        fromTabType: CartTabType,
        moveToTab: CartTabType
    ) {
        // Exactly one leftover item is reported, so totalProductCount is fixed at 1; the page
        // comes from fromTabType while the component is always Leftovers.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            SelectProductModalityScenario(
                pageName = getPageName(fromTabType),
                componentName = SelectProductModalityComponent.Leftovers,
                basketId = basketId,
                products = listOf(
                    getSelectProductModalityProduct(unresolvedCartItem, moveToTab)
                ),
                totalProductCount = 1
            )
        }
    }

    /**
     * Fire view cart page event
     */
    fun fireViewCart(
        pageName: AnalyticsPageName,
        viewCartComponent: ViewCartComponent,
        cartItems: List<CartItem>,
        basketId: String,
        modalityType: ModalityType
    ) {
        // Each product's modality comes from the item's own fulfillment, not from modalityType,
        // which only types the basket id; an item whose fulfillment maps outside pickup, delivery
        // or ship throws.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            ViewCartScenario(
                pageName = pageName,
                componentName = viewCartComponent,
                products = getViewCartProducts(cartItems),
                basketId = toFulfillmentBasketIDType(modalityType, basketId)
            )
        }
    }

    /**
     * Remove seasonal item event is fired from cart by removing seasonal item
     */
    fun fireRemoveSeasonalItem(seasonalItem: CartItem, cartTabType: CartTabType) {
        // Only the UPC is sent, wrapped as a one-element EmptyProduct list; title, price and
        // eligibility are not included. The component comes from getRemoveIdComponentName, which
        // maps every tab.
        sendScenarioAnalyticsOrLogError(analyticsManager) {
            RemoveItScenario(
                pageName = getPageName(cartTabType),
                componentName = getRemoveIdComponentName(cartTabType),
                products = ItemType.EmptyProduct(listOf(seasonalItem.upc))
            )
        }
    }

    /**
     * Produces one ViewCartProduct per item in list order, turning each category id into a string;
     * an empty list yields an empty product list.
     */
    private fun getViewCartProducts(cartItems: List<CartItem>): List<ProductValueBuilder.ViewCartProduct> {
        return cartItems.map { cartItem: CartItem ->
            ProductValueBuilder.ViewCartProduct(
                categoryIds = cartItem.categoryIds.map { it.toString() },
                categoryNames = cartItem.categoryNames,
                deliveryEligibility = cartItem.isDeliveryAvailable(),
                displayTitle = cartItem.displayTitle,
                cartQuantity = cartItem.cartQuantity,
                pickupEligibility = cartItem.isPickupAvailable(),
                productModality = getProductModality(cartItem),
                promoUnitPriceOrRegularUnitPrice = cartItem.promoUnitPriceOrRegularUnitPrice.toDouble(),
                shipEligibility = cartItem.isShipAvailable(),
                upc = cartItem.upc,
                marketplaceItem = getSellerInfo(cartItem)
            )
        }
    }

    /**
     * A null sellerInfo marks the item as not a marketplace item; otherwise the seller's name is
     * carried in IsMarketplaceItem.
     */
    private fun getSellerInfo(cartItem: CartItem): AnalyticsObject.MarketplaceItem {
        return cartItem.sellerInfo?.let { sellerInfo -> AnalyticsObject.MarketplaceItem.IsMarketplaceItem(sellerInfo.name) }
            ?: AnalyticsObject.MarketplaceItem.IsNotMarketplaceItem
    }

    /**
     * The lambda parameter shadows the list parameter of the same name, so inside the lambda it is
     * one item. Leftover records use quantity instead of cartQuantity, pass category ids
     * unconverted and have no product modality.
     */
    private fun getViewLeftoverProducts(unresolvedCartItem: List<UnresolvedCartItem>): List<ProductValueBuilder.ViewLeftoversProduct> {
        return unresolvedCartItem.map { unresolvedCartItem ->
            ProductValueBuilder.ViewLeftoversProduct(
                categoryIds = unresolvedCartItem.categoryIds,
                categoryNames = unresolvedCartItem.categoryNames,
                deliveryEligibility = unresolvedCartItem.isDeliveryAvailable(),
                displayTitle = unresolvedCartItem.displayTitle,
                quantity = unresolvedCartItem.quantity,
                pickupEligibility = unresolvedCartItem.isPickupAvailable(),
                promoUnitPriceOrRegularUnitPrice = unresolvedCartItem.promoUnitPriceOrRegularUnitPrice.toDouble(),
                shipEligibility = unresolvedCartItem.isShipAvailable(),
                upc = unresolvedCartItem.upc
            )
        }
    }

    /**
     * One of three getProductModality overloads, keyed by CartItem, ModalityType or CartTabType.
     * This one reads the item's own fulfillment through itemFulfillmentToModalityType, and any
     * result other than the three cart modalities throws with the raw itemFulfillment in the
     * message.
     */
    private fun getProductModality(cartItem: CartItem): AnalyticsObject.ProductModality {
        return when (cartItem.itemFulfillmentToModalityType()) {
            ModalityType.DELIVERY -> {
                AnalyticsObject.ProductModality.Delivery
            }
            ModalityType.PICKUP -> {
                AnalyticsObject.ProductModality.Pickup
            }
            ModalityType.SHIP -> {
                AnalyticsObject.ProductModality.Ship
            }
            else -> throw IllegalStateException(
                "Can not have a itemFulfillment of " + cartItem.itemFulfillment + " in cart"
            )
        }
    }

    /**
     * Only the three cart tabs can receive quantity updates; UNRESOLVED reaches the else branch
     * and throws.
     */
    private fun getCartComponentName(cartTabType: CartTabType): AddToCartComponentName {
        return when (cartTabType) {
            CartTabType.PICKUP -> AddToCartComponentName.PickupCart
            CartTabType.DELIVERY -> AddToCartComponentName.DeliveryCart
            CartTabType.SHIP -> AddToCartComponentName.ShipCart
            else -> throw IllegalStateException(
                "Can not make item updates on $cartTabType"
            )
        }
    }

    /**
     * Each of the three eligibility fields probes its own modality and uses that modality's price;
     * a null price becomes 0.0, so an eligible item with no price is reported as eligible at 0.0.
     * The headline unit price and the promo flag use the passed modalityType instead.
     */
    private fun getRemoveItems(cartItems: List<EnrichedProduct>, modalityType: ModalityType):
        List<ProductValueBuilder.RemoveItProduct> {
            return cartItems.map { product ->
                ProductValueBuilder.RemoveItProduct(
                    categoryIds = product.toAnalyticsCategoryIds(),
                    categoryNames = product.categoryNames,
                    deliveryEligibility = if (product.isDeliveryAvailable()) {
                        DeliveryEligibility.IsEligible(
                            price = product
                                .getPromoPriceValue(ModalityType.DELIVERY)
                                ?.toDouble() ?: 0.0
                        )
                    } else {
                        DeliveryEligibility.IsNotEligible
                    },
                    displayTitle = product.displayTitle,
                    cartQuantity = product.getEnrichedProductCartQuantity(),
                    pickupEligibility = if (product.isPickupAvailable()) {
                        PickupEligibility.IsEligible(
                            price = product
                                .getPromoPriceValue(ModalityType.PICKUP)
                                ?.toDouble() ?: 0.0
                        )
                    } else {
                        PickupEligibility.IsNotEligible
                    },
                    productModality = getProductModality(modalityType),
                    promoUnitPriceOrRegularUnitPrice = product
                        .getPromoPriceValue(modalityType)
                        .toDouble(),
                    shipEligibility = if (product.isShipAvailable()) {
                        ShipEligibility.IsEligible(
                            price = product
                                .getPromoPriceValue(ModalityType.SHIP)
                                ?.toDouble() ?: 0.0
                        )
                    } else {
                        ShipEligibility.IsNotEligible
                    },
                    upc = product.upc,
                    promoAvailable = product.isPromoPriceAvailable(modalityType)
                )
            }
        }

    /**
     * Reads the quantity from the product's concrete type; UnresolvedCartItem is tested first, so
     * a value matching both types reports quantity, and any other EnrichedProduct reports 0.
     */
    private fun EnrichedProduct.getEnrichedProductCartQuantity() = when (this) {
        is UnresolvedCartItem -> quantity
        is CartItem -> cartQuantity
        else -> 0
    }

    /**
     * Two modalities are passed: modalityType is the item's own fulfillment and productModality
     * the currently selected one. quantityDelta is forwarded unchanged, and the ecommerce,
     * mega-event and recipe flags are all off.
     */
    private fun getAddToCartProduct(
        cartItem: CartItem,
        currentModalityType: ModalityType,
        quantityDelta: Int
    ): ProductValueBuilder.AddToCartProduct {
        return cartItem.addToCartAnalyticProduct(
            isEcommItem = false,
            megaEvent = ProductMegaEvent.IsNotFromMegaEvent,
            modalityType = cartItem.itemFulfillmentToModalityType(),
            productModality = currentModalityType,
            quantityDelta = quantityDelta,
            recipe = ProductRecipe.IsNotRecipe
        )
    }

    /**
     * Product detail views are mapped only for the three cart tabs; UNRESOLVED throws.
     */
    private fun getViewProductComponent(cartTabType: CartTabType): ViewProductComponent {
        return when (cartTabType) {
            CartTabType.PICKUP -> ViewProductComponent.PickupCart
            CartTabType.DELIVERY -> ViewProductComponent.DeliveryCart
            CartTabType.SHIP -> ViewProductComponent.ShipCart
            else -> {
                throw IllegalStateException("Can not view PDP for $cartTabType")
            }
        }
    }

    /**
     * Every product takes its modality from the tab rather than its own fulfillment, and its price
     * from promoPriceValue; UNRESOLVED throws in getProductModality.
     */
    private fun getUpdateAvailabilityProducts(
        cartTabType: CartTabType,
        items: List<CartItem>
    ): List<ProductValueBuilder.UpdateItemAvailabilityProduct> {
        return items.map { item ->
            ProductValueBuilder.UpdateItemAvailabilityProduct(
                categoryIds = item.categoryIds,
                categoryNames = item.categoryNames,
                deliveryEligibility = item.isDeliveryAvailable(),
                displayTitle = item.displayTitle,
                cartQuantity = item.cartQuantity,
                pickupEligibility = item.isPickupAvailable(),
                productModality = getProductModality(cartTabType),
                promoUnitPriceOrRegularUnitPrice = item.promoPriceValue.toDouble(),
                shipEligibility = item.isShipAvailable(),
                upc = item.upc
            )
        }
    }

    /**
     * For each moved item, the from-modality is the tab's own and the to-modality comes from
     * getMoveToProductModality: from the pickup tab that is Pickup to Delivery, and from the ship
     * tab Ship to Ship.
     */
    private fun getMoveProducts(
        cartTabType: CartTabType,
        items: List<CartItem>
    ): List<ProductValueBuilder.SelectProductModalityProduct> {
        return items.map { item ->
            ProductValueBuilder.SelectProductModalityProduct(
                categoryIds = item.toAnalyticsCategoryIds(),
                categoryNames = item.categoryNames,
                displayTitle = item.displayTitle,
                moveFromModality = getProductModality(cartTabType),
                moveToModality = getMoveToProductModality(cartTabType),
                quantity = item.cartQuantity,
                deliveryEligibility = item.isDeliveryAvailable(),
                pickupEligibility = item.isPickupAvailable(),
                promoUnitPriceOrRegularUnitPrice = item.promoPriceValue.toDouble(),
                shipEligibility = item.isShipAvailable(),
                upc = item.upc
            )
        }
    }

    /**
     * moveFromModality is always Unavailable for this single item, and the destination is computed
     * from moveToTab through getMoveToProductModality.
     */
    private fun getSelectProductModalityProduct(
        unresolvedCartItem: CartItem,
        moveToTab: CartTabType
    ): ProductValueBuilder.SelectProductModalityProduct {
        return ProductValueBuilder.SelectProductModalityProduct(
            categoryIds = unresolvedCartItem.toAnalyticsCategoryIds(),
            categoryNames = unresolvedCartItem.categoryNames,
            displayTitle = unresolvedCartItem.displayTitle,
            moveFromModality = AnalyticsObject.ProductModality.Unavailable,
            moveToModality = getMoveToProductModality(moveToTab),
            quantity = unresolvedCartItem.cartQuantity,
            deliveryEligibility = unresolvedCartItem.isDeliveryAvailable(),
            pickupEligibility = unresolvedCartItem.isPickupAvailable(),
            promoUnitPriceOrRegularUnitPrice = unresolvedCartItem.promoPriceValue.toDouble(),
            shipEligibility = unresolvedCartItem.isShipAvailable(),
            upc = unresolvedCartItem.upc
        )
    }

    /**
     * Eligibility is read from fulfillmentOptions by matching the string form of FulfillmentType
     * values: HOME_DELIVERY for delivery, CURBSIDE for pickup and SHIP for ship. Each eligible
     * modality gets its own price, or 0.0 when that price is null. Unlike the other builders here,
     * isEcommItem is true, and minQuantity follows currentModalityType.
     */
    private fun getAddToListProduct(
        unresolvedCartItem: CartItem,
        currentModalityType: ModalityType
    ): ProductValueBuilder.AddToListProduct {
        return ProductValueBuilder.AddToListProduct(
            displayTitle = unresolvedCartItem.displayTitle,
            product = AddToListInput.Product(
                categoryIds = unresolvedCartItem.categoryIds,
                categoryNames = unresolvedCartItem.categoryNames,
                deliveryEligibility = if (unresolvedCartItem.fulfillmentOptions.contains(
                        FulfillmentType.HOME_DELIVERY.toString()
                    )
                ) {
                    DeliveryEligibility.IsEligible(
                        price = unresolvedCartItem
                            .getPromoUnitPriceOrRegularUnitPrice(ModalityType.DELIVERY)
                            ?.toDouble() ?: 0.0
                    )
                } else {
                    DeliveryEligibility.IsNotEligible
                },
                isAdAvailable = false,
                isEcommItem = true,
                isKpmItem = ProductKPM.IsNotMonetized,
                megaEvent = ProductMegaEvent.IsNotFromMegaEvent,
                minQuantity = unresolvedCartItem.minimumQuantity(currentModalityType),
                quantityAddedByUser = unresolvedCartItem.cartQuantity,
                pickupEligibility = if (unresolvedCartItem.fulfillmentOptions.contains(
                        FulfillmentType.CURBSIDE.toString()
                    )
                ) {
                    PickupEligibility.IsEligible(
                        price = unresolvedCartItem
                            .getPromoUnitPriceOrRegularUnitPrice(ModalityType.PICKUP)
                            ?.toDouble() ?: 0.0
                    )
                } else {
                    PickupEligibility.IsNotEligible
                },
                promoUnitPriceOrRegularUnitPrice = unresolvedCartItem.promoPriceValue.toDouble(),
                shipEligibility = if (unresolvedCartItem.fulfillmentOptions.contains(
                        FulfillmentType.SHIP.toString()
                    )
                ) {
                    ShipEligibility.IsEligible(
                        price = unresolvedCartItem
                            .getPromoUnitPriceOrRegularUnitPrice(ModalityType.SHIP)
                            ?.toDouble() ?: 0.0
                    )
                } else {
                    ShipEligibility.IsNotEligible
                },
                upc = unresolvedCartItem.upc,
                isPromoAvailable = unresolvedCartItem.isPromoPriceAvailable
            ),
            recipe = ProductRecipe.IsNotRecipe
        )
    }

    /**
     * The ModalityType overload; anything but PICKUP, DELIVERY or SHIP throws and names the value
     * in the message.
     */
    private fun getProductModality(modalityType: ModalityType): AnalyticsObject.ProductModality {
        return when (modalityType) {
            ModalityType.PICKUP -> {
                AnalyticsObject.ProductModality.Pickup
            }
            ModalityType.DELIVERY -> {
                AnalyticsObject.ProductModality.Delivery
            }
            ModalityType.SHIP -> {
                AnalyticsObject.ProductModality.Ship
            }
            else -> throw IllegalStateException(
                "Invalid modality type for cart $modalityType"
            )
        }
    }

    /**
     * The CartTabType overload, used by the move and availability builders, so those reject the
     * leftovers tab by throwing.
     */
    private fun getProductModality(cartTabType: CartTabType): AnalyticsObject.ProductModality {
        return when (cartTabType) {
            CartTabType.PICKUP -> AnalyticsObject.ProductModality.Pickup
            CartTabType.DELIVERY -> AnalyticsObject.ProductModality.Delivery
            CartTabType.SHIP -> AnalyticsObject.ProductModality.Ship
            else -> throw IllegalStateException(
                "Can not perform move for $cartTabType"
            )
        }
    }

    // Pickup items move to delivery and delivery items to pickup; ship stays ship
    private fun getMoveToProductModality(cartTabType: CartTabType): AnalyticsObject.ProductModality {
        // UNRESOLVED throws here as well, so the destination of a move must be one of the three
        // cart tabs.
        return when (cartTabType) {
            CartTabType.PICKUP -> AnalyticsObject.ProductModality.Delivery
            CartTabType.DELIVERY -> AnalyticsObject.ProductModality.Pickup
            CartTabType.SHIP -> AnalyticsObject.ProductModality.Ship
            else -> throw IllegalStateException(
                "Can not perform move for $cartTabType"
            )
        }
    }

    /**
     * The when has no else branch, so it must cover every CartTabType; adding a tab value stops
     * compilation until it is mapped here, and the same holds for getComponentName,
     * getRemoveIdComponentName and getPageName.
     */
    private fun getRemoveComponent(cartTabType: CartTabType): RemoveItComponent {
        return when (cartTabType) {
            CartTabType.PICKUP -> RemoveItComponent.PickupCart
            CartTabType.DELIVERY -> RemoveItComponent.DeliveryCart
            CartTabType.SHIP -> RemoveItComponent.ShipCart
            CartTabType.UNRESOLVED -> RemoveItComponent.Leftovers
        }
    }

    /**
     * Sharing is mapped only for the three cart tabs; UNRESOLVED throws.
     */
    private fun getShareItemsComponent(cartTabType: CartTabType): ShareItemsComponent {
        return when (cartTabType) {
            CartTabType.PICKUP -> ShareItemsComponent.PickupCart
            CartTabType.DELIVERY -> ShareItemsComponent.DeliveryCart
            CartTabType.SHIP -> ShareItemsComponent.ShipCart
            else -> throw IllegalStateException(
                "Can not perform share for $cartTabType"
            )
        }
    }

    /**
     * Only PICKUP and DELIVERY are mapped; SHIP and UNRESOLVED both throw, so an availability
     * event can be built only for those two tabs.
     */
    private fun getUpdateAvailabilityComponentName(cartTabType: CartTabType): UpdateItemAvailabilityComponent {
        return when (cartTabType) {
            CartTabType.PICKUP -> UpdateItemAvailabilityComponent.PickupCart
            CartTabType.DELIVERY -> UpdateItemAvailabilityComponent.DeliveryCart
            else -> throw IllegalStateException(
                "Can not perform move for $cartTabType"
            )
        }
    }

    /**
     * Covers all three cart tabs, including SHIP, unlike the availability mapping; UNRESOLVED
     * throws.
     */
    private fun getSelectProductComponentName(cartTabType: CartTabType): SelectProductModalityComponent {
        return when (cartTabType) {
            CartTabType.PICKUP -> SelectProductModalityComponent.PickupCart
            CartTabType.DELIVERY -> SelectProductModalityComponent.DeliveryCart
            CartTabType.SHIP -> SelectProductModalityComponent.ShipCart
            else -> throw IllegalStateException(
                "Can not perform move for $cartTabType"
            )
        }
    }

    /**
     * The generic component name used by the navigation events; every tab, including UNRESOLVED,
     * maps to a value.
     */
    private fun getComponentName(cartTabType: CartTabType): ComponentName {
        return when (cartTabType) {
            CartTabType.PICKUP -> ComponentName.PickupCart
            CartTabType.DELIVERY -> ComponentName.DeliveryCart
            CartTabType.SHIP -> ComponentName.ShipCart
            CartTabType.UNRESOLVED -> ComponentName.Leftovers
        }
    }

    /**
     * Produces the same mapping as getRemoveComponent and is used for seasonal-item removal.
     */
    private fun getRemoveIdComponentName(cartTabType: CartTabType): RemoveItComponent {
        return when (cartTabType) {
            CartTabType.PICKUP -> RemoveItComponent.PickupCart
            CartTabType.DELIVERY -> RemoveItComponent.DeliveryCart
            CartTabType.SHIP -> RemoveItComponent.ShipCart
            CartTabType.UNRESOLVED -> RemoveItComponent.Leftovers
        }
    }

    /**
     * The return type is narrowed to CartAndList, so every page reported from a tab is a
     * cart-and-list page, with a distinct page for each of the four tabs.
     */
    private fun getPageName(cartTabType: CartTabType): AnalyticsPageName.CartAndList {
        return when (cartTabType) {
            CartTabType.PICKUP -> AnalyticsPageName.CartAndList.PickupCart
            CartTabType.DELIVERY -> AnalyticsPageName.CartAndList.DeliveryCart
            CartTabType.SHIP -> AnalyticsPageName.CartAndList.ShipCart
            CartTabType.UNRESOLVED -> AnalyticsPageName.CartAndList.Leftovers
        }
    }
}
