/*
 * Holds one item's price change read from JSON keys upc, priceDelta and quantity; each field is
 * nullable and defaults to null.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceChange(
    @Expose
    @SerializedName("upc")
    var upc: String? = null,

    @Expose
    @SerializedName("priceDelta")
    var priceDelta: Double? = null,

    @Expose
    @SerializedName("quantity")
    var quantity: Int? = null
) : Parcelable
