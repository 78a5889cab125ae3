/*
 * Converts OutageResponse to and from a JSON object with the keys AlertId, AlertType, Message,
 * Feature, Device, Version and ForceUpdate. fromJson reads the keys in any order into locals and
 * tracks in mask0 which of the four defaulted parameters were present. It then calls Kotlin's
 * synthetic defaults constructor, so absent fields keep their declared defaults. The three
 * nullable strings go through an adapter tied to the EmptyStringToNull qualifier, while the other
 * fields use plain String and Boolean adapters. toJson writes all seven keys.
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

public class OutageResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OutageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AlertId", "AlertType", "Message",
      "Feature", "Device", "Version", "ForceUpdate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The qualifier annotation on this field is read back by reflection, so Moshi returns the
   * adapter registered for EmptyStringToNull. The field name is passed as a string and must match
   * this declaration.
   */
  @field:EmptyStringToNull
  private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(OutageResponseJsonAdapter::class.java,
      "nullableStringAtEmptyStringToNullAdapter"), "feature")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isForceUpdate")

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OutageResponse").append(')') }

  @Volatile
  private var constructorRef: Constructor<OutageResponse>? = null

  public override fun fromJson(reader: JsonReader): OutageResponse {
    var id: String? = null
    var type: String? = null
    var message: String? = null
    var feature: String? = null
    var platform: String? = null
    var version: String? = null
    var isForceUpdate = false
    // Bits 3 to 6 stand for Feature, Device, Version and ForceUpdate, and each bit is cleared when
    // its key is read. For example, the required keys plus Device give 0xffffffef, so feature and
    // version default to null and isForceUpdate to false.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "AlertId",
                reader)
        }
        1 -> {
            type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "AlertType",
                reader)
        }
        2 -> {
            message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                "Message", reader)
        }
        3 -> {
            // An explicit JSON null is accepted here, unlike for the three required strings, and
            // it still clears the mask bit.
            feature = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            platform = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
            version = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
            // A null ForceUpdate value throws, though a missing ForceUpdate key falls back to
            // false.
            isForceUpdate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isForceUpdate", "ForceUpdate", reader)
            mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = this.constructorRef ?: OutageResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // If AlertId, AlertType or Message is absent from the object, the call fails here with
    // missingProperty.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "AlertId", reader),
        type ?: throw Util.missingProperty("type", "AlertType", reader),
        message ?: throw Util.missingProperty("message", "Message", reader),
        feature,
        platform,
        version,
        isForceUpdate,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: OutageResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AlertId")
    stringAdapter.toJson(writer, value.id)
    writer.name("AlertType")
    stringAdapter.toJson(writer, value.type)
    writer.name("Message")
    stringAdapter.toJson(writer, value.message)
    writer.name("Feature")
    // The nullable fields are written through the same qualified adapter that reads them.
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.feature)
    writer.name("Device")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.platform)
    writer.name("Version")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.version)
    writer.name("ForceUpdate")
    booleanAdapter.toJson(writer, value.isForceUpdate)
    writer.endObject()
  }
}
