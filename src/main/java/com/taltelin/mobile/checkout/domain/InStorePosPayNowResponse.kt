/*
 * Holds the server's reply to an in-store pay-now request, with amounts and identifiers as
 * strings.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that yields
 * empty strings and an empty list.
 */
data class InStorePosPayNowResponse(
        @Expose val totalOrderAmount: String = "",
        @Expose val totalDiscounts: String = "",
        @Expose val taxAmount: String = "",
        @Expose val correlationId: String = "",
        @Expose val sessionId: String = "",
        @Expose val terminalId: String = "",
        @Expose val transactionNumber: String = "",
        @Expose val payNowId: String = "",
        @Expose val orderedItems: List<PosItem> = emptyList()
)
