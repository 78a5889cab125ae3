/*
 * Holds one product record from a product search response, with its names, IDs, descriptions,
 * image links, flags, price and stock fields. Moshi maps each JSON key, given by the @Json name,
 * onto the Kotlin property beside it. The nested DepartmentGroups and VariantGroups objects are
 * parsed into their own response types.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter uses the Kotlin default when a key is absent. So a missing flag reads
 * false, except Quantity, which reads true, and a missing MaxOrderAllow reads 0. ProductId,
 * ProductName, CategoryId and DepartmentId have no default and are non-null, so parsing fails if
 * one is missing or null. The EmptyStringToNull qualifier makes Moshi read those fields through
 * the adapter registered for that qualifier. Ingredients is typed List<Any>, so its elements keep
 * whatever generic form Moshi gives them.
 */
@JsonClass(generateAdapter = true)
data class SearchProductResponse(
    @Json(name = "ProductId") var id: String,
    @Json(name = "ProductName") var name: String,
    @Json(name = "CategoryId") var categoryId: String,
    @Json(name = "DepartmentGroupId") var departmentGroupId: String? = null,
    @Json(name = "DepartmentId") var departmentId: String,
    @Json(name = "DepartmentGroups") var departmentGroup: DepartmentGroupResponse? = null,
    @EmptyStringToNull
    @Json(name = "ShortDesc") var shortDesc: String? = null,
    @EmptyStringToNull
    @Json(name = "LongDesc") var longDesc: String? = null,
    @Json(name = "Active") var isActive: Boolean = false,
    @Json(name = "DepartmentBannerImage") var bannerImage: String? = null,
    @EmptyStringToNull
    @Json(name = "Image150") var imageLink150: String? = null,
    @EmptyStringToNull
    @Json(name = "Image300") var imageLink300: String? = null,
    @EmptyStringToNull
    @Json(name = "Image600") var imageLink600: String? = null,
    @EmptyStringToNull
    @Json(name = "Image800") var imageLink700: String? = null,
    @EmptyStringToNull
    @Json(name = "Image1024") var imageLink1024: String? = null,
    @EmptyStringToNull
    @Json(name = "Calories") var calories: String? = null,
    @Json(name = "DropDownForIngredients") var isIngredientFlexible: Boolean = false,
    @Json(name = "IsCakeMessage") var isCake: Boolean = false,
    @Json(name = "CakeBuilder") var isCakeBuilder: Boolean = false,
    @Json(name = "IsPricingVaries") var hasVariant: Boolean = false,
    @Json(name = "MaxOrderAllow") var maxOrderAllow: Int = 0,
    @Json(name = "OutOfStock") var isOutOfStock: Boolean = false,
    @EmptyStringToNull
    @Json(name = "CakeShape") var cakeShape: String? = null,
    @Json(name = "Price") var price: Double = 0.0,
    @EmptyStringToNull
    @Json(name = "SpecialPrice") var specialPrice: String? = null,
    @Json(name = "PriceUnit") var priceUnit: String? = null,
    @EmptyStringToNull
    @Json(name = "ServingSize") var servingSize: String? = null,
    @Json(name = "Quantity") var hasQuantity: Boolean = true,
    @Json(name = "Thickness") var hasThickness: Boolean = false,
    @Json(name = "Weight") var hasWeight: Boolean = false,
    @Json(name = "Ingredients") var ingredient: List<Any> = listOf(),
    @Json(name = "UPC") var upc: String? = null,
    @Json(name = "VariantGroups") var variantGroupResponse: VariantGroupResponse? = null
)
