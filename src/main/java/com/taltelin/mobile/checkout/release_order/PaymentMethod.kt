/*
 * Carries only the identifier of a payment method used when releasing an order.
 */
package com.taltelin.mobile.checkout.release_order

data class PaymentMethod(
    val id: String
)
