/*
 * Holds one product record as Moshi decodes it from JSON: each property reads the JSON key named
 * in its @Json annotation, and a nested VariantGroupResponse carries the variant groups.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "ProductId")
    var id: String,

    @Json(name = "ProductName")
    var name: String,

    @Json(name = "CategoryId")
    var categoryId: String,

    @Json(name = "DepartmentGroupId")
    var departmentGroupId: String? = null,

    @Json(name = "DepartmentId")
    var departmentId: String,

    @Json(name = "ShortDesc")
    @EmptyStringToNull
    var shortDesc: String? = null,

    @Json(name = "LongDesc")
    @EmptyStringToNull
    var longDesc: String? = null,

    @Json(name = "Active")
    var isActive: Boolean = false,

    @Json(name = "DepartmentBannerImage")
    var bannerImage: String? = null,

    @Json(name = "Image150")
    @EmptyStringToNull
    var imageLink150: String? = null,

    @Json(name = "Image300")
    @EmptyStringToNull
    var imageLink300: String? = null,

    @Json(name = "Image600")
    @EmptyStringToNull
    var imageLink600: String? = null,

    @Json(name = "Image800")
    @EmptyStringToNull
    var imageLink700: String? = null,

    @Json(name = "Image1024")
    @EmptyStringToNull
    var imageLink1024: String? = null,

    @Json(name = "Calories")
    @EmptyStringToNull
    var calories: String? = null,

    @Json(name = "DropDownForIngredients")
    var isIngredientFlexible: Boolean = false,

    @Json(name = "IsCakeMessage")
    var isCake: Boolean = false,

    @Json(name = "CakeBuilder")
    var isCakeBuilder: Boolean = false,

    @Json(name = "IsPricingVaries")
    var hasVariant: Boolean = false,

    @Json(name = "MaxOrderAllow")
    var maxOrderAllow: Int = 0,

    @Json(name = "OutOfStock")
    var isOutOfStock: Boolean = false,

    @Json(name = "Price")
    var price: Double = 0.0,

    @Json(name = "SpecialPrice")
    @EmptyStringToNull
    var specialPrice: String? = null,

    @Json(name = "PriceUnit")
    var priceUnit: String? = null,

    @Json(name = "CakeShape")
    @EmptyStringToNull
    var cakeShape: String? = null,

    @Json(name = "ServingSize")
    @EmptyStringToNull
    var servingSize: String? = null,

    @Json(name = "Quantity")
    var hasQuantity: Boolean = true,

    @Json(name = "Thickness")
    var hasThickness: Boolean = false,

    @Json(name = "Weight")
    var hasWeight: Boolean = false,

    @Json(name = "Ingredients")
    var ingredient: List<Any> = emptyList(),

    @Json(name = "UPC")
    var upc: String? = null,

    @Json(name = "VariantGroups")
    var variantGroupResponse: VariantGroupResponse? = null
)
