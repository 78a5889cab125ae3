/*
 * Holds the category list read from a response's required "Data" field.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductSuccessResponse(@Json(name = "Data") var categories: List<CategoryResponse>)
