package com.taltelin.mobile.cart.domain.alayer

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Reply to the syncCart PUT: the cart as the service holds it after the sync; data is null when
 * the JSON has no "data" key.
 */
@Parcelize
data class SyncCartsResponse(
        @SerializedName(value = "data")
        var data: Cart? = null
) : Parcelable
