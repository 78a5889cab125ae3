package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps one product under "Data"; the property has no default, so the key is required.
 */
@JsonClass(generateAdapter = true)
data class ProductDetailSuccessResponse(@Json(name = "Data") var productResponse: ProductResponse)
