/*
 * Describes an ingredient group read from JSON by the generated adapter. Id and name have no
 * defaults and must be present. Every other field falls back to null, false or an empty list. The
 * multi-select limit is kept as a string, and it and the cake part carry the EmptyStringToNull
 * qualifier.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngredientGroupResponse(
  @Json(name = "IngredientGroupId") var id: String,
  @Json(name = "IngredientGroupName") var name: String,
  @EmptyStringToNull
  @Json(name = "CakeComponent") var cakePart: String? = null,
  @Json(name = "AllowMultiSelect") var isMultiSelectable: Boolean = false,
  @EmptyStringToNull
  @Json(name = "AllowMultiSelectLimit") var multiSelectLimit: String? = null,
  @Json(name = "IsRequired") var isRequired: Boolean = false,
  @Json(name = "Available") var isActive: Boolean = false,
  @Json(name = "Ingredients") var ingredients: List<IngredientResponse> = listOf()
)
