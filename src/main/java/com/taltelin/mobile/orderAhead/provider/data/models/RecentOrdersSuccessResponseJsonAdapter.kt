/*
 * Reads and writes RecentOrdersSuccessResponse as a JSON object whose "Data" field is a nested
 * OrdersData object, handled by the Moshi adapter for that type. Parsing requires "Data" to be
 * present and non-null, and it ignores any other field.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecentOrdersSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecentOrdersSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val ordersDataAdapter: JsonAdapter<OrdersData> = moshi.adapter(OrdersData::class.java,
      emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(" + "RecentOrdersSuccessResponse" + ")"

  override fun fromJson(reader: JsonReader): RecentOrdersSuccessResponse {
    var data: OrdersData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "Data" occurs more than once, each occurrence is parsed and the last one wins.
        0 -> data = ordersDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
                "Data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecentOrdersSuccessResponse(
        data = data ?: throw Util.missingProperty("data", "Data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: RecentOrdersSuccessResponse?) {
    // toJson always emits the "Data" name, so written objects carry the field that fromJson
    // requires.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    ordersDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
