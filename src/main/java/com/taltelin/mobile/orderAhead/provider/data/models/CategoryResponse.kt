/*
 * Holds one category read from JSON, with its id, name and product list; the list is empty when
 * absent.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(

    @Json(name = "CategoryId") var id: String,
    @Json(name = "CategoryName") var name: String,
    @Json(name = "products") var products: List<ProductResponse> = emptyList(),

    )
