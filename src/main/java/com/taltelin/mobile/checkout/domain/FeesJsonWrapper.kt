package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The fulfillment service's fees: one adjustment for each fulfillment type asked about. */
data class FeesJsonWrapper(
    @Expose @SerializedName("feeAdjustments") val feeAdjustments: List<CheckoutFeeAdjustment>?
)
