/*
 * Maps TimeSlotAdvanceOrderResponse to and from a JSON object with the keys "FirstAvailableDate"
 * and "TimeSlots". One list-of-strings adapter from Moshi serves both fields. fromJson accepts the
 * two keys in any order, skips unknown ones and builds the object only once both have been set.
 * toJson always writes both keys, in the fixed order shown.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TimeSlotAdvanceOrderResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TimeSlotAdvanceOrderResponse>() {
  /**
   * selectName returns 0 for "FirstAvailableDate", 1 for "TimeSlots" and -1 otherwise, so the
   * order here must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("FirstAvailableDate", "TimeSlots")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "dates")

  override fun toString(): String = "GeneratedJsonAdapter(TimeSlotAdvanceOrderResponse)"

  override fun fromJson(reader: JsonReader): TimeSlotAdvanceOrderResponse {
    var dates: List<String>? = null
    var timeSlots: List<String>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key whose value is an empty array yields an empty list and passes, whereas JSON null
          // throws.
          dates = listOfStringAdapter.fromJson(reader)
          if (dates == null) {
            throw Util.unexpectedNull("dates", "FirstAvailableDate", reader)
          }
        }
        1 -> {
          timeSlots = listOfStringAdapter.fromJson(reader)
          if (timeSlots == null) {
            throw Util.unexpectedNull("timeSlots", "TimeSlots", reader)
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
    // A body such as {"TimeSlots":[]} fails here with a missing-property error for
    // "FirstAvailableDate".
    return TimeSlotAdvanceOrderResponse(
        dates = dates ?: throw Util.missingProperty("dates", "FirstAvailableDate", reader),
        timeSlots = timeSlots ?: throw Util.missingProperty("timeSlots", "TimeSlots", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TimeSlotAdvanceOrderResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("FirstAvailableDate")
    listOfStringAdapter.toJson(writer, value.dates)
    writer.name("TimeSlots")
    listOfStringAdapter.toJson(writer, value.timeSlots)
    writer.endObject()
  }
}
