/*
 * Models one cart product decoded from a JSON response by Moshi, whose generated adapter maps each
 * PascalCase JSON key to a Kotlin property. Nested ingredient groups and variant groups decode
 * through their own response types. Every property is a var, so the decoded object can be changed
 * after parsing.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's adapter at compile time. ProductId, ProductName, CategoryId
 * and DepartmentId have no default and are non-null, so a missing or null value for any of them
 * makes decoding throw JsonDataException. Any other absent key falls back to its default: for
 * example, Quantity becomes 1, IsAvailableAtStore becomes true and IngredientGroups becomes an
 * empty list. Properties tagged EmptyStringToNull are read through the adapter registered for that
 * qualifier.
 */
@JsonClass(generateAdapter = true)
data class CartProductResponse(
    @Json(name = "ProductId") var id: String,
    @Json(name = "ProductName") var name: String,
    @Json(name = "CategoryId") var categoryId: String,
    @Json(name = "DepartmentGroupId") var departmentGroupId: String? = null,
    @Json(name = "DepartmentId") var departmentId: String,
    @EmptyStringToNull @Json(name = "ShortDesc") var shortDesc: String? = null,
    @EmptyStringToNull @Json(name = "LongDesc") var longDesc: String? = null,
    @Json(name = "Active") var isActive: Boolean = false,
    @Json(name = "SortOrder") var sortOrder: Int = 0,
    @Json(name = "DepartmentBannerImage") var bannerImage: String? = null,
    @EmptyStringToNull @Json(name = "Image150") var imageLink150: String? = null,
    @EmptyStringToNull @Json(name = "Image300") var imageLink300: String? = null,
    @EmptyStringToNull @Json(name = "Image600") var imageLink600: String? = null,
    @EmptyStringToNull @Json(name = "Image800") var imageLink700: String? = null,
    @EmptyStringToNull @Json(name = "Image1024") var imageLink1024: String? = null,
    @EmptyStringToNull @Json(name = "Calories") var calories: String? = null,
    @Json(name = "DropDownForIngredients") var isIngredientFlexible: Boolean = false,
    @EmptyStringToNull @Json(name = "CakeMessage") var cakeMessage: String? = null,
    @EmptyStringToNull @Json(name = "CakeShape") var cakeShape: String? = null,
    @Json(name = "IsPricingVaries") var hasVariant: Boolean = false,
    @Json(name = "MaxOrderAllow") var maxOrderAllow: Int = 0,
    @Json(name = "OutOfStock") var isOutOfStock: Boolean = false,
    @Json(name = "Price") var price: Double = 0.0,
    @EmptyStringToNull @Json(name = "SpecialPrice") var specialPrice: String? = null,
    @Json(name = "PriceUnit") var priceUnit: String? = null,
    @EmptyStringToNull @Json(name = "ServingSize") var servingSize: String? = null,
    @Json(name = "Quantity") var quantity: Int = 1,
    @EmptyStringToNull @Json(name = "Thickness") var thickness: String? = null,
    @EmptyStringToNull @Json(name = "Weight") var weight: String? = null,
    @Json(name = "IngredientGroups") var ingredient: List<IngredientGroupResponse> = emptyList(),
    @EmptyStringToNull @Json(name = "UPC") var upc: String? = null,
    @Json(name = "VariantGroups") var variantGroupResponse: VariantGroupResponse? = null,
    @EmptyStringToNull @Json(name = "VariantId") var variantId: String? = null,
    @EmptyStringToNull @Json(name = "Note") var instructions: String? = null,
    @Json(name = "IsAvailableAtStore") var isAvailableAtStore: Boolean = true
)
