/*
 * Holds a shipping method; with no SerializedName, Gson maps JSON keys code and description.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShippingMethod(
    @Expose
    val code: String,
    @Expose
    val description: String
) : Parcelable
