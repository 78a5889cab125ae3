/*
 * Converts between OrderSuccessResponse and a JSON object whose Data key holds an array of orders.
 * Each element goes through whatever OrderResponse adapter Moshi resolves for the list's element
 * type, and any other top-level key is skipped.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * this Class is supposed to parse the [OrderSuccessResponse]
 * object as class has been declared as @[JsonClass]
 * has the generateAdapter set to [true]
 */
class OrderSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val listOfOrderResponseAdapter: JsonAdapter<List<OrderResponse>> =
      moshi.adapter(
          Types.newParameterizedType(
              List::class.java,
              OrderResponse::class.java
          ),
          emptySet(),
          "orders"
      )



  /**
   * Capacity 42 fits exactly: 21 for the prefix, 20 for OrderSuccessResponse and 1 for the
   * parenthesis.
   */
  override fun toString(): String =
      buildString(42) {
        append("GeneratedJsonAdapter(").append("OrderSuccessResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): OrderSuccessResponse {
    reader.beginObject()
    var orders: List<OrderResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Data is required and must not be null: a JSON null throws here, and an absent key throws
        // when the result is built below. An empty array is accepted and yields an empty list.
        0 -> orders = listOfOrderResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "orders", "Data",
            reader
        )
      }
    }
    reader.endObject()
    return OrderSuccessResponse(
        orders ?: throw Util.missingProperty(
            "orders", "Data",
        reader
    )
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value: OrderSuccessResponse?
  ) {
    if (value == null) {
      throw NullPointerException(
          "value was null! Wrap in .nullSafe() to write nullable values."
      )
    }
    // Writes the single Data key, so the output has the shape fromJson reads.
    writer.beginObject()
    writer.name("Data")
    listOfOrderResponseAdapter.toJson(writer, value.orders)
    writer.endObject()
  }
}
