package com.taltelin.mobile.cart.domain

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.cart.domain.alayer.LineItem
import kotlinx.android.parcel.Parcelize

/**
 * Body of the older basketSync POST: the basket's id, when known, and every item it should hold.
 */
@Parcelize
data class CartSyncRequest(
        @SerializedName(value = "basketId")
        var basketId: String? = null,
        @SerializedName(value = "items")
        var items: List<LineItem> = emptyList()
) : Parcelable
