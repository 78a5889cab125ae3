/*
 * Describes one ingredient inside an ingredient group's "Ingredients" list. Moshi maps each
 * PascalCase JSON key to a property through @Json. id and name must be present, while the other
 * properties fall back to false or null when their keys are absent.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IngredientResponse(
    @Json(name = "IngredientId")
    var id: String,

    @Json(name = "IngredientName")
    var name: String,

    @Json(name = "Status")
    var status: Boolean = false,

    @Json(name = "OutOfStock")
    var isOutOfStock: Boolean = false,

    @Json(name = "IsDefault")
    var isDefault: Boolean = false,

    @Json(name = "Calories")
    @EmptyStringToNull
    var calories: String? = null,

    @Json(name = "Price")
    @EmptyStringToNull
    var price: String? = null,

    @Json(name = "HelpText")
    @EmptyStringToNull
    var helpText: String? = null,

    @Json(name = "HexColorValue")
    @EmptyStringToNull
    var colorCode: String? = null
)
