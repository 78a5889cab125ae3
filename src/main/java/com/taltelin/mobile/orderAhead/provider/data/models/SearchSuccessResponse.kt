/*
 * Wraps a SearchResponse under the required JSON key "Data", which has no default.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuccessResponse(
    @Json(name = "Data") var searchResponse: SearchResponse
)
