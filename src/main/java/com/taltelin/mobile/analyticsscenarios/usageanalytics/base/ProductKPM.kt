package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Whether a product was shown as a monetized placement.
 *
 * @property monetizationImpressionId the impression (or placement) the product was shown in.
 * @property monetizationPayload the sponsor's payload, when there is one.
 */
sealed class ProductKPM {
    data class IsMonetized(
        val monetizationImpressionId: String?,
        val monetizationPayload: String? = null
    ) : ProductKPM()

    object IsNotMonetized : ProductKPM()
}
