package com.taltelin.mobile.cart.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.cart.domain.alayer.LineItem
import kotlinx.android.parcel.Parcelize

/**
 * Reply of the older basket API (basket and basketSync): the basket's id and the items it holds.
 */
@Parcelize
data class CartSyncResponse(
        @SerializedName(value = "basketId")
        var basketId: String? = null,
        @SerializedName(value = "items")
        var items: List<LineItem>? = null
) : Parcelable
