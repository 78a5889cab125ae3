/*
 * Holds one page of orders from the API, and whether more pages remain; hasMore defaults to true.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersData(
    @Json(name = "Orders")
    var orders: List<OrderResponse>,
    @Json(name = "HasMore")
    var hasMore: Boolean = true,
)
