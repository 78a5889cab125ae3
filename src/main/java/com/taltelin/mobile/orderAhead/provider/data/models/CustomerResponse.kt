/*
 * Holds a customer's GUID read from JSON; it stays null when the key is absent or null.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerResponse(

    @Json(name = "GUID") var id: String? = null,
)
