/*
 * Holds a search result as two JSON lists, department groups and products, each empty when its key
 * is absent.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResponse(
    @Json(name = "DepartmentGroup") var departmentGroups: List<DepartmentGroupResponse> = emptyList(),
    @Json(name = "Products") var products: List<SearchProductResponse> = emptyList()
)
