package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * The fulfillment a cart basket is for.
 */
sealed class CartBasketFulfillmentMethod(val value: String) {
    object Pickup : CartBasketFulfillmentMethod("pickup")
    object Delivery : CartBasketFulfillmentMethod("delivery")
    object Ship : CartBasketFulfillmentMethod("ship")
}
