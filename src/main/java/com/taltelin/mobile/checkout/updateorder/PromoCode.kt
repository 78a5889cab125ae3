/*
 * Promo entry nested in ApplyPromoRequest; by default Gson writes action by its constant name,
 * which matches externalName.
 */
package com.taltelin.mobile.checkout.updateorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PromoCode(
    @Expose
    @SerializedName("code")
    val code: String,

    @Expose
    @SerializedName("action")
    val action: Action
)
