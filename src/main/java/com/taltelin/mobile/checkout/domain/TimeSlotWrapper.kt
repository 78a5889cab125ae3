/*
 * Holds one pickup time slot read from JSON by Gson and builds an analytics label from it. When
 * Gson skips fields that lack @Expose, isReserved is left out of serialization and stays local,
 * mutable state.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Represents a pickup time slot entry.
 */
data class TimeSlotWrapper(
    @Expose val slotType: String?,
    @Expose val storeId: String?,
    @Expose val displayText: String?,
    @Expose val immediateHour: Int?,
    @Expose val pickupDate: String?,
    @Expose @SerializedName("pickupBeginTime") val pickupBeginTime: String?,
    @Expose @SerializedName("pickupEndTime") val pickupEndTime: String?,
    @Expose @SerializedName("reservationId") val reservationId: String?,
    @Expose @SerializedName("fulfillment") val fulfillment: FulfillmentType?,
    @Expose @SerializedName("expirationDate") val expiration: String?,
    @Expose @SerializedName("availableCapacity") val availableCapacity: Int?,
    var isReserved: Boolean = false,
    @Expose val isLoyalSlot: Boolean = false,
    @Expose @SerializedName("windowValue") val windowValue: String? = null
) {

    /**
     * Text describing this time slot for analytics.
     */
    fun analyticsText(): String {
        // Picks the most detailed format the present fields allow: begin and end times first, then
        // display text, then the date alone.
        return when {
            // Both times must be non-null; for date D, begin B and end E the result is "D, B, E".
            pickupBeginTime != null && pickupEndTime != null -> "${pickupDate}, " +
                "${pickupBeginTime}, " +
                "$pickupEndTime"
            // Reached only when either time is missing.
            displayText != null -> "$pickupDate, $displayText"
            else -> pickupDate.orEmpty()
        }
    }
}
