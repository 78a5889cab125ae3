package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Object that represents a quoted item
 *
 * @param upc UPC code of the item, serialized as gtin13
 * @param quantity Quantity purchase
 * @param code Item codes
 */
@Parcelize
data class GlobalQuoteItem(
    @Expose val quantity: Int,
    @SerializedName("gtin13") @Expose val upc: String,
    @Expose val code: List<String>
) : Parcelable
