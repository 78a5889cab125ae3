package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Quote product in cart
 *
 */
data class QuoteProductInCart(
    @Expose @SerializedName(value = "gtin13") val upc: String,
    @SerializedName(value = "offerId") val offerId: String? = null,
    @Expose @SerializedName(value = "quantity") val quantity: Int
)
