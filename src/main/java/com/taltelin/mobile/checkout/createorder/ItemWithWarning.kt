/*
 * Links an item's upc to its warning text, mapped from JSON by Gson and parcelable.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemWithWarning(
    @Expose
    @SerializedName("upc")
    val upc: String,

    @Expose
    @SerializedName("warning")
    val warning: String
) : Parcelable
