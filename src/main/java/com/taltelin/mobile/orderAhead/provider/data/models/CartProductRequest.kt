/*
 * Describes one cart product as a JSON object, with Moshi mapping each Kotlin property to a
 * PascalCase name; only the product, category and department ids lack defaults, so they alone must
 * always be supplied.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Three JSON names differ from their properties: Note fills instruction, IsPricingVaries fills
 * isVariant and IsCakeMessage fills isCake.
 */
@JsonClass(generateAdapter = true)
data class CartProductRequest (
    @Json(name = "ProductId")
    var productId: String,

    @Json(name = "CategoryId")
    var categoryId: String,

    @Json(name = "DepartmentId")
    var departmentId: String,

    @Json(name = "Quantity")
    var quantity: Int = 1,

    @Json(name = "Price")
    var price: String? = null,

    @Json(name = "IngredientGroups")
    var ingredientGroups: List<IngredientGroupResponse>? = null,

    @Json(name = "Weight")
    var weight: String? = null,

    @Json(name = "Thickness")
    var thickness: String? = null,

    @Json(name = "Note")
    var instruction: String? = null,

    @Json(name = "IsPricingVaries")
    var isVariant : Boolean = false,

    @Json(name = "VariantId")
    var variantId: String? = null,

    @Json(name = "IsCakeMessage")
    var isCake: Boolean = false,

    @Json(name = "CakeMessage")
    var cakeMessage: String? = null
)
