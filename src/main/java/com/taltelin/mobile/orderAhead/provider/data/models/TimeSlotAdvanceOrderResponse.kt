/*
 * Holds two required string lists, read from the JSON keys "FirstAvailableDate" and "TimeSlots".
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotAdvanceOrderResponse(
    @Json(name = "FirstAvailableDate")
    var dates: List<String>,
    @Json(name = "TimeSlots")
    var timeSlots: List<String>
)
