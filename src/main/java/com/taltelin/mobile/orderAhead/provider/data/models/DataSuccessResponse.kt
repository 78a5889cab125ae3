/*
 * Wraps the list of ingredient groups that a response body carries under "IngredientGroups".
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataSuccessResponse(
    @Json(name = "IngredientGroups") var ingredientGroupResponse: List<IngredientGroupResponse>
)
