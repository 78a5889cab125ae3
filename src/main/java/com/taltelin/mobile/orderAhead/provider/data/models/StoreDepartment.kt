/*
 * Holds a department id read from "_id", null when absent, with the EmptyStringToNull annotation
 * on it.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDepartment(
    @EmptyStringToNull @Json(name = "_id") var id: String? = null
)
