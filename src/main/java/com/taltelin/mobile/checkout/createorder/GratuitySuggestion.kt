/*
 * Pairs a maximum gratuity amount with a list of suggested tip items, mapped from JSON by Gson and
 * parcelable between Android components.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.checkout.domain.TipAmountItem
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GratuitySuggestion(
    @Expose
    @SerializedName("maximumGratuityAmount")
    val maximumGratuityAmount: Double,

    @Expose
    @SerializedName("suggestions")
    val suggestions: List<TipAmountItem>
) : Parcelable
