/*
 * Holds products read from key "Data"; an absent key yields an empty list.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FreshDealsProductSuccessResponse(
  @Json(name = "Data") var productsResponse: List<ProductResponse> = listOf()
)
