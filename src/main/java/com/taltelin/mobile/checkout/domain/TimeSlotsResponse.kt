/*
 * Models the time-slot response: the JSON key days maps to a list of per-day slot groups,
 * alongside a loyal-customer value and the hasLoyalCustomerTimeslot flag.
 */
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

/**
 * Gson constants
 */

private const val JSON_PICKUP_BEGIN_TIME = "pickupBeginTime"
/**
 * These keys repeat the SerializedName values in TimeSlotWrapper, so renaming a JSON key means
 * changing it in both places.
 */
private const val JSON_PICKUP_END_TIME = "pickupEndTime"
private const val JSON_RESERVATION_ID = "reservationId"
private const val JSON_RESERVATION_FULFILLMENT = "fulfillment"
private const val JSON_RESERVATION_EXPIRATION = "expirationDate"
private const val JSON_AVAILABLE_CAPACITY = "availableCapacity"
private const val JSON_WINDOW_VALUE = "windowValue"
