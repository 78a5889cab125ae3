/*
 * Reads and writes DivisionDataResponse as a JSON object with the single key "Divisions", passing
 * the array to a List<DivisionResponse> adapter taken from the same Moshi instance. fromJson loops
 * over the object's names, matches each one against options by index, and builds the result only
 * after endObject. toJson writes that same single key.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Source File for Moshi json deserialization of responses for Orderahead
 */
public class DivisionDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DivisionDataResponse?>() {
  /**
   * Index 0 here must match the 0 branch in fromJson, so a new key needs a new branch at its new
   * index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Divisions")

  private val listOfDivisionResponseAdapter: JsonAdapter<List<DivisionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DivisionResponse::class.java),
      emptySet(), "divisions")

  /**
   * 42 is the exact length of "GeneratedJsonAdapter(DivisionDataResponse)", which is 21 + 20 + 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DivisionDataResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DivisionDataResponse {
    var divisions: List<DivisionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "Divisions": null throws here, but a missing key falls through to the empty
        // default below. If the key repeats, the last value wins.
        0 -> divisions = listOfDivisionResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("divisions", "Divisions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DivisionDataResponse(
        divisions = divisions ?: emptyList()
    )
  }

  public override fun toJson(writer: JsonWriter, value: DivisionDataResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Divisions")
    listOfDivisionResponseAdapter.toJson(writer, value.divisions)
    writer.endObject()
  }
}
