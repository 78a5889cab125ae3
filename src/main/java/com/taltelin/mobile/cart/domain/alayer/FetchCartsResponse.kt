/*
 * Parcelable Gson wrapper for a carts fetch reply; its nullable field holds the JSON "data"
 * object.
 */
package com.taltelin.mobile.cart.domain.alayer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FetchCartsResponse(
        @SerializedName(value = "data")
        var data: FetchDataResponse? = null
) : Parcelable
