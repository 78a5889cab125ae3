package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product can be had by pickup, and at what price.
 */
sealed class PickupEligibility {
    /** Available by pickup at [price], the sale price when there is one. */
    data class IsEligible(val price: Double) : PickupEligibility() {
        companion object {
            /** Under the order ahead name [productOnSalePrice] for the price. */
            operator fun invoke(productOnSalePrice: Double) = IsEligible(price = productOnSalePrice)
        }
    }
    object IsNotEligible : PickupEligibility()
}
