/*
 * Reads and writes IngredientSuccessResponse as an object whose only key is "Data", passing the
 * value to Moshi's DataSuccessResponse adapter. Any other keys are skipped while reading.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class IngredientSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IngredientSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Data")

  private val dataSuccessResponseAdapter: JsonAdapter<DataSuccessResponse> =
      moshi.adapter(DataSuccessResponse::class.java, emptySet(), "successResponse")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("IngredientSuccessResponse").append(')') }

  override fun fromJson(reader: JsonReader): IngredientSuccessResponse {
    var successResponse: DataSuccessResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null under Data throws immediately; this differs from a missing Data key,
        // which throws at construction below.
        0 -> successResponse = dataSuccessResponseAdapter.fromJson(reader) ?: throw
            unexpectedNull("successResponse", "Data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader in step for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If Data never appeared, successResponse is still null here and missingProperty throws.
    return IngredientSuccessResponse(
        successResponse ?: throw missingProperty("successResponse", "Data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: IngredientSuccessResponse?) {
    // Non-null values only; wrap with nullSafe() to allow null.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    dataSuccessResponseAdapter.toJson(writer, value.successResponse)
    writer.endObject()
  }
}
