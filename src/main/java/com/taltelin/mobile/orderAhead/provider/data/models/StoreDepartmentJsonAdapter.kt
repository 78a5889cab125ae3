/*
 * Converts StoreDepartment to and from a JSON object whose only known key is "_id". fromJson
 * records as a bit in mask0 whether that key appeared. It then builds the object through a
 * defaults constructor, found by reflection once and cached in constructorRef, so an absent key
 * yields the declared default. toJson writes "_id" back through the same qualified adapter.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class StoreDepartmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreDepartment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_id")

  /**
   * Types.getFieldJsonQualifierAnnotations reads the EmptyStringToNull annotation from this field
   * by its name, so Moshi supplies the qualified String adapter; renaming the field breaks that
   * lookup.
   */
  @field:EmptyStringToNull
  private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, 
      Types.getFieldJsonQualifierAnnotations(StoreDepartmentJsonAdapter::class.java,
      "nullableStringAtEmptyStringToNullAdapter"), "id")

  @Volatile
  private var constructorRef: Constructor<StoreDepartment>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("StoreDepartment").append(')')
  }

  override fun fromJson(reader: JsonReader): StoreDepartment {
    var mask0 = -1
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          // Clearing bit 0 makes the constructor take id instead of its default, even when the
          // value was JSON null: -1 becomes -2.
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
    // Defaults constructor: set bits in mask0 mark parameters that were absent.
    val localConstructor = constructorRef ?:
        StoreDepartment::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        id, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: StoreDepartment?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
