package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject

/**
 * The modality the user shops in and the one a product was added for, whose prices can differ.
 */
data class ProductModalityPrice(
    val originModality: AnalyticsObject.ShoppingModality,
    val selectedModality: AnalyticsObject.ProductModality
) {
    companion object {
        /** Under the order ahead names: the modality selected and the one fulfilling the product. */
        operator fun invoke(
            selectionType: AnalyticsObject.ShoppingModality,
            fulfilledBy: AnalyticsObject.ProductModality
        ) = ProductModalityPrice(originModality = selectionType, selectedModality = fulfilledBy)
    }
}
