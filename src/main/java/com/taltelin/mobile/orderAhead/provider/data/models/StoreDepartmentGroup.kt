/*
 * Holds a group's departments from "Departments", with an empty list as the default when the key
 * is absent.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoreDepartmentGroup(
    @Json(name = "Departments") var departments: List<StoreDepartment> = emptyList()
)
