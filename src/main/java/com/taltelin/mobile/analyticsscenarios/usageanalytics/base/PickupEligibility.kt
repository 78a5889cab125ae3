package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product can be had by pickup, and at what price.
 */
sealed class PickupEligibility {
    /** Available by pickup at [price], the sale price when there is one. */
    data class IsEligible(val price: Double) : PickupEligibility()
    object IsNotEligible : PickupEligibility()
}
