package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How a modified order is fulfilled, with the hours left until it is due.
 */
sealed class ModifyOrderFulfillmentMethod(val value: String) {
    data class IsDelivery(val leadTime: Int, val deliveryService: DeliveryService) : ModifyOrderFulfillmentMethod("delivery")
    data class IsPickup(val leadTime: Int, val pickupService: PickupService) : ModifyOrderFulfillmentMethod("pickup")
    object IsShip : ModifyOrderFulfillmentMethod("ship")
}
