package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The response we get from the network that represents a group of variants for an item.
 */
@JsonClass(generateAdapter = true)
data class VariantGroupResponse(

    /**
     * The name of the variant group.
     */
    @Json(name = "GroupName")
    var name: String? = null,

    /**
     * The variants in the group.
     */
    @Json(name = "Variants")
    var variantsResponse: List<VariantResponse> = listOf()
)
