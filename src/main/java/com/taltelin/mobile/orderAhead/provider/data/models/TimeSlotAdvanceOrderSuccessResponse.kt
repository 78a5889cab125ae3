/*
 * Wraps a TimeSlotAdvanceOrderResponse carried under the JSON key "Data" of a response body.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeSlotAdvanceOrderSuccessResponse(
    @Json(name = "Data")
    var response: TimeSlotAdvanceOrderResponse
)
