package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether an item was added to a list from a placed order.
 */
sealed class AddToListPostOrder {
    data class IsFromProstOrder(val orderId: String) : AddToListPostOrder() {
        companion object
    }
    object IsNotFromPostOrder : AddToListPostOrder()
}
