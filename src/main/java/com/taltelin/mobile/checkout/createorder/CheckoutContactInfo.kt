/*
 * Holds checkout contact details, serialized by Gson under matching JSON names and passed between
 * Android components as a Parcelable that @Parcelize generates.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * The name and phone fields are declared non-null, smsOptIn is var and defaults to false, and
 * smsPhoneNumber may stay null.
 */
@Parcelize
data class CheckoutContactInfo(
    @SerializedName("firstName")
    @Expose
    val firstName: String,
    @SerializedName("lastName")
    @Expose
    val lastName: String,
    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String,
    @SerializedName("smsOptIn")
    @Expose
    var smsOptIn: Boolean = false,
    @SerializedName("smsPhoneNumber")
    @Expose
    val smsPhoneNumber: String? = null
) : Parcelable
