package com.taltelin.mobile.cart.domain.alayer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One product of a cart: its UPC, how many, and the fulfillment (modality) it is bought for.
 */
@Parcelize
data class LineItem(
        @SerializedName(value = "upc")
        var upc: String,
        @SerializedName(value = "quantity")
        var quantity: Int,
        @SerializedName(value = "modalityType")
        var modalityType: String? = null,
        @SerializedName(value = "specialInstructions")
        var specialInstructions: String? = null,
        @SerializedName(value = "allowSubstitutes")
        var allowSubstitutes: Boolean = true
) : Parcelable
