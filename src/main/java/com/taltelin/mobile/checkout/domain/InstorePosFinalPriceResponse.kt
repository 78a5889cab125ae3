package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

/**
 * Response model for a instore pos final price request.
 */
data class InstorePosFinalPriceResponse(
    @Expose
    val totalOrderAmount: String,
    @Expose
    val totalDiscounts: String,
    @Expose
    val taxAmount: String,
    @Expose
    val sessionId: String,
    @Expose
    val terminalId: String,
    @Expose
    val transactionNumber: String,
    @Expose
    val orderedItems: List<PosItem>,
    @Expose
    val orderValidationHash: String,
    @Expose
    val subTotal: String
)
