/*
 * Converts between a JSON object whose "Data" key holds an array of store entries and a
 * StoreListSuccessResponse whose stores property holds that list. Reading and writing both hand
 * the list to a single list adapter that Moshi supplies at construction, so how each element is
 * handled depends on the adapter Moshi resolves for StoreListResponse.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreListSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreListSuccessResponse>() {
  /**
   * selectName returns 0 for "Data" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val listOfStoreListResponseAdapter: JsonAdapter<List<StoreListResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoreListResponse::class.java),
      emptySet(), "stores")

  override fun toString(): String = "GeneratedJsonAdapter(${"StoreListSuccessResponse"})"

  override fun fromJson(reader: JsonReader): StoreListSuccessResponse {
    var stores: List<StoreListResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> stores = listOfStoreListResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "stores", "Data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "Data" fails here, an explicit null for "Data" fails earlier while
    // reading, and if "Data" appears twice the last value wins.
    return StoreListSuccessResponse(
        stores = stores ?: throw Util.missingProperty("stores", "Data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: StoreListSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    listOfStoreListResponseAdapter.toJson(writer, value.stores)
    writer.endObject()
  }
}
