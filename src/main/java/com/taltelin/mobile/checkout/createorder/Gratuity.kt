/*
 * Holds a gratuity amount, the total it applies to, an update flag and nested suggestions, mapped
 * from JSON by Gson and parcelable.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The JSON key gratuitySuggestions fills the singular gratuitySuggestion property.
 */
@Parcelize
data class Gratuity(
    @Expose
    @SerializedName("amount")
    val amount: Double,

    @Expose
    @SerializedName("applicableTotal")
    val applicableTotal: Float,

    @Expose
    @SerializedName("canUpdate")
    val canUpdate: Boolean = false,

    @Expose
    @SerializedName("gratuitySuggestions")
    val gratuitySuggestion: GratuitySuggestion
) : Parcelable
