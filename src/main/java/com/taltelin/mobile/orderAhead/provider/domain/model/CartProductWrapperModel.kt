package com.taltelin.mobile.orderAhead.provider.domain.model

/**
 * Wraps a list of cart products
 */
data class CartProductWrapperModel(var cartProducts: List<CartProductModel> = emptyList()) : BaseModel()
