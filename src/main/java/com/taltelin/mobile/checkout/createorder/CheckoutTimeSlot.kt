/*
 * Describes a pickup slot for checkout, mapped by Gson through its exposed keys and Parcelable so
 * it can be passed in a Bundle or Intent.
 */
package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Only pickupDate has no default, so callers must always supply it.
 */
@Parcelize
data class CheckoutTimeSlot(
    @Expose
    @SerializedName("reservationId")
    val reservationId: String? = null,
    @Expose
    @SerializedName("pickupDate")
    val pickupDate: String,
    @Expose
    @SerializedName("immediateHour")
    val immediateHour: Int? = null,
    @Expose
    @SerializedName("pickupBeginTime")
    val pickupBeginTime: String? = null,
    @Expose
    @SerializedName("pickupEndTime")
    val pickupEndTime: String? = null
) : Parcelable
