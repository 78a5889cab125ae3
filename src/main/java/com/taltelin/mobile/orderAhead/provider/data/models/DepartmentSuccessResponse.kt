/*
 * Holds the list of department groups read from a JSON body's Data key.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DepartmentSuccessResponse(
  @Json(name = "Data") var departmentGroups: List<DepartmentGroupResponse>
)
