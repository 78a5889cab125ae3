/*
 * Converts ApiErrorResponse to and from JSON. fromJson matches keys against the options table and
 * collects the values in local variables. It throws on explicit nulls or missing required keys,
 * then builds the object through the Kotlin default-arguments constructor, which it finds once by
 * reflection and caches in constructorRef. toJson writes all four keys in a fixed order.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "ArrayInDataClass", "PublicApiImplicitType", "RedundantVisibilityModifier")
public class ApiErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorResponse>() {
  /**
   * Positions in this table match the when branches in fromJson: 0 Code, 1 Name, 2 Message, 3
   * httpCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "Name", "Message",
      "httpCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "apiCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "httpCode")

  /**
   * Volatile so that a constructor found on one thread is seen by the others; a race between
   * threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ApiErrorResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ApiErrorResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): ApiErrorResponse {

    var apiCode: String? = null
    var name: String? = null
    var message: String? = null
    var httpCode: Int? = 0
    // Each set bit tells the constructor to use that parameter's default; -1 starts with every
    // parameter defaulted.
    var mask1 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> apiCode = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("apiCode", "Code", reader)
        1 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "Name", reader)
        2 -> message = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("message", "Message", reader)
        3 -> {
          httpCode = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("httpCode", "httpCode", reader)
          // Clears bit 3 (value 8), which is the fourth parameter, so a JSON httpCode such as 404
          // is kept instead of the default 0.
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor takes the four properties, then the mask, then a marker that is passed as
    // null.
    val localConstructorRef = constructorRef
        ?: ApiErrorResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    // If the httpCode key was absent, the mask keeps bit 3 set and the object gets httpCode 0.
    return localConstructorRef.newInstance(
        apiCode ?: throw Util.missingProperty("apiCode", "Code", reader),
        name ?: throw Util.missingProperty("name", "Name", reader),
        message ?: throw Util.missingProperty("message", "Message", reader),
        httpCode,
        mask1,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: ApiErrorResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    stringAdapter.toJson(writer, value.apiCode)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Message")
    stringAdapter.toJson(writer, value.message)
    writer.name("httpCode")
    intAdapter.toJson(writer, value.httpCode)
    writer.endObject()
  }
}
