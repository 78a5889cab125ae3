/*
 * Reads and writes StoreResponse as a JSON object keyed by the names in options. fromJson walks
 * the object once, stores each known key's value in a local, and clears a bit in mask0 for every
 * defaulted parameter it reads. It then calls StoreResponse's defaults-aware constructor, which it
 * finds by reflection and caches in constructorRef, so any parameter whose bit is still set gets
 * its declared default. toJson writes all eleven keys in a fixed order, and the per-type adapters
 * are fetched from Moshi once, in the constructor.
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

class StoreResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StoreResponse>() {
  /**
   * Each name's position here is the index selectName returns, so the numbered branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DivisionCode",
      "StoreNumber", "StoreName", "Address", "City", "State", "ZipCode", "Phone", "Distance",
      "Location", "NonKpsStore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "divisionCode")

  // The qualifier on this field is read back by name to build the adapter.
  @field:EmptyStringToNull
  private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      Types.getFieldJsonQualifierAnnotations(StoreResponseJsonAdapter::class.java,
      "nullableStringAtEmptyStringToNullAdapter"), "name")

  private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "latLng")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isNonKps")

  @Volatile
  private var constructorRef: Constructor<StoreResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"StoreResponse"})"

  override fun fromJson(reader: JsonReader): StoreResponse {
    var divisionCode: String? = null
    var number: String? = null
    var name: String? = null
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var phone: String? = null
    var distance: String? = null
    var latLng: List<Double>? = null
    var isNonKps: Boolean = false
    // All bits start set, meaning use the default, and bit n matches constructor parameter n. Bits
    // 0 and 1 are never cleared, because those two parameters have no default and are null-checked
    // before the call.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          divisionCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "divisionCode", "DivisionCode", reader)
        }
        1 -> {
          number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number",
              "StoreNumber", reader)
        }
        2 -> {
          name = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          // 0xfffffffb clears only bit 2, so name comes from JSON even when the JSON value is
          // null. For example, input with only "City" leaves mask0 as -1 and 0xffffffef, which
          // clears just bit 4, so city is read and the other optional fields keep their defaults.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          address = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          city = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          state = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          zipCode = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          phone = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          distance = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          latLng = nullableListOfDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          // Unlike the string fields, an explicit null for "NonKpsStore" throws instead of being
          // treated as absent.
          isNonKps = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNonKps",
              "NonKpsStore", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The constructor is looked up once and then cached, and concurrent first calls can each
    // repeat the same lookup. Its signature is the eleven property types followed by the Int mask
    // and a marker parameter.
    val localConstructor: Constructor<StoreResponse> = constructorRef ?:
        StoreResponse::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        List::class.java, Boolean::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // A missing "DivisionCode" or "StoreNumber" throws here, and the final null fills the marker
    // parameter.
    return localConstructor.newInstance(divisionCode ?: throw Util.missingProperty("divisionCode",
        "DivisionCode", reader),
        number ?: throw Util.missingProperty("number", "StoreNumber", reader), name, address, city,
        state, zipCode, phone, distance, latLng, isNonKps, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: StoreResponse?) {
    // Nullable values have to go through nullSafe(), which deals with null before this method
    // runs.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DivisionCode")
    stringAdapter.toJson(writer, value.divisionCode)
    writer.name("StoreNumber")
    stringAdapter.toJson(writer, value.number)
    writer.name("StoreName")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.name)
    writer.name("Address")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.address)
    writer.name("City")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.city)
    writer.name("State")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.state)
    writer.name("ZipCode")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.zipCode)
    writer.name("Phone")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.phone)
    writer.name("Distance")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.distance)
    writer.name("Location")
    nullableListOfDoubleAdapter.toJson(writer, value.latLng)
    writer.name("NonKpsStore")
    booleanAdapter.toJson(writer, value.isNonKps)
    writer.endObject()
  }
}
