package com.taltelin.mobile.checkout.payment

import com.taltelin.mobile.checkout.payment.data.PaymentCard

/**
 * Respones object returned from mobile cards endpoints
 */
data class CardsResponse(
    val addUrl: String,
    val editUrl: String,
    val cards: List<PaymentCard>
)
