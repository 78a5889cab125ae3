/*
 * Converts one division object between JSON and DivisionResponse. fromJson reads each key through
 * a String adapter qualified with EmptyStringToNull. It keeps name nullable, requires code, and
 * checks after endObject that code was seen. toJson writes both keys in a fixed order through the
 * same qualified adapters.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Source File for Moshi json deserialization of responses for Orderahead
 */
public class DivisionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DivisionResponse?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DivisionName", "DivisionCode")

  /**
   * The qualifier is looked up by reflection from this field's own annotation, so the string
   * passed to getFieldJsonQualifierAnnotations must stay equal to the field's name.
   */
  @field:EmptyStringToNull
  private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
      "nullableStringAtEmptyStringToNullAdapter"), "name")

  @field:EmptyStringToNull
  private val stringAtEmptyStringToNullAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
      "stringAtEmptyStringToNullAdapter"), "code")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DivisionResponse").append(')') }

  public override fun fromJson(reader: JsonReader): DivisionResponse {
    var name: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
        // If the adapter returns null for DivisionCode, for example on an explicit JSON null, this
        // throws unexpectedNull at once and never reaches the missing-key check below.
        1 -> code = stringAtEmptyStringToNullAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("code", "DivisionCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty is thrown only when the DivisionCode key never appeared, while an absent
    // DivisionName just leaves name null.
    return DivisionResponse(
        name = name,
        code = code ?: throw Util.missingProperty("code", "DivisionCode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DivisionResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DivisionName")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.name)
    writer.name("DivisionCode")
    stringAtEmptyStringToNullAdapter.toJson(writer, value.code)
    writer.endObject()
  }
}
