/*
 * Converts OrdersData to and from a JSON object keyed Orders and HasMore, in the form of a
 * generated Moshi adapter. fromJson reads the keys in any order into locals and records in mask0
 * whether HasMore was present. It then builds the object through Kotlin's synthetic defaults
 * constructor, so an absent HasMore takes its declared default. toJson always writes both keys.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OrdersDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrdersData>() {
  /**
   * selectName returns the position of a matched key in this list, 0 for Orders and 1 for HasMore,
   * or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Orders", "HasMore")

  private val listOfOrderResponseAdapter: JsonAdapter<List<OrderResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderResponse::class.java),
      emptySet(), "orders")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasMore")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("OrdersData").append(')') }

  @Volatile
  private var constructorRef: Constructor<OrdersData>? = null

  public override fun fromJson(reader: JsonReader): OrdersData {
    var orders: List<OrderResponse>? = null
    var hasMore = false
    // With all bits set, every defaulted parameter uses its default, and reading HasMore clears
    // bit 1 (0xfffffffd). For example, JSON holding only Orders leaves bit 1 set, so hasMore
    // becomes true rather than this local false.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            orders = listOfOrderResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orders",
                "Orders", reader)
        }
        1 -> {
            hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
                "HasMore", reader)
            mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: OrdersData::class.java.getDeclaredConstructor(
        List::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // A missing Orders key fails here, only after the whole object has been read; the trailing
    // null fills the constructor's marker parameter.
    return localConstructor.newInstance(
        orders ?: throw Util.missingProperty("orders", "Orders", reader),
        hasMore,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: OrdersData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Orders")
    listOfOrderResponseAdapter.toJson(writer, value.orders)
    writer.name("HasMore")
    booleanAdapter.toJson(writer, value.hasMore)
    writer.endObject()
  }
}
