package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * TimeSlots Response.
 */

data class TimeSlotsResponse(
    @Expose @SerializedName("days") val dateSlotsList: ArrayList<DateSlotWrapper>? = null,
    @Expose val loyalCustomerValue: Int = 0,
    @Expose val hasLoyalCustomerTimeslot: Boolean = false
)
