package com.taltelin.mobile.checkout.domain

import com.taltelin.mobile.cart.domain.CartItem

/**
 * The cart line the shopper is finding a replacement for, and its position in the list of
 * unavailable items it was picked from.
 */
data class ReferenceItem(
    val cartItem: CartItem,
    val position: Int
)
