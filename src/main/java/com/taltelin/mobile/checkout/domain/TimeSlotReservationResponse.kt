/*
 * Carries the server's answer to a time slot reservation, with Gson mapping each JSON key onto a
 * property, and converts it into a SchedulingSlot. Each call to buildSchedulingSlot creates a new
 * slot from the same fields.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 *
 * The time slot reservation response object.
 *
 */
data class TimeSlotReservationResponse(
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
    val endTime: String,
    @SerializedName("division")
    @Expose
    val divisionNumber: String,
    @SerializedName("store")
    @Expose
    val storeNumber: String,
    @SerializedName("reservationId")
    @Expose
    val reservationID: String
) {
    /**
     * Constructs a scheduling slot from the response.
     */
    fun buildSchedulingSlot(): SchedulingSlot {
        // Arguments are positional, so their order must match the SchedulingSlot constructor
        // exactly. The fourth is always null, and the fulfillment string becomes a FulfillmentType
        // through byName before it is passed.
        return SchedulingSlot(true,
            reservationID,
            date,
            null,
            beginTime,
            endTime,
            slotType,
            FulfillmentType.byName(fulfillmentType),
            storeNumber,
            divisionNumber)
    }
}
