package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/** Fulfillment Channel. */
@Parcelize
data class FulfillmentChannel(
    @Expose
    @SerializedName("properties")
    val properties: FulfillmentChannelDataProperties?
) : Parcelable
