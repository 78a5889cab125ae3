/*
 * Converts IngredientResponse to and from a JSON object with nine fixed keys, using Moshi adapters
 * for strings, booleans and qualified nullable strings. fromJson reads keys in any order and
 * tracks in a bitmask which defaulted properties were present. It then builds the object through a
 * constructor that takes that mask, so properties absent from the JSON keep their Kotlin default
 * values. That constructor is found by reflection on first use and cached for later calls. toJson
 * writes all nine keys in a fixed order.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class IngredientResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IngredientResponse>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson, so
   * reordering this list would send values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("IngredientId",
      "IngredientName", "Status", "OutOfStock", "IsDefault", "Calories", "Price", "HelpText",
      "HexColorValue")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "status")

  @EmptyStringToNull
  private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(
      IngredientResponseJsonAdapter::class.java, "nullableStringAtEmptyStringToNullAdapter"),
      "calories")

  @Volatile
  private var constructorRef: Constructor<IngredientResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("IngredientResponse").append(')') }

  override fun fromJson(reader: JsonReader): IngredientResponse {
    var id: String? = null
    var name: String? = null
    // These false starting values only matter when the key is present; if the key is absent, its
    // mask bit stays set and the constructor uses the property's default instead.
    var status: Boolean? = false
    var isOutOfStock: Boolean? = false
    var isDefault: Boolean? = false
    var calories: String? = null
    var price: String? = null
    var helpText: String? = null
    var colorCode: String? = null
    // All bits start set, meaning "use the default". Bits 2 to 8 map to Status through
    // HexColorValue, and each one is cleared when its key is read. Bits 0 and 1 are never cleared
    // because id and name have no defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for a name that is not listed.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws here; a key that is missing entirely
        // is caught later, when the constructor is called.
        0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "IngredientId",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "IngredientName",
            reader)
        2 -> {
          status = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("status", "Status",
              reader)
          // Clears bit 2 (0xFFFFFFFB is -1 without 0x4). Example: with only IngredientId,
          // IngredientName and Status present, the mask ends as 0xFFFFFFFB. Bits 3 to 8 stay set,
          // so those six properties take their defaults.
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          isOutOfStock = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOutOfStock",
              "OutOfStock", reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          isDefault = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDefault",
              "IsDefault", reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          // Null is accepted here, and the bit is still cleared, so an explicit null replaces the
          // property's default rather than falling back to it.
          calories = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          price = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          helpText = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          colorCode = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed and ignored, so extra server fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter list must match the defaults-aware constructor exactly: nine property types,
    // then the Int mask, then the marker type. If it doesn't, getDeclaredConstructor throws
    // NoSuchMethodException.
    val localConstructor: Constructor<IngredientResponse> = this.constructorRef ?:
        IngredientResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter. A missing id or name throws before the object
    // is created.
    return localConstructor.newInstance(
        id ?: throw missingProperty("id", "IngredientId", reader),
        name ?: throw missingProperty("name", "IngredientName", reader),
        status, isOutOfStock, isDefault, calories, price, helpText, colorCode, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: IngredientResponse?) {
    // This adapter only writes non-null values; callers wanting null support must wrap it with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IngredientId")
    stringAdapter.toJson(writer, value.id)
    writer.name("IngredientName")
    stringAdapter.toJson(writer, value.name)
    writer.name("Status")
    booleanAdapter.toJson(writer, value.status)
    writer.name("OutOfStock")
    booleanAdapter.toJson(writer, value.isOutOfStock)
    writer.name("IsDefault")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.name("Calories")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.calories)
    writer.name("Price")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.price)
    writer.name("HelpText")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.helpText)
    writer.name("HexColorValue")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.colorCode)
    writer.endObject()
  }
}
