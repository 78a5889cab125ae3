/*
 * Holds the outage list from a response's "Data" field, empty by default.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OutageSuccessResponse(@Json(name = "Data") var outages: List<OutageResponse> = listOf())
