package com.taltelin.mobile.checkout.payment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout.payment.data.PaymentCard

/**
 * Respones object returned from mobile card endpoints
 */
data class CardResponse(
    @Expose
    val addUrl: String,
    @Expose
    val editUrl: String,
    @Expose
    @SerializedName("card")
    val defaultCard: PaymentCard?
)
