package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * The modality a product of a submitted order is fulfilled by.
 */
sealed class SubmitOrderProductModality {
    /** Picked up; [productInstructionsField] tells whether the item carries instructions. */
    data class Pickup(
        val productPrimeFlag: Boolean,
        val productInstructionsField: Boolean
    ) : SubmitOrderProductModality()
}
