package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Time slot can be empty string, so we need the empty to null type adapter for it.
 * For same day we parse the data into strings.
 */
@JsonClass(generateAdapter = true)
data class TimeSlotSameDaySuccessResponse(
    @Json(name = "Data")
    var timeSlots: List<String>,
    @EmptyStringToNull
    @Json(name = "ASAP")
    var asapTimeSlot: String? = null
)
