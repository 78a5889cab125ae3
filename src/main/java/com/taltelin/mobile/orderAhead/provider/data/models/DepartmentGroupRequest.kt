/*
 * Holds an order date, a time slot, an optional ASAP value and cart items, mapped to capitalized
 * JSON keys for Moshi. Only asapTimeSlot may be null, and it defaults to null.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepartmentGroupRequest(
    @Json(name = "OrderDate") var date: String,
    @Json(name = "ASAP") var asapTimeSlot: String? = null,
    @Json(name = "TimeSlot") var timeSlot: String,
    @Json(name = "OrderItems") var cartProducts: List<CartProductRequest>
)
