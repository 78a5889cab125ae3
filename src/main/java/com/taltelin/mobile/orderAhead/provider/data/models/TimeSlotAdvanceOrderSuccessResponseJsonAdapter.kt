/*
 * Reads and writes TimeSlotAdvanceOrderSuccessResponse as an object whose "Data" value goes
 * through Moshi's adapter for TimeSlotAdvanceOrderResponse, so the whole body parses in one nested
 * pass. Unknown keys are skipped. A missing or null "Data" throws instead of yielding a partial
 * object.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeSlotAdvanceOrderSuccessResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeSlotAdvanceOrderSuccessResponse>() {
  /**
   * Position 0 in these options is the branch taken for "Data" in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val timeSlotAdvanceOrderResponseAdapter: JsonAdapter<TimeSlotAdvanceOrderResponse> =
      moshi.adapter(TimeSlotAdvanceOrderResponse::class.java, emptySet(), "response")

  override fun toString(): String = "GeneratedJsonAdapter(TimeSlotAdvanceOrderSuccessResponse)"

  override fun fromJson(reader: JsonReader): TimeSlotAdvanceOrderSuccessResponse {
    var response: TimeSlotAdvanceOrderResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Errors inside the nested object, such as a missing "TimeSlots", propagate out of this
          // call.
          response = timeSlotAdvanceOrderResponseAdapter.fromJson(reader)
          if (response == null) {
            throw Util.unexpectedNull("response", "Data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TimeSlotAdvanceOrderSuccessResponse(
        response = response ?: throw Util.missingProperty("response", "Data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeSlotAdvanceOrderSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Output is always shaped {"Data":{...}}, with the nested object written by the same adapter
    // used for reading.
    writer.beginObject()
    writer.name("Data")
    timeSlotAdvanceOrderResponseAdapter.toJson(writer, value.response)
    writer.endObject()
  }
}
