/*
 * Reads and writes OrderDetailSuccessResponse as an object with one key, "Data", holding an
 * OrderResponse that the OrderResponse adapter parses. Unknown keys are skipped. If Data is null
 * or absent, fromJson throws.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderDetailSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderDetailSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val orderResponseAdapter: JsonAdapter<OrderResponse> =
      moshi.adapter(OrderResponse::class.java, emptySet(), "order")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OrderDetailSuccessResponse").append(')') }

  override fun fromJson(reader: JsonReader): OrderDetailSuccessResponse {
    var order: OrderResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null under Data fails here through unexpectedNull.
        0 -> order = orderResponseAdapter.fromJson(reader) ?: throw unexpectedNull("order", "Data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's whole value, including nested objects, is skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A Data key that never appeared leaves order null, and missingProperty throws.
    return OrderDetailSuccessResponse(
        order ?: throw missingProperty("order", "Data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderDetailSuccessResponse?) {
    // Passing null throws; nullSafe() is needed for nullable writes.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    orderResponseAdapter.toJson(writer, value.order)
    writer.endObject()
  }
}
