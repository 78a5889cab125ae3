/*
 * Maps StoreListResponse to and from a flat JSON object of 27 keys, several renamed on the way
 * (StoreNumber to number, LocationId to flagshipId, HasFresh to hasOrderAhead). fromJson accepts
 * keys in any order and records each recognised optional key by clearing a bit in mask0. It then
 * builds the object through the Kotlin defaults constructor, found by reflection once and cached
 * in constructorRef, so absent keys get their declared defaults. toJson writes the keys in a fixed
 * order with the same per-type adapters, so its output uses the names fromJson expects.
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

public class StoreListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StoreListResponse>() {
  /**
   * Position in this list is what selectName returns: 0 for StoreNumber through 26 for
   * DepartmentGroups. For indexes 1 to 26 the index is also the mask0 bit cleared in fromJson, so
   * inserting a name shifts every later branch and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("StoreNumber", "DivisionCode",
      "LocationId", "VanityName", "AddressLineOne", "City", "State", "ZipCode", "PhoneNumber",
      "SearchOriginDistance", "HasFresh", "LatLong", "SundayClose", "SundayOpen", "MondayClose",
      "MondayOpen", "TuesdayClose", "TuesdayOpen", "WednesdayClose", "WednesdayOpen",
      "ThursdayClose", "ThursdayOpen", "FridayClose", "FridayOpen", "SaturdayClose", "SaturdayOpen",
      "DepartmentGroups")

  /**
   * Plain String adapter for the required StoreNumber; it can still return null for a JSON null,
   * which fromJson turns into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "number")

  /**
   * Shared by all 24 optional String properties; the EmptyStringToNull annotation on this very
   * field is read back by name to pick the qualified adapter, so renaming the field breaks the
   * lookup.
   */
  @field:EmptyStringToNull
  private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, 
      Types.getFieldJsonQualifierAnnotations(StoreListResponseJsonAdapter::class.java,
      "nullableStringAtEmptyStringToNullAdapter"), "divisionCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasOrderAhead")

  /**
   * Reads DepartmentGroups as a List of StoreDepartmentGroup, leaving each element to the adapter
   * Moshi resolves for that type.
   */
  private val listOfStoreDepartmentGroupAdapter: JsonAdapter<List<StoreDepartmentGroup>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StoreDepartmentGroup::class.java),
      emptySet(), "departmentGroups")

  /**
   * Concurrent first calls may each look the constructor up; each stores the same constructor, and
   * later calls reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<StoreListResponse>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("StoreListResponse").append(')')
  }

  /**
   * A key seen twice keeps its last value and its bit stays cleared; the object is built only
   * after the closing brace is consumed.
   */
  override fun fromJson(reader: JsonReader): StoreListResponse {
    var number: String? = null
    var divisionCode: String? = null
    var flagshipId: String? = null
    var name: String? = null
    var address: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var phone: String? = null
    var distance: String? = null
    // Starts as false rather than null because the constructor takes a primitive boolean: when
    // HasFresh is absent, bit 10 stays set so the declared default is used, but newInstance still
    // needs a non-null value to unbox.
    var hasOrderAhead: Boolean? = false
    var latLong: String? = null
    var sunCloseTime: String? = null
    var sunOpenTime: String? = null
    var monCloseTime: String? = null
    var monOpenTime: String? = null
    var tueCloseTime: String? = null
    var tueOpenTime: String? = null
    var wedCloseTime: String? = null
    var wedOpenTime: String? = null
    var thuCloseTime: String? = null
    var thuOpenTime: String? = null
    var friCloseTime: String? = null
    var friOpenTime: String? = null
    var satCloseTime: String? = null
    var satOpenTime: String? = null
    var departmentGroups: List<StoreDepartmentGroup>? = null
    // All 32 bits start set, meaning every parameter is absent. Example: an object holding only
    // StoreNumber and City clears bit 5, giving 0xffffffdf, so city takes the read value and the
    // other 25 optional parameters take their defaults.
    var mask0 = 0xffffffff.toInt()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          number = stringAdapter.fromJson(reader)
          // A JSON null for StoreNumber fails here at once; a missing StoreNumber key is caught
          // later by missingProperty when the constructor arguments are built.
          if (number == null) {
            throw Util.unexpectedNull("number", "StoreNumber", reader)
          }
        }
        1 -> {
          // A JSON null is accepted here: the bit is still cleared, so divisionCode is passed as
          // null instead of its default. Every optional String branch below behaves the same way.
          divisionCode = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          flagshipId = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          address = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          city = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          state = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          zipCode = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          phone = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          distance = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          hasOrderAhead = booleanAdapter.fromJson(reader)
          // Unlike the optional Strings, HasFresh may be absent but not null: a JSON null throws
          // before its bit is cleared.
          if (hasOrderAhead == null) {
            throw Util.unexpectedNull("hasOrderAhead", "HasFresh", reader)
          }
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          latLong = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          sunCloseTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          sunOpenTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          monCloseTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          monOpenTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          tueCloseTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          tueOpenTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          wedCloseTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          wedOpenTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          thuCloseTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          thuOpenTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          friCloseTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          friOpenTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          satCloseTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          satOpenTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          departmentGroups = listOfStoreDepartmentGroupAdapter.fromJson(reader)
          // DepartmentGroups follows the same rule as HasFresh: an absent key gives the default
          // list, a JSON null throws.
          if (departmentGroups == null) {
            throw Util.unexpectedNull("departmentGroups", "DepartmentGroups", reader)
          }
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value consumes it whole, nested objects and arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Defaults constructor: set bits in mask0 mark parameters that were absent.
    val localConstructor = constructorRef ?:
        StoreListResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // The lookup matches the 27 property types in option order, then the Int mask and the marker
    // type. One Int is enough because every bit used is below 32. The trailing null fills the
    // marker slot.
    return localConstructor.newInstance(
        number ?: throw Util.missingProperty("number", "StoreNumber", reader), // required
        divisionCode, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        flagshipId, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        name, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        address, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        city, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        state, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        zipCode, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        phone, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        distance, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        hasOrderAhead, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        latLong, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        sunCloseTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        sunOpenTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        monCloseTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        monOpenTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        tueCloseTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        tueOpenTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        wedCloseTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        wedOpenTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        thuCloseTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        thuOpenTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        friCloseTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        friOpenTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        satCloseTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        satOpenTime, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        departmentGroups, // optional [Util.DEFAULT_CONSTRUCTOR_MARKER]
        mask0,
        null)
  }

  /**
   * Passing a null StoreListResponse throws, so nullable use needs nullSafe(). A name is written
   * for all 27 keys even when the property is null; whether a null value is emitted is left to the
   * writer.
   */
  override fun toJson(writer: JsonWriter, value: StoreListResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("StoreNumber")
    // number is non-null in the model, so the plain String adapter serves here as it does in
    // fromJson.
    stringAdapter.toJson(writer, value.number)
    writer.name("DivisionCode")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.divisionCode)
    writer.name("LocationId")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.flagshipId)
    writer.name("VanityName")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.name)
    writer.name("AddressLineOne")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.address)
    writer.name("City")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.city)
    writer.name("State")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.state)
    writer.name("ZipCode")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.zipCode)
    writer.name("PhoneNumber")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.phone)
    writer.name("SearchOriginDistance")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.distance)
    writer.name("HasFresh")
    // hasOrderAhead is written under HasFresh, the same name fromJson reads it from, so a written
    // object reads back unchanged.
    booleanAdapter.toJson(writer, value.hasOrderAhead)
    writer.name("LatLong")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.latLong)
    writer.name("SundayClose")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.sunCloseTime)
    writer.name("SundayOpen")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.sunOpenTime)
    writer.name("MondayClose")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.monCloseTime)
    writer.name("MondayOpen")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.monOpenTime)
    writer.name("TuesdayClose")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.tueCloseTime)
    writer.name("TuesdayOpen")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.tueOpenTime)
    writer.name("WednesdayClose")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.wedCloseTime)
    writer.name("WednesdayOpen")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.wedOpenTime)
    writer.name("ThursdayClose")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.thuCloseTime)
    writer.name("ThursdayOpen")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.thuOpenTime)
    writer.name("FridayClose")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.friCloseTime)
    writer.name("FridayOpen")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.friOpenTime)
    writer.name("SaturdayClose")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.satCloseTime)
    writer.name("SaturdayOpen")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.satOpenTime)
    writer.name("DepartmentGroups")
    // Uses the same list adapter as fromJson, so each element goes through the
    // StoreDepartmentGroup adapter.
    listOfStoreDepartmentGroupAdapter.toJson(writer, value.departmentGroups)
    writer.endObject()
  }
}
