/*
 * Holds the opt-in flag read from the JSON Data key; it is false by default.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerSMSOptInSuccessResponse(

    @Json(name = "Data") var isOptIn: Boolean = false,
)
