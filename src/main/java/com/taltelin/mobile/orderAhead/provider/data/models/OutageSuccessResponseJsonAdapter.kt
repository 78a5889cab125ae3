/*
 * Reads and writes OutageSuccessResponse as a JSON object whose only known field is "Data", and
 * hands the list itself to a Moshi adapter for List<OutageResponse>. fromJson records in a bitmask
 * whether "Data" appeared. It then builds the object through the Kotlin defaults constructor,
 * which it finds by reflection and caches, so an absent field falls back to the class's empty-list
 * default.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OutageSuccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OutageSuccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Data")


  private val listOfOutageResponseAdapter: JsonAdapter<List<OutageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OutageResponse::class.java),
      emptySet(), "outages")

  /**
   * Volatile so that a constructor cached by one thread is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<OutageSuccessResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "OutageSuccessResponse" + ")"

  override fun fromJson(reader: JsonReader): OutageSuccessResponse {
    var outages: List<OutageResponse>? = null
    // Starts with every bit set, which means every parameter uses its default; only bit 0
    // (outages) is ever cleared, giving -2 when "Data" was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name matched no option and has not been read yet, so it is skipped along with
      // its value; an explicit JSON null under "Data" throws instead of using the default.
      when (reader.selectName(options)) {
        0 -> {
          outages = listOfOutageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "outages", "Data", reader)
          // Clear the bit so the default constructor keeps the parsed value.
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
    val localConstructor: Constructor<OutageSuccessResponse> = this.constructorRef ?:
        OutageSuccessResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
        outages,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: OutageSuccessResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Data")
    listOfOutageResponseAdapter.toJson(writer, value.outages)
    writer.endObject()
  }
}
