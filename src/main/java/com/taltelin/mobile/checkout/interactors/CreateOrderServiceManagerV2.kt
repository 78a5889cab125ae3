package com.taltelin.mobile.checkout.interactors

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.checkout.interactors.CreateOrderServiceManager.CreateOrderState
import javax.inject.Inject

/**
 * The second form of order creation: an order for the promise the shopper picked (pickup or
 * delivery, when the bootstrap turns it on), and the pricing of an order being modified. Both
 * are drafted with the checkout service as [CreateOrderServiceManager] drafts a new order, its
 * answer kept on the checkout session.
 */
class CreateOrderServiceManagerV2 @Inject constructor(
    private val createOrderServiceManager: CreateOrderServiceManager,
    private val clickListCheckout: ClickListCheckout
) {

    /** Drafts the order of the checkout's basket for its promise. */
    suspend fun createOrder(): CreateOrderState = createOrderServiceManager.createDraftOrder()

    /** Prices the order being modified (the modifiable basket); ERROR for any other basket. */
    suspend fun calculateModifyOrder(): CreateOrderState =
        if (clickListCheckout.basketType == BasketType.MODIFIABLE) {
            createOrderServiceManager.createDraftOrder()
        } else {
            CreateOrderState.ERROR
        }
}
