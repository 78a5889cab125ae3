package com.taltelin.mobile.analytics.events.transforms

import com.taltelin.mobile.analytics.analyticsMonetizationDetails
import com.taltelin.mobile.analytics.deliveryEligibility
import com.taltelin.mobile.analytics.minimumQuantity
import com.taltelin.mobile.analytics.modalityPriceDifference
import com.taltelin.mobile.analytics.pickupEligibility
import com.taltelin.mobile.analytics.shipEligibility
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ViewProductProductWeeklyAd
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType

/*
 * A cart line as the analytics product of the cart's own events (a quantity change, a product
 * viewed from the cart), under the names the cart gives their fields.
 */

/**
 * The line as an added product: [quantityDelta] units (negative when taken off) bought for
 * [modalityType], priced against the shopper's [productModality].
 */
@Suppress("UNUSED_PARAMETER")
fun CartItem.addToCartAnalyticProduct(
    isEcommItem: Boolean,
    megaEvent: ProductMegaEvent,
    modalityType: ModalityType,
    productModality: ModalityType,
    quantityDelta: Int,
    recipe: ProductRecipe
) = ProductValueBuilder.AddToCartProduct(
    categoryIds = categoryIds,
    categoryNames = categoryNames,
    deliveryEligibility = deliveryEligibility(),
    digitalCoupon = false,
    initialAdd = cartQuantity == quantityDelta,
    megaEvent = megaEvent,
    minimumQuantity = minimumQuantity(modalityType),
    modalityPriceDifference = modalityPriceDifference(productModality, modalityType),
    productName = title,
    quantity = quantityDelta,
    pickupEligibility = pickupEligibility(),
    shipEligibility = shipEligibility(),
    upcNumber = upc,
    promotionalPrice = isPromoPriceAvailable(modalityType),
    recipe = recipe,
    productKPMInfo = analyticsMonetizationDetails()
)

/** The line as a viewed product, yellow-tagged when its promotional price applies. */
@Suppress("UNUSED_PARAMETER")
fun CartItem.viewProductAnalyticProduct(isEcommItem: Boolean, megaEvent: ProductMegaEvent, recipe: ProductRecipe) =
    ProductValueBuilder.ViewProductProduct(
        productCategoryIds = categoryIds,
        productCategoryNames = categoryNames,
        productName = title.orEmpty(),
        additionalDetails = ViewProductProductWeeklyAd.IsNotFromWeeklyAd(
            couponCount = couponDetails.associatedCouponCount,
            deliveryEligibility = deliveryEligibility(),
            isDemoProduct = false,
            megaEventProduct = megaEvent,
            pickupEligibility = pickupEligibility(),
            shipEligibility = shipEligibility(),
            upc = upc,
            yellowTag = isPromoPriceAvailable(itemFulfillment),
            kpm = analyticsMonetizationDetails()
        ),
        product = recipe
    )

/**
 * The product as added to the cart from a recommendation: [quantity] units bought for
 * [startingModality], priced against the shopper's [secondaryModality]; [initialAdd] when it was
 * not in the cart before.
 */
fun EnrichedProduct.addToCartAnalyticProduct(
    initialAdd: Boolean,
    fromMegaEvent: ProductMegaEvent,
    startingModality: ModalityType,
    secondaryModality: ModalityType,
    quantity: Int,
    isFromRecipe: ProductRecipe
) = addToCartAnalyticProduct(
    initialAdd = initialAdd,
    megaEventInfo = fromMegaEvent,
    productModality = startingModality,
    activeModality = secondaryModality,
    numberOfUnits = quantity,
    recipeInfo = isFromRecipe
)
