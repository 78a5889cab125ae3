package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.ModifyOrderProduct
import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.SubmitOrderProductModality
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import java.math.BigDecimal

/**
 * A cart line as a modify-order event reports it: its sale price is what the line costs (unit
 * price at its modality times its quantity), its regular price the regular unit price.
 */
fun CartItem.toModifyOrderProduct(): ModifyOrderProduct = ModifyOrderProduct(
    upc = upc,
    quantity = cartQuantity,
    salePrice = promoUnitPriceOrRegularUnitPrice.multiply(BigDecimal(cartQuantity)).toDouble(),
    productModalitySelected = itemFulfillment.toAnalyticsModifyOrderProductModalitySelected(),
    regularPrice = regularPrice?.toDouble()
)

/** A cart line as a submit-order event reports it, at its own modality and quantity. */
fun CartItem.toSubmitOrderProduct(shippingOptions: List<String>): SubmitOrderProduct =
    toSubmitOrderProduct(itemFulfillment, cartQuantity, null, null, shippingOptions)

/**
 * A product bought for [type] as a submit-order event reports it. A null [salePrice] or
 * [regularPrice] is read from the product: the line's cost (unit price times [quantity]) and the
 * regular unit price.
 */
fun EnrichedProduct.toSubmitOrderProduct(
    type: ModalityType,
    quantity: Int,
    salePrice: Double?,
    regularPrice: Double?,
    shippingOptions: List<String>?
): SubmitOrderProduct = SubmitOrderProduct(
    upc = upc,
    quantity = quantity,
    productModalitySelected = type.toAnalyticsSubmitOrderProductModalitySelected(),
    salePrice = salePrice ?: lineSalePrice(type, quantity),
    regularPrice = regularPrice ?: this.regularPrice?.toDouble(),
    shippingOptions = shippingOptions ?: emptyList()
)

/**
 * The legacy (usage analytics) form of [toSubmitOrderProduct]. A null [salePrice] or
 * [regularPrice] is read from the product as there; pickup lines report their pickup options
 * unless [modalityPrice] gives them.
 */
fun EnrichedProduct.toLegacySubmitOrderProduct(
    type: ModalityType,
    quantity: Int,
    salePrice: Double?,
    regularPrice: Double?,
    modalityPrice: SubmitOrderProductModality?
): ProductValueBuilder.SubmitOrderProduct = ProductValueBuilder.SubmitOrderProduct(
    productBOPIS = type == ModalityType.PICKUP,
    productCashStoreExclusiveFlag = false,
    productMegaEvent = ProductMegaEvent.IsNotFromMegaEvent,
    productName = title,
    productQuantity = quantity,
    productPrice = regularPrice ?: this.regularPrice?.toDouble() ?: 0.0,
    productRecipe = false,
    productModalityPrice = modalityPrice,
    productOnSalePrice = salePrice ?: lineSalePrice(type, quantity),
    productSBAPartnerNumberFlag = false,
    productUPC = upc,
    productSpecialPriceAvailable = getPromoUnitPriceOrRegularUnitPrice(type).compareTo(this.regularPrice ?: BigDecimal.ZERO) != 0
)

private fun EnrichedProduct.lineSalePrice(type: ModalityType, quantity: Int): Double =
    getPromoUnitPriceOrRegularUnitPrice(type).multiply(BigDecimal(quantity)).toDouble()
