/*
 * Reads and writes ProductSuccessResponse as a JSON object whose "Data" field holds a list of
 * CategoryResponse. A Moshi list adapter built from that element type parses and writes the list.
 * Unknown names are skipped, and the result is built only once the object is closed, so "Data" may
 * appear anywhere among the other fields.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Data")


  private val listOfCategoryResponseAdapter: JsonAdapter<List<CategoryResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CategoryResponse::class.java),
      emptySet(), "categories")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ProductSuccessResponse" + ")"

  override fun fromJson(reader: JsonReader): ProductSuccessResponse {
    var categories: List<CategoryResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> categories = listOfCategoryResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("categories", "Data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Unlike the outage list, categories has no default, so an absent "Data" throws; an empty JSON
    // array still passes as an empty list.
    return ProductSuccessResponse(
        categories = categories ?: throw Util.missingProperty("categories", "Data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    listOfCategoryResponseAdapter.toJson(writer, value.categories)
    writer.endObject()
  }
}
