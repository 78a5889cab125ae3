/*
 * Converts ActiveDivisions to and from a JSON object with one "divisions" field, passing the list
 * itself to a Moshi adapter for List<Division>. fromJson records in a bit mask which fields it
 * found and builds the result through the class's default-arguments constructor, so a missing
 * field takes the class default. That constructor is looked up by reflection once and then reused
 * from a volatile field.
 */
package com.taltelin.mobile.checkin.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ActiveDivisionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActiveDivisions>() {
  private val options: JsonReader.Options = JsonReader.Options.of("divisions")

  private val listOfDivisionAdapter: JsonAdapter<List<Division>> =
    moshi.adapter<List<Division>>(Types.newParameterizedType(List::class.java, Division::class.java), emptySet(), "divisions")

  @Volatile
  private var constructorRef: Constructor<ActiveDivisions>? = null

  override fun toString() = "GeneratedJsonAdapter(${"ActiveDivisions"})"

  override fun fromJson(reader: JsonReader): ActiveDivisions {
    var divisions: List<Division>? = null
    // All bits set means no parameter was supplied; clearing bit 0 tells the constructor to use
    // the parsed list instead of the default empty list.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here; it does not fall back to the default.
          divisions = listOfDivisionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("divisions", "divisions", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown names are skipped together with their values, so extra fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ActiveDivisions>? = constructorRef
    return if (localConstructor == null) {
      val constructor = ActiveDivisions::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor.newInstance(divisions, mask0, null)
    } else {
      localConstructor.newInstance(divisions, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ActiveDivisions?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("divisions")
    listOfDivisionAdapter.toJson(writer, value.divisions)
    writer.endObject()
  }
}
