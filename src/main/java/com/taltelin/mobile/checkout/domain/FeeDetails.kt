package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** What a fee is: its name, and whether the shopper's delivery savings pass waives it. */
data class FeeDetails(
    @Expose @SerializedName("name") val name: String?,
    @Expose @SerializedName("dspEnrolled") val dspEnrolled: Boolean?
)
