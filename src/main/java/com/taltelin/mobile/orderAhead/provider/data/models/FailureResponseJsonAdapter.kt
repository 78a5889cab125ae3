/*
 * Reads and writes a FailureResponse as a JSON object whose only known key, "Error", holds an
 * ApiErrorResponse that is handled by an adapter obtained from Moshi at construction. Reading
 * loops over the object's names, keeps the value under "Error" and skips any other key. The result
 * is built only after the object closes.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FailureResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FailureResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Error")

  private val apiErrorResponseAdapter: JsonAdapter<ApiErrorResponse> =
      moshi.adapter(ApiErrorResponse::class.java, emptySet(), "apiErrorResponse")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("FailureResponse").append(')') }

  override fun fromJson(reader: JsonReader): FailureResponse {
    var apiErrorResponse: ApiErrorResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null under "Error" fails here instead of leaving the field unset.
        0 -> apiErrorResponse = apiErrorResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("apiErrorResponse", "Error", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without an "Error" key, such as {}, reaches here with a null value and raises a
    // missing-property error.
    return FailureResponse(
        apiErrorResponse = apiErrorResponse ?: throw Util.missingProperty("apiErrorResponse",
            "Error", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: FailureResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Error")
    apiErrorResponseAdapter.toJson(writer, value.apiErrorResponse)
    writer.endObject()
  }
}
