/*
 * Unwraps the outer response object and hands the "Data" value to the DivisionDataResponse adapter
 * from the same Moshi instance, which then reads the division list. "Data" has no default, unlike
 * "Divisions" inside it, so both a null value and an absent key fail.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Source File for Moshi json deserialization of responses for Orderahead
 */
public class DivisionSuccessResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DivisionSuccessResponse?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val divisionDataResponseAdapter: JsonAdapter<DivisionDataResponse> =
      moshi.adapter(DivisionDataResponse::class.java, emptySet(), "data")

  /**
   * 45 is the length of "GeneratedJsonAdapter(DivisionSuccessResponse)", which is 21 + 23 + 1.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DivisionSuccessResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DivisionSuccessResponse {
    var data: DivisionDataResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "Data": null throws unexpectedNull right away, before the remaining keys are
        // read.
        0 -> data = divisionDataResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data", "Data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For an input of {}, the loop never runs, data stays null, and missingProperty is thrown.
    return DivisionSuccessResponse(
        data = data ?: throw Util.missingProperty("data", "Data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DivisionSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    divisionDataResponseAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
