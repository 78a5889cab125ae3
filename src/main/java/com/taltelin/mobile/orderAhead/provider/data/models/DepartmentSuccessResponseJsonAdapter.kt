/*
 * Converts a Data-wrapped list of department groups to DepartmentSuccessResponse and back.
 * fromJson reads the single known key through a list adapter built from a parameterized type,
 * skips every other key, and requires Data to be present and non-null. toJson writes that one key
 * back.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DepartmentSuccessResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DepartmentSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  /**
   * The parameterized type keeps the element type, so Moshi reads each element with its adapter
   * for DepartmentGroupResponse.
   */
  private val listOfDepartmentGroupResponseAdapter:
      JsonAdapter<List<DepartmentGroupResponse>> = moshi.adapter(
          Types.newParameterizedType(List::class.java, DepartmentGroupResponse::class.java),
          emptySet(),
      "departmentGroups")

  override fun toString(): String =
      buildString(47) {
        append("GeneratedJsonAdapter(").append("DepartmentSuccessResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): DepartmentSuccessResponse {
    var departmentGroups: List<DepartmentGroupResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> departmentGroups =
            listOfDepartmentGroupResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("departmentGroups",
                    "Data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // No default-argument constructor is needed because the only property is required. Its absence
    // throws missingProperty here, while an explicit null has already thrown unexpectedNull inside
    // the loop.
    return DepartmentSuccessResponse(
        departmentGroups = departmentGroups ?: throw Util.missingProperty("departmentGroups", "Data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DepartmentSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    listOfDepartmentGroupResponseAdapter.toJson(writer, value.departmentGroups)
    writer.endObject()
  }
}
