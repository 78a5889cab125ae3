/*
 * Holds an API error body whose Code, Name and Message come from those JSON keys; httpCode has no
 * @Json name and is 0 unless set.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorResponse(
    @Json(name = "Code") var apiCode: String,
    @Json(name = "Name") var name: String,
    @Json(name = "Message") var message: String,
    var httpCode: Int = 0
)
