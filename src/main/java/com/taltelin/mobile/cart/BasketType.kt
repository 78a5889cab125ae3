package com.taltelin.mobile.cart

/**
 * Which basket an item goes to: the cart being filled for a new order, or an order placed
 * earlier that is being modified.
 */
enum class BasketType {
    /** The cart of a new order. */
    FULFILLABLE,

    /** A placed order being modified. */
    MODIFIABLE
}
