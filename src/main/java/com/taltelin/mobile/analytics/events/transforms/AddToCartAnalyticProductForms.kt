package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * [addToCartAnalyticProduct] under the scan-bag-go names: [isSponsored] is sent as the initial-add
 * flag, [soldBy] is the product's modality and [fulfillmentMethod] the active one.
 */
fun EnrichedProduct.addToCartAnalyticProduct(
    isSponsored: Boolean,
    isFromMegaEvent: ProductMegaEvent,
    soldBy: ModalityType,
    fulfillmentMethod: ModalityType,
    quantityAdded: Int,
    isRecipe: ProductRecipe,
    itemReference: String?,
    selectedCategory: String?,
    pznTag: String?
): ProductValueBuilder.AddToCartProduct = addToCartAnalyticProduct(
    initialAdd = isSponsored,
    megaEventInfo = isFromMegaEvent,
    productModality = soldBy,
    activeModality = fulfillmentMethod,
    numberOfUnits = quantityAdded,
    recipeInfo = isRecipe,
    itemReference = itemReference,
    selectedCategory = selectedCategory,
    pznTag = pznTag
)
