/*
 * Converts department JSON objects to DepartmentResponse and back with Moshi. fromJson matches
 * each key to its position in options, reads the value through one of four shared delegate
 * adapters, and clears a bit in mask0 for each optional property it finds. The mask then goes to
 * the reflective default-argument constructor, so absent properties take the class's declared
 * defaults. toJson writes all nineteen properties in the same key order using the same delegates.
 * The constructor is looked up once and cached in constructorRef.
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

class DepartmentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DepartmentResponse>() {
  /**
   * Key order fixes the index that selectName returns: index n here is case n in fromJson and bit
   * n in mask0. Adding or reordering a key therefore means renumbering both the when branches and
   * the mask constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "DepartmentName",
      "DepartmentDesc", "Active", "LeadTime", "LeadTimeOption", "SlotIncrementTime",
      "IncrementTimeOption", "FirstTimeslot", "LastTimeslot", "MaxOrderAllow", "SortOrder",
      "CutOffTime", "DepartmentBannerImage", "Image150", "Image300", "Image600", "Image800",
      "Image1024")

  /**
   * Used for the required id and name and for both timeslot strings. A JSON null for any of them
   * comes back as null and is rejected in fromJson rather than stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Requested with the JSON qualifier annotations that Moshi reads off this very field by
   * reflection, so the annotation above is what selects the delegate. The field name string passed
   * below must stay equal to this property's name, or the lookup finds no field. It serves
   * description, cutOffTime, the banner and the image links, whose nulls are stored without error.
   */
  @field:EmptyStringToNull
  private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      Types.getFieldJsonQualifierAnnotations(DepartmentResponseJsonAdapter::class.java,
          "nullableStringAtEmptyStringToNullAdapter"), "description")

  /**
   * Boxed Boolean delegate: a JSON null comes back as null, and fromJson turns that into an
   * unexpectedNull error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  /**
   * Shared by all six integer properties, each of which rejects a JSON null the same way.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "leadTime")

  /**
   * Starts null, so the first fromJson call resolves the constructor by reflection and stores it
   * here for reuse. Volatile makes a value stored by one thread visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<DepartmentResponse>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DepartmentResponse").append(')') }

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value. The local
   * starting values such as false and 0 are only placeholders: when a key is absent, its mask bit
   * stays set and the constructor uses the declared default instead.
   */
  override fun fromJson(reader: JsonReader): DepartmentResponse {
    var id: String? = null
    var name: String? = null
    var description: String? = null
    var active: Boolean? = false
    var leadTime: Int? = 0
    var leadTimeOption: Int? = 0
    var slotIncrementTime: Int? = 0
    var incrementTimeOption: Int? = 0
    var firstTimeSlot: String? = null
    var lastTimeSlot: String? = null
    var maxOrderAllow: Int? = 0
    var sortOrder: Int? = 0
    var cutOffTime: String? = null
    var bannerImage: String? = null
    var imageLink150: String? = null
    var imageLink300: String? = null
    var imageLink600: String? = null
    var imageLink700: String? = null
    var imageLink1024: String? = null
    // All 32 bits start set, meaning "use the default" for every parameter. Bits 0 and 1 (id,
    // name) are never cleared here, because those two are checked after the loop instead.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of a matching options key, or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id", reader)
        1 -> name =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "DepartmentName", reader)
        2 -> {
          description = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          // Clears bit 2, since 0xfffffffb is all ones except bit 2, which marks description as
          // supplied. A JSON null still counts as supplied, so null rather than the default
          // reaches the constructor.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active",
              "Active", reader)
          // Worked example: for a body with only _id, DepartmentName and Active, mask0 ends at -1
          // and 0xfffffff7 = 0xfffffff7. Only bit 3 is clear, so every other optional property
          // gets its default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          leadTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leadTime",
              "LeadTime", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          leadTimeOption = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leadTimeOption",
              "LeadTimeOption", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          slotIncrementTime = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("slotIncrementTime",
              "SlotIncrementTime", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          incrementTimeOption = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("incrementTimeOption", "IncrementTimeOption", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          firstTimeSlot = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("firstTimeSlot", "FirstTimeslot", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          lastTimeSlot = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("lastTimeSlot", "LastTimeslot", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          maxOrderAllow = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("maxOrderAllow", "MaxOrderAllow", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          sortOrder = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("sortOrder", "SortOrder", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          cutOffTime = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          bannerImage = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          imageLink150 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          imageLink300 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          imageLink600 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          imageLink700 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          imageLink1024 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          // Bit 18, for the last options key, is the highest bit this loop clears.
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed too, otherwise the next selectName would meet a value where
          // it expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // The parameter types must match the class's constructor in order, followed by the Int mask
    // and the marker type that Kotlin adds to the synthetic default-argument constructor. If a
    // property is added, removed or reordered, this list and the argument list below must change
    // with it, or getDeclaredConstructor throws NoSuchMethodException.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<DepartmentResponse> =
        this.constructorRef ?: DepartmentResponse::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, Boolean::class.java,
        Int::class.java, Int::class.java, Int::class.java, Int::class.java, String::class.java,
        String::class.java, Int::class.java, Int::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java,
        String::class.java, String::class.java, String::class.java, Int::class.java,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Checked after the loop, so a missing _id or DepartmentName fails with missingProperty. An
    // explicit JSON null for either has already failed inside the loop with unexpectedNull.
    val localId = id ?: throw Util.missingProperty("id", "_id", reader)
    val localName = name ?: throw Util.missingProperty("name", "DepartmentName", reader)
    // The marker argument is passed as null; only its type matters, to select the synthetic
    // constructor.
    return localConstructor.newInstance(
        /* id = */ localId,
        /* name = */ localName,
        /* description = */ description,
        /* active = */ active,
        /* leadTime = */ leadTime,
        /* leadTimeOption = */ leadTimeOption,
        /* slotIncrementTime = */ slotIncrementTime,
        /* incrementTimeOption = */ incrementTimeOption,
        /* firstTimeSlot = */ firstTimeSlot,
        /* lastTimeSlot = */  lastTimeSlot,
        /* maxOrderAllow = */  maxOrderAllow,
        /* sortOrder = */ sortOrder,
        /* cutOffTime = */  cutOffTime,
        /* bannerImage = */ bannerImage,
        /* imageLink150 = */ imageLink150,
        /* imageLink300 = */ imageLink300,
        /* imageLink600 = */ imageLink600,
        /* imageLink700 = */ imageLink700,
        /* imageLink1024 = */ imageLink1024,
        /* mask0 = */ mask0,
        /* DefaultConstructorMarker = */ null
        )
  }

  /**
   * Writes every property with no mask, so values that came from defaults are written like any
   * other. Null values are handed to the writer, whose null setting decides whether they appear.
   * Key names must stay in step with options so that the output reads back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value:DepartmentResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("DepartmentName")
    stringAdapter.toJson(writer, value.name)
    writer.name("DepartmentDesc")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.description)
    writer.name("Active")
    booleanAdapter.toJson(writer, value.active)
    writer.name("LeadTime")
    intAdapter.toJson(writer, value.leadTime)
    writer.name("LeadTimeOption")
    intAdapter.toJson(writer, value.leadTimeOption)
    writer.name("SlotIncrementTime")
    intAdapter.toJson(writer, value.slotIncrementTime)
    writer.name("IncrementTimeOption")
    intAdapter.toJson(writer, value.incrementTimeOption)
    writer.name("FirstTimeslot")
    stringAdapter.toJson(writer, value.firstTimeSlot)
    writer.name("LastTimeslot")
    stringAdapter.toJson(writer, value.lastTimeSlot)
    writer.name("MaxOrderAllow")
    intAdapter.toJson(writer, value.maxOrderAllow)
    writer.name("SortOrder")
    intAdapter.toJson(writer, value.sortOrder)
    writer.name("CutOffTime")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.cutOffTime)
    writer.name("DepartmentBannerImage")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.bannerImage)
    writer.name("Image150")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink150)
    writer.name("Image300")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink300)
    writer.name("Image600")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink600)
    writer.name("Image800")
    // imageLink700 goes under the Image800 key, matching case 17 in fromJson, so a round trip
    // keeps the value.
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink700)
    writer.name("Image1024")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink1024)
    writer.endObject()
  }
}
