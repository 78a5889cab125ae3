/*
 * Holds one required order, read from the JSON key "Data".
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDetailSuccessResponse (
  @Json(name = "Data") var order: OrderResponse
)
