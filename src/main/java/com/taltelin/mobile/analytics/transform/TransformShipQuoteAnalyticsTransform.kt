package com.taltelin.mobile.analytics.transform

import com.taltelin.analytics.definitions.SubmitOrderProduct
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.checkout.domain.ShipQuoteOptionWrapper

/**
 * A cart line as a submit-order event reports it, with the names of the shipping options of a
 * ship order that carry the line's product.
 */
fun CartItem.toSubmitOrderProduct(shippingOptions: List<ShipQuoteOptionWrapper>): SubmitOrderProduct =
    toSubmitOrderProduct(
        shippingOptions.filter { option -> option.items.included.any { it.upc == upc } }.map { it.option.name }
    )
