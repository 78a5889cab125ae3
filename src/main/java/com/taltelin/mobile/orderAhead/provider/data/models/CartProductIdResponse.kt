/*
 * Carries the single product id read from the ProductId JSON key.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartProductIdResponse(
    @Json(name = "ProductId") var id: String
)
