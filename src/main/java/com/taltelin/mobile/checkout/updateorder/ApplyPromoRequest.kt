/*
 * Gson request body for applying a promo code to an order, with promoCode nested as an object.
 */
package com.taltelin.mobile.checkout.updateorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ApplyPromoRequest(
    @Expose
    @SerializedName("orderId")
    val orderId: String,

    @Expose
    @SerializedName("banner")
    val banner: String,


    @Expose
    @SerializedName("promoCode")
    val promoCode: PromoCode
)
