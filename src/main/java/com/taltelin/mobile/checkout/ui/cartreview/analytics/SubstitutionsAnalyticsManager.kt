/*
 * Sends usage-analytics scenarios for the checkout substitutions step via AnalyticsManager, one
 * public method per user action or screen event. Each public method hands
 * sendScenarioAnalyticsOrLogError a block that builds one scenario, filling it from the passed
 * CartItem values and from private mappers. Those mappers read clickListCheckout.modalityType on
 * every call, and it is the only state the class shares across calls. Only PICKUP, DELIVERY and
 * SHIP are mapped; any other modality makes the page-name, fulfillment and product-modality
 * lookups throw IllegalStateException.
 */
package com.taltelin.mobile.checkout.ui.cartreview.analytics

import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.toAnalyticsCategoryIds
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewProductProductWeeklyAd
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddSpecialInstructionsComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddSpecialInstructionsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AllowSubstitutionsScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutFulfillmentMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueCheckoutScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewProductScenario
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.extensions.sendScenarioAnalyticsOrLogError
import com.taltelin.mobile.modality.ModalityType
import javax.inject.Inject

/**
 * This class is responsible for sending analytics when user interact with substitutions subscreen
 *
 */
class SubstitutionsAnalyticsManager @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val analyticsManager: AnalyticsManager
) {

    companion object {
        /**
         * Custom usage-context text attached only to the navigate-back event that
         * fireNavigateBackOnError sends after an order-creation failure.
         */
        private const val CREATE_ORDER_FAILURE_USAGE_CONTEXT = "return to previous page"
    }

    /**
     * Fire Sub Options Loaded event
     */
    fun fireSubScreenLoadedEvent() {
        // The scenario is built inside the block handed to sendScenarioAnalyticsOrLogError. Any
        // IllegalStateException from getPageName is therefore raised within that block, not
        // directly in this method's body.
        analyticsManager.sendScenarioAnalyticsOrLogError {
            InitAppScenario(
                pageName = getPageName()
            )
        }
    }

    /**
     * Fire Apply to all event
     *
     */
    fun fireAllowSubsAllEvent(allow: Boolean) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // The allow flag is passed straight through, so true and false give the same scenario
            // and component and differ only in allowSubs.
            AllowSubstitutionsScenario(
                ComponentName.CheckoutStep2,
                getPageName(),
                allowSubs = allow
            )
        }
    }

    /**
     * Fire view product event
     *
     * @param cartItem  Cart Item
     * @param index Index of cart item
     */
    fun fireViewProductEvent(cartItem: CartItem, index: Int) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // Sends a single-product list. The index is carried in the component, not the product,
            // so the caller must pass the item's position itself.
            ViewProductScenario(
                pageName = getPageName(),
                componentName = ViewProductComponent.CheckoutStep2(index),
                products = listOf(
                    buildAnalyticViewProduct(cartItem)
                )
            )
        }
    }

    /**
     * Fire Continue Checkout Event
     *
     * @param cartItems Items in cart.
     * @param basketId Id of the basket.
     */
    fun fireContinueCheckoutEvent(cartItems: List<CartItem>, basketId: String) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // Fulfillment method and page name both come from the current modality. For example,
            // DELIVERY yields ContinueCheckoutFulfillmentMethod.Delivery() with
            // AnalyticsPageName.Checkout.ReviewDeliveryOrder.
            ContinueCheckoutScenario(
                ContinueCheckoutComponent.Step2(
                    fulfillmentMethod = getFulfillmentMethod(),
                    basketId = basketId
                ),
                products = buildContinueCheckoutProductList(cartItems),
                pageName = getPageName()
            )
        }
    }

    /**
     * Fire Special instruction added event.
     *
     * @param cartItem Cart Item
     */
    fun fireSpecialInstructionsAdded(cartItem: CartItem) {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // Reports the item the instructions were added to, built by
            // buildSpecialInstructionAnalyticProductObject.
            AddSpecialInstructionsScenario(
                AddSpecialInstructionsComponent.CheckoutStep2,
                pageName = getPageName(),
                product = buildSpecialInstructionAnalyticProductObject(cartItem)
            )
        }
    }

    /**
     * Fire Navigate Back On Error.
     *
     */
    fun fireNavigateBackOnError() {
        analyticsManager.sendScenarioAnalyticsOrLogError {
            // Marks the navigation as staying inside the app, tagged with the OrderCreationFailure
            // component and the custom usage context above.
            StartNavigateScenario(
                pageName = getPageName(),
                component = ComponentName.OrderCreationFailure,
                usageContext = UsageContext.Custom(CREATE_ORDER_FAILURE_USAGE_CONTEXT),
                startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }

    private fun buildSpecialInstructionAnalyticProductObject(cartItem: CartItem): ProductValueBuilder.AddSpecialInstructionsProduct =
        ProductValueBuilder.AddSpecialInstructionsProduct(
            itemUpc = cartItem.upc,
            categoryName = cartItem.categoryNames,
            category = cartItem.categoryIds.map { it.toString() },
            itemDescription = cartItem.title,
            modality = getProductModality(),
            itemQty = cartItem.cartQuantity,
            deliveryEligible = cartItem.isDeliveryAvailable(),
            pickupEligible = cartItem.isPickupAvailable(),
            shipEligible = cartItem.isShipAvailable(),
            regularPrice = cartItem.promoUnitPriceOrRegularUnitPrice.toDouble()
        )

    /**
     * Builds the product for fireViewProductEvent. It is always tagged as not from a weekly ad and
     * not from a recipe, with isDemoProduct false and KPM IsNotMonetized.
     */
    private fun buildAnalyticViewProduct(cartItem: CartItem): ProductValueBuilder.ViewProductProduct {
        // couponCount falls back to 0 when couponDetails is null; a couponsCount of 3 is sent as
        // 3. yellowTag mirrors isPromoPriceAvailable, and marketplaceItem comes from
        // ProductAnalyticBuilder.isMarketPlaceItem.
        return ProductValueBuilder.ViewProductProduct(
            category = cartItem.categoryIds.map { it.toString() },
            categoryName = cartItem.categoryNames,
            itemDescription = cartItem.title,
            productWeeklyAd = ViewProductProductWeeklyAd.IsNotFromWeeklyAd(
                couponCount = cartItem.couponDetails?.couponsCount ?: 0,
                deliveryEligibility = getDeliveryEligibility(cartItem),
                isDemoProduct = false,
                megaEventProduct = getMegaEvent(cartItem),
                pickupEligibility = getPickupEligibility(cartItem),
                shipEligibility = getShipEligibility(cartItem),
                upc = cartItem.upc,
                yellowTag = cartItem.isPromoPriceAvailable,
                kpm = ProductKPM.IsNotMonetized
            ),
            fromRecipe = ProductRecipe.IsNotRecipe,
            marketplaceItem = ProductAnalyticBuilder.isMarketPlaceItem(cartItem)
        )
    }

    private fun getMegaEvent(cartItem: CartItem): ProductMegaEvent {
        // Returns IsNotFromMegaEvent for every item, whatever cartItem holds.
        return ProductMegaEvent.IsNotFromMegaEvent
    }

    private fun getDeliveryEligibility(cartItem: CartItem): DeliveryEligibility {
        // An eligible item carries its unit price. If delivery is available and
        // promoUnitPriceOrRegularUnitPrice is 2.49, the result is IsEligible(2.49); otherwise it
        // is IsNotEligible with no price.
        return if (cartItem.isDeliveryAvailable()) {
            DeliveryEligibility.IsEligible(cartItem.promoUnitPriceOrRegularUnitPrice.toDouble())
        } else DeliveryEligibility.IsNotEligible
    }

    private fun getPickupEligibility(cartItem: CartItem): PickupEligibility {
        // Same shape as getDeliveryEligibility, but keyed on isPickupAvailable.
        return if (cartItem.isPickupAvailable()) {
            PickupEligibility.IsEligible(cartItem.promoUnitPriceOrRegularUnitPrice.toDouble())
        } else PickupEligibility.IsNotEligible
    }

    private fun getShipEligibility(cartItem: CartItem): ShipEligibility {
        // Same shape again, keyed on isShipAvailable.
        return if (cartItem.isShipAvailable()) {
            ShipEligibility.IsEligible(cartItem.promoUnitPriceOrRegularUnitPrice.toDouble())
        } else ShipEligibility.IsNotEligible
    }

    private fun buildContinueCheckoutProductList(cartItems: List<CartItem>): List<ProductValueBuilder.ContinueCheckoutProduct> {
        // Maps items one-to-one and keeps their order, so an empty cart sends an empty product
        // list. getProductModality runs once per item, so a modality outside the three supported
        // ones throws on the first item.
        return cartItems.map { cartItem ->
            ProductValueBuilder.ContinueCheckoutProduct(
                upc = cartItem.upc,
                categoryNames = cartItem.categoryNames,
                categoryIDs = cartItem.toAnalyticsCategoryIds(),
                title = cartItem.title,
                modalityType = getProductModality(),
                quantity = cartItem.cartQuantity,
                isDeliveryAvailable = cartItem.isDeliveryAvailable(),
                isPickupAvailable = cartItem.isPickupAvailable(),
                isShipAvailable = cartItem.isShipAvailable(),
                price = cartItem.promoUnitPriceOrRegularUnitPrice.toDouble()
            )
        }
    }

    private fun getProductModality(): AnalyticsObject.ProductModality {
        // Reads the checkout's modality on every call, not once at construction, so events follow
        // any change to clickListCheckout.modalityType. The thrown message appends the unsupported
        // value.
        return when (clickListCheckout.modalityType) {
            ModalityType.PICKUP -> AnalyticsObject.ProductModality.Pickup
            ModalityType.DELIVERY -> AnalyticsObject.ProductModality.Delivery
            ModalityType.SHIP -> AnalyticsObject.ProductModality.Ship
            else -> throw IllegalStateException(
                "Not Supported Modality Type " + clickListCheckout.modalityType
            )
        }
    }

    private fun getFulfillmentMethod(): ContinueCheckoutFulfillmentMethod {
        // Only DELIVERY maps to a constructed instance, Delivery(); Pickup and Ship are referenced
        // directly.
        return when (clickListCheckout.modalityType) {
            ModalityType.PICKUP -> ContinueCheckoutFulfillmentMethod.Pickup
            ModalityType.DELIVERY -> ContinueCheckoutFulfillmentMethod.Delivery()
            ModalityType.SHIP -> ContinueCheckoutFulfillmentMethod.Ship
            else -> throw IllegalStateException(
                "Not Supported Modality Type " + clickListCheckout.modalityType
            )
        }
    }

    private fun getPageName(): AnalyticsPageName {
        // Every public fire method calls this, so an unsupported modality throws the same
        // exception for all of them. PICKUP gives ReviewPickupOrder, DELIVERY gives
        // ReviewDeliveryOrder, and SHIP gives ReviewShipOrder.
        return when (clickListCheckout.modalityType) {
            ModalityType.PICKUP -> AnalyticsPageName.Checkout.ReviewPickupOrder
            ModalityType.DELIVERY -> AnalyticsPageName.Checkout.ReviewDeliveryOrder
            ModalityType.SHIP -> AnalyticsPageName.Checkout.ReviewShipOrder
            else -> throw IllegalStateException(
                "Not Supported Modality Type " + clickListCheckout.modalityType
            )
        }
    }
}
