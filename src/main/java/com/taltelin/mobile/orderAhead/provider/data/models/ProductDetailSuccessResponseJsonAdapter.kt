/*
 * Reads and writes ProductDetailSuccessResponse as a JSON object with one field, "Data", and hands
 * the nested object to a Moshi adapter for ProductResponse. fromJson skips any other names and
 * calls the primary constructor directly, because the property has no default.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductDetailSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val productResponseAdapter: JsonAdapter<ProductResponse> =
      moshi.adapter(ProductResponse::class.java, emptySet(), "productResponse")

  override fun toString(): String = "GeneratedJsonAdapter(" + "ProductDetailSuccessResponse" + ")"

  override fun fromJson(reader: JsonReader): ProductDetailSuccessResponse {
    var productResponse: ProductResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names outside the options without consuming them, so skipName
      // and skipValue both run; a JSON null under "Data" throws here.
      when (reader.selectName(options)) {
        0 -> productResponse = productResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("productResponse", "Data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "Data" field throws only after the whole object has been consumed; if the field
    // appears more than once, the last value read is kept.
    return ProductDetailSuccessResponse(
        productResponse = productResponse ?: throw Util.missingProperty("productResponse", "Data",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ProductDetailSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    productResponseAdapter.toJson(writer, value.productResponse)
    writer.endObject()
  }
}
