/*
 * Reads and writes CartProductIdResponse as a JSON object with one ProductId key, using the String
 * adapter for the value. fromJson skips unknown keys and throws when ProductId is null or absent.
 * toJson throws on a null value.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST", "ArrayInDataClass", "PublicApiImplicitType", "RedundantVisibilityModifier")
public class CartProductIdResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CartProductIdResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CartProductIdResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CartProductIdResponse {

    var id: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "ProductId": null fails here with unexpectedNull, before the missing-key
        // check runs.
        0 -> id = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "ProductId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its value must be consumed so the loop continues at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {} the id stays null, so missingProperty throws instead of a response being built.
    return CartProductIdResponse(
        id ?: throw Util.missingProperty("id", "ProductId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CartProductIdResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductId")
    stringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
