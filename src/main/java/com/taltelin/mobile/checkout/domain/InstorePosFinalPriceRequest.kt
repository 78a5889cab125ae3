package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

/**
 * Represents the Request Body for the API to generate final POS pricing for
 * in-store orders.
 */
data class InstorePosFinalPriceRequest(
    @Expose
    val items: List<PosSubOrderItem>,
    @Expose
    val sessionId: String,
    @Expose
    val loyaltyId: String
)
