package com.taltelin.mobile.orderAhead.common

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.orderAhead.model.CartProduct

/*
 * The transforms of OrderAheadAnalyticsExtension.kt in call form, for callers that pass the cart
 * product as an argument.
 */

fun toViewCartProduct(cartProduct: CartProduct, modality: ModalityType): ProductValueBuilder.ViewCartProduct =
    cartProduct.toViewCartProduct(modality)

fun toAddToCartProduct(cartProduct: CartProduct, modality: Modality): ProductValueBuilder.AddToCartProduct =
    cartProduct.toAddToCartProduct(modality)
