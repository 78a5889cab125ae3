/*
 * Converts FreshDealsProductSuccessResponse to and from a JSON object keyed "Data". Reading
 * collects the list and records in a bit mask whether the key was seen. It then builds the object
 * through Kotlin's default-argument constructor, so an absent key falls back to the declared empty
 * list. That constructor is found by reflection on the first read and cached for later reads.
 * Writing emits the list directly.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FreshDealsProductSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FreshDealsProductSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val listOfProductResponseAdapter: JsonAdapter<List<ProductResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProductResponse::class.java),
      emptySet(), "productsResponse")

  /**
   * Volatile so that a constructor cached by one thread is visible to others; if two threads race,
   * the lookup just runs twice.
   */
  @Volatile
  private var constructorRef: Constructor<FreshDealsProductSuccessResponse>? = null

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("FreshDealsProductSuccessResponse").append(')') }

  override fun fromJson(reader: JsonReader): FreshDealsProductSuccessResponse {
    var productsResponse: List<ProductResponse>? = null
    // Each set bit asks the constructor to use that parameter's default; starting at -1 sets every
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productsResponse = listOfProductResponseAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("productsResponse", "Data", reader)
          // Clearing bit 0 turns -1 into -2, so the constructor keeps the parsed list instead of
          // the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<FreshDealsProductSuccessResponse> =
        this.constructorRef ?: FreshDealsProductSuccessResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{
            this.constructorRef = it }
    return localConstructor.newInstance(
        productsResponse,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: FreshDealsProductSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Data")
    listOfProductResponseAdapter.toJson(writer, value.productsResponse)
    writer.endObject()
  }
}
