package com.taltelin.mobile.cart.domain.alayer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * One cart as the cart service holds it: its id, the version the next syncCart must name, and its
 * line items.
 */
@Parcelize
data class Cart(
        @SerializedName(value = "id")
        var id: String? = null,
        @SerializedName(value = "versionKey")
        var versionKey: String? = null,
        @SerializedName(value = "type")
        var type: String? = null,
        @SerializedName(value = "lineItems")
        var lineItems: List<LineItem>? = null
) : Parcelable
