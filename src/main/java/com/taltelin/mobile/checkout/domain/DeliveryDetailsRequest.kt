/*
 * Holds the banner, zip code, cart figures and basket ID that are serialized as a delivery-details
 * request.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Two Kotlin names differ from their JSON keys: cartQuantity is sent as itemCount and basketId as
 * basketID.
 */
data class DeliveryDetailsRequest(
        @Expose @SerializedName("banner") val banner: String,
        @Expose @SerializedName("zipCode") val zipCode: String,
        @Expose @SerializedName("cartTotal") val cartTotal: Int,
        @Expose @SerializedName("itemCount") val cartQuantity: Int,
        @Expose @SerializedName("basketID") val basketId: String)
