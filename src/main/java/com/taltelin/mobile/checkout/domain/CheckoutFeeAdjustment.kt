package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Fee Adjustment data model for use with checkout.
 */
data class CheckoutFeeAdjustment(
    @Expose
    @SerializedName("fulfillment")
    val fulfillment: String,

    @Expose
    @SerializedName("regularPrice")
    val regularPrice: Double,

    @Expose
    @SerializedName("finalPrice")
    val finalPrice: Double,

    @Expose
    val promotion: FeePromotion?,

    @Expose
    val fee: FeeDetails
)
