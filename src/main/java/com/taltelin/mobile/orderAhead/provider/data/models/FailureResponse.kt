/*
 * Carries the error payload, read as an ApiErrorResponse from the required JSON key "Error".
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FailureResponse(
    @Json(name = "Error")
    var apiErrorResponse: ApiErrorResponse
)
