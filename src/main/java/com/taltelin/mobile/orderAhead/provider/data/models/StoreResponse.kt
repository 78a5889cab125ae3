/*
 * Describes one store record read from JSON and maps the capitalized JSON keys onto Kotlin
 * properties. DivisionCode and StoreNumber have no default, so they must be supplied; every other
 * property defaults to null, or false for isNonKps, so JSON may omit them.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreResponse(@Json(name = "DivisionCode") var divisionCode: String,
  @Json(name = "StoreNumber") var number: String,
  @EmptyStringToNull @Json(name = "StoreName") var name: String? = null,
  @EmptyStringToNull @Json(name = "Address") var address: String? = null,
  @EmptyStringToNull @Json(name = "City") var city: String? = null,
  @EmptyStringToNull @Json(name = "State") var state: String? = null,
  @EmptyStringToNull @Json(name = "ZipCode") var zipCode: String? = null,
  @EmptyStringToNull @Json(name = "Phone") var phone: String? = null,
  @EmptyStringToNull @Json(name = "Distance") var distance: String? = null,
  @Json(name = "Location") var latLng: List<Double>? = null,
  @Json(name = "NonKpsStore") var isNonKps: Boolean = false)
