/*
 * Describes one division: an optional DivisionName and a required DivisionCode, both read through
 * the EmptyStringToNull qualifier.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DivisionResponse(
    @EmptyStringToNull
    @Json(name = "DivisionName")
    var name: String? = null,
    @EmptyStringToNull
    @Json(name = "DivisionCode")
    var code: String
)
