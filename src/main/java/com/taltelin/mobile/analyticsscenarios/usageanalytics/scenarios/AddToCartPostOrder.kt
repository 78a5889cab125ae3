package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether an item was added to the cart from a placed order.
 */
sealed class AddToCartPostOrder {
    data class IsFromPostOrder(val orderID: String) : AddToCartPostOrder() {
        companion object {
            /** Under the order ahead name [postOrderID] for the order's id. */
            operator fun invoke(postOrderID: String) = IsFromPostOrder(orderID = postOrderID)
        }
    }
    object IsNotFromPostOrder : AddToCartPostOrder()
}
