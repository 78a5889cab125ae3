/*
 * Holds the customer object that a response body carries under its "Data" key.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerSuccessResponse(
    @Json(name = "Data") var customer: CustomerResponse
)
