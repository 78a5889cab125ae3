package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Quote item
 *
 */
@Parcelize
data class QuoteItem(
    @Expose val quantity: Int,
    @Expose @SerializedName("gtin13") val upc: String,
    @Expose val code: String?
) : Parcelable
