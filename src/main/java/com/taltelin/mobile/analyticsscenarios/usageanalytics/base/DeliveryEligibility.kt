package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product can be had by delivery, and at what price.
 */
sealed class DeliveryEligibility {
    /** Available by delivery at [price], the sale price when there is one. */
    data class IsEligible(val price: Double) : DeliveryEligibility()
    object IsNotEligible : DeliveryEligibility()
}
