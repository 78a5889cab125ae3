/*
 * Holds the orders data read from a response's required "Data" field.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecentOrdersSuccessResponse(@Json(name = "Data") var data: OrdersData)
