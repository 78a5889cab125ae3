/*
 * Holds the division list read from the JSON key "Divisions", and defaults to an empty list when
 * that key is absent.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DivisionDataResponse(
    @Json(name = "Divisions")
    var divisions: List<DivisionResponse> = emptyList()
)
