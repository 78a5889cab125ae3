package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Address object holding only the zip (postal code)
 */
@Parcelize
data class ZipOnlyAddress(
    @Expose
    @SerializedName("postalCode")
    val postalCode: String,
) : Parcelable
