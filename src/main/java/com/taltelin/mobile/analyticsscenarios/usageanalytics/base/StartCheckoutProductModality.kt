package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * The modality a product is checked out for, with its availability when it is picked up.
 */
sealed class StartCheckoutProductModality {
    object InStore : StartCheckoutProductModality()

    data class Pickup(
        val productDeliveryEligibility: DeliveryEligibility,
        val productPickupEligibility: PickupEligibility,
        val productShipEligibility: ShipEligibility,
        val productRecipe: Boolean
    ) : StartCheckoutProductModality()
}
