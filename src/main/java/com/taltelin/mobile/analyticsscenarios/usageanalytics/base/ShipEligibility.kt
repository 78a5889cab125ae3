package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product can be had by ship, and at what price.
 */
sealed class ShipEligibility {
    /** Available by ship at [price], the sale price when there is one. */
    data class IsEligible(val price: Double) : ShipEligibility()
    object IsNotEligible : ShipEligibility()
}
