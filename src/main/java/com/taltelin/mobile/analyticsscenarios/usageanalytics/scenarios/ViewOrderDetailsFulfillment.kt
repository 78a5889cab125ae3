package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * How a viewed order is fulfilled.
 */
sealed class ViewOrderDetailsFulfillment(val value: String) {
    object Pickup : ViewOrderDetailsFulfillment("pickup")
    object Delivery : ViewOrderDetailsFulfillment("delivery")
    object InStore : ViewOrderDetailsFulfillment("in store")

    /** Shipped, in [deliveryPackages] packages. */
    data class Ship(val deliveryPackages: Int) : ViewOrderDetailsFulfillment("ship")
}
