/*
 * Extension functions that turn order-ahead cart and catalog items into the analytics payloads
 * built by ProductValueBuilder, one for each shopping event: view cart, add to cart, view product,
 * start checkout and submit order. Each payload carries the item's single category id and the same
 * category-name rule: a one-element list when the name is present and non-empty, otherwise an
 * empty list. A missing UPC becomes an empty string. Most eligibility and marketing fields are
 * fixed: delivery and ship are not eligible, while pickup is eligible at the item's price.
 */
package com.taltelin.mobile.orderAhead.common

import com.taltelin.mobile.analytics.toAnalyticsModality
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.DeliveryEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.PickupEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductKPM
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductModalityPrice
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ShipEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.StartCheckoutProductModality
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.SubmitOrderProductModality
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewProductProductWeeklyAd
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.Product

/**
 * @return An instance of ViewCartProduct created from a CartProduct
 */
fun CartProduct.toViewCartProduct(
    modality: ModalityType
) = ProductValueBuilder.ViewCartProduct(
    productCategoryIDs = mutableListOf(product.category.id),
    productCategoryNames = product.category.name
        ?.takeIf { it.isNotEmpty() }
        ?.let { mutableListOf(it) }
        ?: emptyList(),
    productExclusiveFlag = false,
    productName = product.name,
    productQuantity = quantity,
    productsSelectionFlag = true,
    shoppingModality = modality.toAnalyticsModality(),
    productPrice = totalPrice,
    productKPM = false,
    productUPC = product.upc.orEmpty())

/**
 * @return An instance of AddToCartProduct created from a CartProduct and Modality
 */
fun CartProduct.toAddToCartProduct(
    modality: Modality
) = ProductValueBuilder.AddToCartProduct(
    productCategoryIDs = mutableListOf(product.category.id),
    productCategoryNames = product.category.name
        ?.takeIf { it.isNotEmpty() }
        ?.let { mutableListOf(it) }
        ?: emptyList(),
    productDeliveryEligibility = DeliveryEligibility.IsNotEligible,
    productExclusiveFlag = false,
    productFavoritesSelection = false,
    productMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
    productExplorationFlag = 1,
    productModalityPrice = ProductModalityPrice(
        selectionType = when (modality.modalityType) {
            // This when is an expression with no else branch, so it compiles only while these four
            // branches cover every ModalityType; a new type needs its own branch here.
            // selectionType comes from this explicit mapping, while fulfilledBy comes from
            // toAnalyticsModality on the same type, so the two fields can be changed
            // independently.
            ModalityType.PICKUP -> AnalyticsObject.ShoppingModality.Pickup
            ModalityType.IN_STORE -> AnalyticsObject.ShoppingModality.InStore
            ModalityType.DELIVERY -> AnalyticsObject.ShoppingModality.Delivery
            ModalityType.SHIP -> AnalyticsObject.ShoppingModality.Ship
        },
        fulfilledBy = modality.modalityType.toAnalyticsModality()
    ),
    productName = product.name,
    productQuantity = quantity,
    productPickupEligibility = PickupEligibility.IsEligible(
        productOnSalePrice = totalPrice
    ),
    productShipEligibility = ShipEligibility.IsNotEligible,
    productUPC = product.upc.orEmpty(),
    productSpecialPriceAvailable = isSpecialPriceAvailable(),
    productRecipe = ProductRecipe.IsNotRecipe,
    productKPM = ProductKPM.IsNotMonetized
)

/**
 * @return An instance of ViewProductProduct created from a Product
 */
fun Product.toViewProductProduct(): ProductValueBuilder.ViewProductProduct {
    // The product has one category, so the id list always holds exactly one element.
    val productCategoryIDs = mutableListOf(category.id)
    // A null or empty name gives an empty list, never a list holding a blank entry. For example,
    // "Bakery" becomes ["Bakery"], and both "" and null become [].
    val productCategoryNames =
        category.name?.takeIf { it.isNotEmpty() }?.let { mutableListOf(it) }.orEmpty()
    // A catalog Product has no quantity or line total, so the pickup price uses
    // getEffectivePrice() where the cart variants use totalPrice. The weekly-ad branch is always
    // IsNotFromWeeklyAd, with rank 0.
    return ProductValueBuilder.ViewProductProduct(
        productCategoryIDs = productCategoryIDs,
        productCategoryNames = productCategoryNames,
        productName = name,
        viewProductWeeklyAd = ViewProductProductWeeklyAd.IsNotFromWeeklyAd(
            productRank = 0,
            productDeliveryEligibility = DeliveryEligibility.IsNotEligible,
            productExclusiveFlag = false,
            productMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
            productPickupEligibility = PickupEligibility.IsEligible(
                productOnSalePrice = getEffectivePrice()
            ),
            productShipEligibility = ShipEligibility.IsNotEligible,
            productSpecialPriceAvailable = isSpecialPriceAvailable(),
            productUPC = upc.orEmpty(),
            productKPM = ProductKPM.IsNotMonetized
        ),
        productRecipe = ProductRecipe.IsNotRecipe
    )
}

/**
 * Builds the start-checkout payload for one cart line. The modality is always Pickup, whatever
 * modality the cart was in, because no modality is passed in.
 */
fun CartProduct.toStartCheckoutProduct(): ProductValueBuilder.StartCheckoutProduct {
    val productCategoryIDs = mutableListOf(product.category.id)
    // This follows the same empty-or-single-name rule as the other builders, so checkout events
    // report categories the same way as view and add events.
    val productCategoryNames =
        product.category.name?.takeIf { it.isNotEmpty() }?.let { mutableListOf(it) }.orEmpty()
    // totalPrice fills both productPrice and the pickup on-sale price, so the two always match.
    // For a line of 3 items at 2.00 each, both fields report the line total of 6.00 (assuming
    // totalPrice is quantity times unit price) rather than the unit price.
    return ProductValueBuilder.StartCheckoutProduct(
        productCategoryIDs = productCategoryIDs,
        productCategoryNames = productCategoryNames,
        productName = product.name,
        productQuantity = quantity,
        productModalityPrice = StartCheckoutProductModality.Pickup(
            productDeliveryEligibility = DeliveryEligibility.IsNotEligible,
            productPickupEligibility = PickupEligibility.IsEligible(
                productOnSalePrice = totalPrice
            ),
            productShipEligibility = ShipEligibility.IsNotEligible,
            productRecipe = false
        ),
        productPrice = totalPrice,
        productUPC = product.upc.orEmpty()
    )
}

/**
 * @return a SubmitOrderProduct for our analytics scenario
 */
fun CartProduct.toSubmitOrderProduct(): ProductValueBuilder.SubmitOrderProduct =
    ProductValueBuilder.SubmitOrderProduct(
        productBOPIS = false,
        productCashStoreExclusiveFlag = false,
        productMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
        productName = product.name,
        productQuantity = quantity,
        productPrice = totalPrice,
        productRecipe = false,
        productModalityPrice = SubmitOrderProductModality.Pickup(
            productPrimeFlag = false,
            productInstructionsField = instruction != null
        ),
        productOnSalePrice = totalPrice,
        productSBAPartnerNumberFlag = false,
        productUPC = product.upc.orEmpty(),
        productSpecialPriceAvailable = isSpecialPriceAvailable()
    )
