package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

/**
 * Response model for a transfer order to SCO request.
 */
data class InstorePosTransferSCOResponse(
    @Expose
    val sessionId: String
)
