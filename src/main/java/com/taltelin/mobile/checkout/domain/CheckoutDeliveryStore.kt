package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Delivery Store data for use with checkout.
 */
data class CheckoutDeliveryStore(
    @Expose
    @SerializedName("banner")
    val banner: String?,

    @Expose
    @SerializedName("storeNumber")
    val storeNumber: String,

    @Expose
    @SerializedName("divisionNumber")
    val divisionNumber: String,

    @Expose
    @SerializedName("zipCode")
    val zipCode: String
)
