package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * this Class is supposed to hold the response
 * for the order successes it uses the [Data] field to parse the json response
 * this class is annotated with [JsonClass] as we are passing the
 * property [generateAdapter] as [true] that will generate the adapter class
 * that is [OrderSuccessResponseJsonAdapter] to parse multiple item of the
 * type [OrderResponse]
 */
@JsonClass(generateAdapter = true)
data class OrderSuccessResponse(
  @Json(name = "Data")
  var orders: List<OrderResponse>
)
