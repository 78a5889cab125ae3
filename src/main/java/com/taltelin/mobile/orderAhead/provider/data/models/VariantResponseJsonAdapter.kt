/*
 * Reads and writes VariantResponse objects for Moshi. fromJson walks the object once, matching
 * keys by their index in options and handing each value to a per-type adapter. It records which
 * defaulted properties were seen in a bitmask, then calls the data class's synthetic defaults
 * constructor, which is looked up once and cached. toJson writes all six keys in a fixed order
 * with the same adapters.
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

@Suppress("unused", "UNCHECKED_CAST", "LocalVariableName", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class VariantResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VariantResponse>() {
  /**
   * Key order here fixes the indices returned by selectName below: 0 is _id through 5 is
   * IsDefault.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "Name", "Price",
      "SalePrice", "SortOrder", "IsDefault")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * getFieldJsonQualifierAnnotations reads back the annotation on this very field, so Moshi
   * supplies the adapter registered for the EmptyStringToNull qualifier rather than the plain
   * string adapter.
   */
  @EmptyStringToNull
  private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(VariantResponseJsonAdapter::class.java,
      "nullableStringAtEmptyStringToNullAdapter"), "specialPrice")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sortOrder")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDefault")

  /**
   * Shared across calls and volatile, so a lookup made on one thread is seen by others; a racing
   * second lookup only stores an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<VariantResponse>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VariantResponse").append(')') }

  override fun fromJson(reader: JsonReader): VariantResponse {
    var id: String? = null
    var name: String? = null
    var price: String? = null
    var specialPrice: String? = null
    var sortOrder: Int? = null
    var isDefault: Boolean = false
    // Bit n set means constructor parameter n takes its default; starting at -1 marks every
    // parameter as defaulted until its key is read.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // _id
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "_id",
              reader)
        }
        1 -> {
          // Name
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "Name", reader)
        }
        2 -> {
          // Price
          price = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
              "Price", reader)
        }
        3 -> {
          // SalePrice
          specialPrice = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          // Clears bit 3, the specialPrice parameter, so a key that is present, even with a null
          // value, is used instead of the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // SortOrder
          sortOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sortOrder",
              "SortOrder", reader)
        }
        5 -> {
          // IsDefault
          isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault",
              "IsDefault", reader)
          // Clears bit 5 for isDefault; if only SalePrice and IsDefault appear, mask0 ends as
          // 0xffffffd7, so neither default applies.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor (lazily looked-up)
    @Suppress("UNCHECKED_CAST")
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = VariantResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = localConstructor
    }
    // A required key that never appeared throws missingProperty here, unlike the unexpectedNull
    // thrown above for an explicit JSON null; the trailing null fills the DefaultConstructorMarker
    // slot.
    return localConstructor!!.newInstance(
      id ?: throw Util.missingProperty("id", "_id", reader),
      name ?: throw Util.missingProperty("name", "Name", reader),
      price ?: throw Util.missingProperty("price", "Price", reader),
      specialPrice,
      sortOrder ?: throw Util.missingProperty("sortOrder", "SortOrder", reader),
      isDefault,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: VariantResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value.id)
    writer.name("Name")
    stringAdapter.toJson(writer, value.name)
    writer.name("Price")
    stringAdapter.toJson(writer, value.price)
    writer.name("SalePrice")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.specialPrice)
    writer.name("SortOrder")
    intAdapter.toJson(writer, value.sortOrder)
    writer.name("IsDefault")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.endObject()
  }
}
