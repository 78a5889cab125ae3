/*
 * Models one pickup day read through Gson, with its time slots and flags; expanded has no @Expose,
 * so a Gson instance set to skip unexposed fields leaves it out.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.util.time.DateTimeUtil

/**
 * This class represents each day slot
 *
 */
data class DateSlotWrapper(
        @Expose val pickupDate: String,
        @Expose val displayText: String,
        @Expose var timeSlotReserved: Boolean,
        @Expose @SerializedName("slots") val timeSlotsList: List<TimeSlotWrapper>,
        var expanded: Boolean = false,
        @Expose var isPickupLoyalDate: Boolean)
{
    /**
     * Parses pickupDate with the yyyy-MM-dd pattern on every read and compares it with
     * DateTimeUtil.currentDate; it has no backing field, so Gson never serializes it.
     */
    val isSameDay : Boolean
        get() = DateTimeUtil.isDaySameDayOrBeforeOtherDay(DateTimeUtil.convertStringToDate(pickupDate, "yyyy-MM-dd"), DateTimeUtil.currentDate)
}
