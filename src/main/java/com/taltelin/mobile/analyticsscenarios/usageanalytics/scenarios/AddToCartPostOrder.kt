package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether an item was added to the cart from a placed order.
 */
sealed class AddToCartPostOrder {
    data class IsFromPostOrder(val orderID: String) : AddToCartPostOrder()
    object IsNotFromPostOrder : AddToCartPostOrder()
}
