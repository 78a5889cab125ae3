/*
 * Parcelable Gson model of the reply's data object; the JSON "carts" array fills cartList, which
 * stays null if absent.
 */
package com.taltelin.mobile.cart.domain.alayer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FetchDataResponse(
        @SerializedName(value = "carts")
        var cartList: List<Cart>? = null
) : Parcelable
