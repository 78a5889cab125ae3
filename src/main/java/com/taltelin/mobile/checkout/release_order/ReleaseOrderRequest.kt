/*
 * Bundles an order id, payment method and optional, nullable gratuity amount for release.
 */
package com.taltelin.mobile.checkout.release_order

data class ReleaseOrderRequest (
    val gratuityAmount: Double?,
    val paymentMethod: PaymentMethod,
    val orderId: String
)
