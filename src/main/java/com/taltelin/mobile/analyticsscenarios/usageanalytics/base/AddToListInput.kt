package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * What was added to a list.
 */
sealed class AddToListInput {
    /** A product, with its availability and prices. */
    data class Product(
        val categoryIds: List<Any>,
        val categoryNames: List<String>,
        val deliveryEligibility: DeliveryEligibility,
        val isAdAvailable: Boolean,
        val isEcommItem: Boolean,
        val isKpmItem: ProductKPM,
        val megaEvent: ProductMegaEvent,
        val minQuantity: Int,
        val quantityAddedByUser: Int,
        val pickupEligibility: PickupEligibility,
        val promoUnitPriceOrRegularUnitPrice: Double,
        val shipEligibility: ShipEligibility,
        val upc: String?,
        val isPromoAvailable: Boolean
    ) : AddToListInput()
}
