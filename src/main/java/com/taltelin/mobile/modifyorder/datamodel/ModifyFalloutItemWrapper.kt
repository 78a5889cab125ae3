package com.taltelin.mobile.modifyorder.datamodel

import com.taltelin.mobile.cart.domain.CartItem

/** An item of a changed order that the new fulfillment can't supply, with the UPC it was ordered under. */
data class ModifyFalloutItemWrapper(
    val cartItem: CartItem,
    val upc: String
)
