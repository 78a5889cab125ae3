package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * The basket an action is on, with how it is fulfilled.
 */
sealed class FulfillmentBasketIDType {
    data class Cart(val basketId: String, val fulfillmentMethod: CartBasketFulfillmentMethod) : FulfillmentBasketIDType()
    data class ScanBagGo(val basketId: String) : FulfillmentBasketIDType()
    object Fresh : FulfillmentBasketIDType()
}
