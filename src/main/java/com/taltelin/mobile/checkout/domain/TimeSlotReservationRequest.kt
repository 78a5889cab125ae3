package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *
 * The time slot reservation request object.
 *
 */
data class TimeSlotReservationRequest(
    @SerializedName("banner")
    @Expose
    val banner: String,
    @SerializedName("division")
    @Expose
    val divisionNumber: String,
    @SerializedName("store")
    @Expose
    val storeNumber: String,
    @SerializedName("slotType")
    @Expose
    val slotType: String,
    @SerializedName("fulfillment")
    @Expose
    val fulfillmentType: String,
    @SerializedName("pickupDate")
    @Expose
    val date: String,
    @SerializedName("pickupBeginTime")
    @Expose
    val beginTime: String,
    @SerializedName("pickupEndTime")
    @Expose
    val endTime: String
)
