package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How the order being checked out is fulfilled.
 */
sealed class ContinueCheckoutFulfillmentMethod(val value: String) {
    object Pickup : ContinueCheckoutFulfillmentMethod("pickup")
    object Ship : ContinueCheckoutFulfillmentMethod("ship")

    /** Delivery, by [deliveryService] when one is known. */
    data class Delivery(val deliveryService: DeliveryService? = null) : ContinueCheckoutFulfillmentMethod("delivery")
}
