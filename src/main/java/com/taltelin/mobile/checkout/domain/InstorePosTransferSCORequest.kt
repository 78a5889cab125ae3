package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

/**
 * Represents the Request Body for the API to transfer an in-store order
 * to an SCO terminal.
 */
data class InstorePosTransferSCORequest(
    @Expose
    val items: List<PosSubOrderItem>,
    @Expose
    val sessionId: String,
    @Expose
    val loyaltyId: String,
    @Expose
    val transferTerminalId: String
)
