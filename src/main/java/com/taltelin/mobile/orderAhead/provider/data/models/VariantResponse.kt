/*
 * Holds one product variant as Moshi reads it from JSON, mapping the capitalised and
 * underscore-prefixed keys onto properties; specialPrice and isDefault have defaults, so their
 * keys may be absent.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariantResponse(
    @Json(name = "_id")
    var id: String,

    @Json(name = "Name")
    var name: String,

    @Json(name = "Price")
    var price: String,

    @Json(name = "SalePrice")
    @EmptyStringToNull
    var specialPrice: String? = null,

    @Json(name = "SortOrder")
    var sortOrder: Int,

    @Json(name = "IsDefault")
    var isDefault: Boolean = false
)
