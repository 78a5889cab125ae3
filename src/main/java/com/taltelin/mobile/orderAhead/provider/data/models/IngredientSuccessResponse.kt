/*
 * Holds one required property, read from the JSON key "Data".
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngredientSuccessResponse (
  @Json(name = "Data") var successResponse: DataSuccessResponse
)
