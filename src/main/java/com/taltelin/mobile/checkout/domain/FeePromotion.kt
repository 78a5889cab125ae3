package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A promotion lowering a fee, by its name. */
data class FeePromotion(
    @Expose @SerializedName("name") val name: String?
)
