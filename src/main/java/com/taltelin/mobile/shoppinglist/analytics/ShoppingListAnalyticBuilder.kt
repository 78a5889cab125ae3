/*
 * Turns enriched products into the product part of add-to-list analytics events.
 * buildAddToListProduct reads one product's category ids and names, its pickup, delivery and ship
 * eligibility, and its minimum quantity and unit price for the chosen modality. It copies these
 * into an AddToListInput.Product and wraps that with the display title and recipe.
 * buildProductAnalyticInfoForAddToList runs a whole list of products through it for one event. The
 * object holds no state, so its calls need no order. An item counts as e-commerce when any one of
 * pickup, delivery or ship is available: a product that can only be shipped still gives true.
 */
package com.taltelin.mobile.shoppinglist.analytics

import com.taltelin.mobile.analytics.analyticsMonetizationDetails
import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analytics.isDeliveryAvailable
import com.taltelin.mobile.analytics.isPickupAvailable
import com.taltelin.mobile.analytics.isShipAvailable
import com.taltelin.mobile.analytics.minimumQuantity
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analytics.toAnalyticsCategoryIds
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.AddToListInput
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/**
 * Builds the products of add-to-list events.
 */
object ShoppingListAnalyticBuilder {

    /**
     * One product added to a list: [numberOfUnits] of it for [modality]. An e-commerce item is one
     * that can be bought online (picked up, delivered or shipped).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun buildAddToListProduct(
        product: EnrichedProduct,
        modality: ModalityType,
        initialAdd: Boolean,
        recipe: ProductRecipe,
        selectedCategory: String?,
        itemReference: String?,
        numberOfUnits: Int
    ): ProductValueBuilder.AddToListProduct = ProductValueBuilder.AddToListProduct(
        displayTitle = product.displayTitle,
        product = AddToListInput.Product(
            categoryIds = product.toAnalyticsCategoryIds(),
            categoryNames = product.categoryNames,
            deliveryEligibility = product.deliveryEligibility(),
            isAdAvailable = false,
            isEcommItem = product.isPickupAvailable() || product.isDeliveryAvailable() || product.isShipAvailable(),
            isKpmItem = product.analyticsMonetizationDetails(),
            megaEvent = ProductMegaEvent.IsNotFromMegaEvent,
            minQuantity = product.minimumQuantity(modality),
            quantityAddedByUser = numberOfUnits,
            pickupEligibility = product.pickupEligibility(),
            promoUnitPriceOrRegularUnitPrice = product.getPromoUnitPriceOrRegularUnitPrice(modality).toDouble(),
            shipEligibility = product.shipEligibility(),
            upc = product.upc,
            isPromoAvailable = product.isPromoPriceAvailable(modality)
        ),
        recipe = recipe
    )

    /**
     * The products of one add-to-list event, one unit of each, in the order given.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun buildProductAnalyticInfoForAddToList(
        screenAction: Boolean,
        productIds: List<EnrichedProduct>,
        modalityTypeInput: ModalityType,
        searchInfo: SearchInfo?,
        fromRecipe: ProductRecipe
    ): List<ProductValueBuilder.AddToListProduct> = productIds.map {
        // Every product gets numberOfUnits 1, no selected category and no item reference, and
        // every product shares the same modality and recipe. Three products in give three
        // AddToListProduct values in the same order, each with quantityAddedByUser 1. An empty
        // list gives an empty list.
        buildAddToListProduct(
            product = it,
            modality = modalityTypeInput,
            initialAdd = screenAction,
            recipe = fromRecipe,
            selectedCategory = null,
            itemReference = null,
            numberOfUnits = 1
        )
    }
}
