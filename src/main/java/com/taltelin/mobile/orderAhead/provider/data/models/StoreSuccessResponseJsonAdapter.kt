/*
 * Converts StoreSuccessResponse to and from JSON with Moshi as a single object keyed by "Data".
 * fromJson walks the object's names, hands the "Data" value to Moshi's adapter for StoreResponse
 * and skips every other name. toJson writes the same key back through that same adapter.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoreSuccessResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StoreSuccessResponse>() {
  /**
   * selectName returns 0 for "Data" and -1 for any name not listed here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val storeResponseAdapter: JsonAdapter<StoreResponse> =
      moshi.adapter(StoreResponse::class.java, emptySet(), "store")

  override fun toString(): String = "GeneratedJsonAdapter(StoreSuccessResponse)"

  override fun fromJson(reader: JsonReader): StoreSuccessResponse {
    var store: StoreResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails at once, while an absent key fails only after the loop ends.
          store = storeResponseAdapter.fromJson(reader)
          if (store == null) {
            throw Util.unexpectedNull("store", "Data", reader)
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
    // If "Data" appears more than once, the last value read is the one kept.
    return StoreSuccessResponse(
        store = store ?: throw Util.missingProperty("store", "Data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StoreSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Data")
    storeResponseAdapter.toJson(writer, value.store)
    writer.endObject()
  }
}
