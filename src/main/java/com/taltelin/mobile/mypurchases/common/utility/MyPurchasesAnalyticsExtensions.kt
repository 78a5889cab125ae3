package com.taltelin.mobile.mypurchases.common.utility

import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * Extension function for add to cart analytics in post-order flows.
 */
fun EnrichedProduct.addToCartAnalyticPostOrder(
    initialAdd: Boolean,
    modality: ModalityType,
    quantity: Int,
    shouldShowMonetized: Boolean = true
): ProductValueBuilder.AddToCartProduct = this.addToCartAnalyticProduct(
    initialAdd = initialAdd,
    megaEvent = ProductMegaEvent.IsNotFromMegaEvent,
    modality = modality,
    selectedFulfillment = modality,
    quantity = quantity,
    recipeContext = ProductRecipe.IsNotRecipe,
    shouldShowMonetized = shouldShowMonetized
)
