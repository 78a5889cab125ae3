/*
 * Reads and writes DataSuccessResponse as a JSON object keyed by "IngredientGroups". The array
 * itself is delegated to a List<IngredientGroupResponse> adapter that Moshi builds from a
 * parameterized type. Unknown keys are skipped while reading. The list key must appear with a
 * non-null value, or reading fails.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DataSuccessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DataSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("IngredientGroups")

  /**
   * Passing the parameterized type, rather than List alone, makes Moshi decode each array element
   * with the IngredientGroupResponse adapter.
   */
  private val listOfIngredientGroupResponseAdapter:
      JsonAdapter<List<IngredientGroupResponse>> =
      moshi.adapter<List<IngredientGroupResponse>>(Types.newParameterizedType(List::class.java,
          IngredientGroupResponse::class.java), emptySet(), "ingredientGroupResponse")

  override fun toString(): String = "GeneratedJsonAdapter(${"DataSuccessResponse"})"

  override fun fromJson(reader: JsonReader): DataSuccessResponse {
    var ingredientGroupResponse: List<IngredientGroupResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            ingredientGroupResponse =
                listOfIngredientGroupResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ingredientGroupResponse", "IngredientGroups", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object such as {"Other":1} skips the unknown key, leaves the list null, and then throws
    // here.
    return DataSuccessResponse(
        ingredientGroupResponse ?: throw Util.missingProperty("ingredientGroupResponse", "IngredientGroups", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DataSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IngredientGroups")
    listOfIngredientGroupResponseAdapter.toJson(writer, value.ingredientGroupResponse)
    writer.endObject()
  }
}
