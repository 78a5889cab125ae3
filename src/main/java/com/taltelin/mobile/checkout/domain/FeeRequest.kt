package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks the fulfillment service for the fees of an order of [cartTotal] dollars at a store for
 * each of [fulfillmentTypes] (modality values, or a delivery provider's name).
 */
data class FeeRequest(
    @Expose @SerializedName("banner") val banner: String,
    @Expose @SerializedName("divisionNumber") val divisionNumber: String,
    @Expose @SerializedName("storeNumber") val storeNumber: String,
    @Expose @SerializedName("basketId") val basketId: String,
    @Expose @SerializedName("fulfillmentTypes") val fulfillmentTypes: List<String>,
    @Expose @SerializedName("cartTotal") val cartTotal: Double,
    @Expose @SerializedName("loyaltyCardNumber") val loyaltyCardNumber: String
)
