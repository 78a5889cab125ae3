/*
 * Wraps the division payload found under the required JSON key "Data".
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DivisionSuccessResponse(
    @Json(name = "Data")
    var data: DivisionDataResponse
)
