/*
 * Holds one department group read from JSON, with Moshi building its adapter from the Json key
 * names. Only id and name are required; any other missing key falls back to the default shown, and
 * both description fields carry the EmptyStringToNull qualifier.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepartmentGroupResponse(
        @Json(name = "DepartmentGroupId")
        var id: String,

        @Json(name = "DepartmentGroupName")
        var name: String,

        @Json(name = "ShortDesc")
        @EmptyStringToNull
        var shortDesc: String? = null,

        @EmptyStringToNull
        @Json(name = "LongDesc")
        var longDesc: String? = null,

        @Json(name = "Active")
        var active: Boolean = false,

        @Json(name = "LeadDays")
        var leadDays: Int = 0,

        @Json(name = "SortOrder")
        var sortOrder: Int = 0,

        @Json(name = "Departments")
        var departmentList: List<DepartmentResponse> = listOf()
)
