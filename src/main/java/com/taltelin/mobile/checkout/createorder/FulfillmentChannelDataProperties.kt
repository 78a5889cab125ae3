package com.taltelin.mobile.checkout.createorder

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * Fulfillment channel additional properties.
 *
 * @param accessToken Access token
 * @param initialTip Initial tip
 * @param businessName Business Name
 * @param dateOfBirth Date of Birth
 */
@Parcelize
data class FulfillmentChannelDataProperties(
    @Expose
    @SerializedName("access_token")
    val accessToken: String? = null,
    @Expose
    @SerializedName("initial_tip")
    val initialTip: Double? = null,
    @Expose
    @SerializedName("business_name")
    private val businessName: String? = null,
    @Expose
    @SerializedName("dateOfBirth")
    private val dateOfBirth: String? = null
) : Parcelable
