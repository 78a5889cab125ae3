/*
 * Converts between the JSON product record and ProductResponse with Moshi, mapping capitalised
 * JSON keys such as "ProductId" onto the model's properties. fromJson walks the object once and
 * keeps each recognised value in a local. It records in the bit mask mask0 which optional
 * properties appeared, then builds the object through a reflectively found constructor that takes
 * that mask, so absent keys get the model's declared defaults. toJson writes the 32 keys back in
 * the order of the options table. Delegate adapters are fetched from Moshi once, when the adapter
 * is built, and reused on every call.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.taltelin.mobile.typeadapters.EmptyStringToNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi passed in must supply adapters for String, Boolean, Int, Double, List<Any>,
 * VariantGroupResponse and the EmptyStringToNull-qualified String; otherwise building this adapter
 * fails while its fields are initialised.
 */
class ProductResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductResponse>() {
  /**
   * A name's position in this list is the index selectName returns in fromJson, so the when
   * branches 0 to 31 depend on this exact order; inserting or reordering a name means renumbering
   * both the branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId",
      "ProductName", "CategoryId", "DepartmentGroupId", "DepartmentId", "ShortDesc",
      "LongDesc", "Active", "DepartmentBannerImage", "Image150", "Image300", "Image600",
      "Image800", "Image1024", "Calories", "DropDownForIngredients", "IsCakeMessage",
      "CakeBuilder", "IsPricingVaries", "MaxOrderAllow", "OutOfStock", "Price", "SpecialPrice",
      "PriceUnit", "CakeShape", "ServingSize", "Quantity", "Thickness", "Weight", "Ingredients",
      "UPC", "VariantGroups")

  /**
   * One instance serves every non-null String property, and the trailing name only labels an error
   * if Moshi finds no adapter; a JSON null still comes back as null, which fromJson turns into an
   * unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used where fromJson keeps a JSON null as null instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "departmentGroupId")

  @field:EmptyStringToNull
  private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, com.squareup.moshi.Types.getFieldJsonQualifierAnnotations(
          ProductResponseJsonAdapter::class.java, "nullableStringAtEmptyStringToNullAdapter"),
          "shortDesc")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isActive")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxOrderAllow")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "price")

  /**
   * Elements are decoded with no concrete type, so with Moshi's standard adapters they come back
   * as maps, lists, strings, doubles or booleans.
   */
  private val listOfAnyAdapter: JsonAdapter<List<Any>> = moshi.adapter(Types.newParameterizedType(
      List::class.java, Any::class.java), emptySet(), "ingredient")

  /**
   * The "VariantGroups" value is read as a single object of this type, and a JSON null is
   * accepted.
   */
  private val nullableVariantGroupResponseAdapter: JsonAdapter<VariantGroupResponse?> =
      moshi.adapter(VariantGroupResponse::class.java, emptySet(), "variantGroupResponse")

  @Volatile
  private var constructorRef: Constructor<ProductResponse>? = null

  /**
   * The capacity 37 is the exact combined length of the three appended pieces, so the builder
   * never has to grow.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("ProductResponse").append(')')
  }

  /**
   * ProductId, ProductName, CategoryId and DepartmentId must be present and non-null. The other
   * non-null properties may be absent but not JSON null, while the nullable ones accept both. A
   * duplicate key overwrites the earlier value, and clearing its mask bit again changes nothing.
   */
  override fun fromJson(reader: JsonReader): ProductResponse {
    var id: String? = null
    var name: String? = null
    var categoryId: String? = null
    var departmentGroupId: String? = null
    var departmentId: String? = null
    var shortDesc: String? = null
    var longDesc: String? = null
    // Primitive-typed locals start at false, 0 or 0.0 so they can be unboxed into the
    // constructor's primitive parameters even when their key never appears; mask0 decides whether
    // the model's default applies.
    var isActive: Boolean? = false
    var bannerImage: String? = null
    var imageLink150: String? = null
    var imageLink300: String? = null
    var imageLink600: String? = null
    var imageLink700: String? = null
    var imageLink1024: String? = null
    var calories: String? = null
    var isIngredientFlexible: Boolean? = false
    var isCake: Boolean? = false
    var isCakeBuilder: Boolean? = false
    var hasVariant: Boolean? = false
    var maxOrderAllow: Int? = 0
    var isOutOfStock: Boolean? = false
    var price: Double? = 0.0
    var specialPrice: String? = null
    var priceUnit: String? = null
    var cakeShape: String? = null
    var servingSize: String? = null
    var hasQuantity: Boolean? = false
    var hasThickness: Boolean? = false
    var hasWeight: Boolean? = false
    var ingredient: List<Any>? = null
    var upc: String? = null
    var variantGroupResponse: VariantGroupResponse? = null
    // All 32 bits start set; bit n stands for constructor parameter n, and each optional branch
    // clears its bit once its key is read. Bits 0, 1, 2 and 4 belong to the required id, name,
    // categoryId and departmentId and are never cleared. Example: if the only optional keys
    // present are DepartmentGroupId and Price, bits 3 and 21 are cleared, giving 0xFFDFFFF7, which
    // is -2097161 as an Int.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or returns -1
      // without consuming the name when the key is unknown.
      when (reader.selectName(options)) {
        // unexpectedNull builds a JsonDataException naming the property, the JSON key and the
        // reader's path. It fires for an explicit null; an absent key is caught only after the
        // loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "ProductId",
            reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "ProductName", reader)

        2 -> categoryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryId",
            "CategoryId", reader)

        3 -> {
          departmentGroupId = nullableStringAdapter.fromJson(reader)
          // 0xfffffff7 clears bit 3, the slot of departmentGroupId, even when the JSON value was
          // null, so an explicit null replaces the declared default instead of falling back to it.
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> departmentId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "departmentId", "DepartmentId", reader)

        5 -> {
          shortDesc = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          // Bit 5 rather than 4, because parameter 4 is the required departmentId, which clears no
          // bit.
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          longDesc = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        // For non-null optional properties the throw comes before the mask update, so an explicit
        // null stops decoding rather than using the default.
        7 -> {
          isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive",
              "Active", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          bannerImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          imageLink150 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          imageLink300 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          imageLink600 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        12 -> {
          imageLink700 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }

        13 -> {
          imageLink1024 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }

        14 -> {
          calories = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }

        15 -> {
          isIngredientFlexible = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isIngredientFlexible", "DropDownForIngredients", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }

        16 -> {
          isCake = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCake",
              "IsCakeMessage", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }

        17 -> {
          isCakeBuilder = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isCakeBuilder", "CakeBuilder", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }

        18 -> {
          hasVariant = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasVariant",
              "IsPricingVaries", reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }

        19 -> {
          // The Int adapter reads with nextInt, so a fractional number such as 2.5 fails with a
          // JsonDataException instead of being truncated.
          maxOrderAllow = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxOrderAllow",
              "MaxOrderAllow", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }

        20 -> {
          isOutOfStock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "isOutOfStock", "OutOfStock", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }

        21 -> {
          price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "Price",
              reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }

        22 -> {
          specialPrice = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }

        23 -> {
          priceUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }

        24 -> {
          cakeShape = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }

        25 -> {
          servingSize = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }

        26 -> {
          hasQuantity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasQuantity",
              "Quantity", reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }

        27 -> {
          hasThickness = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "hasThickness", "Thickness", reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }

        28 -> {
          hasWeight = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasWeight",
              "Weight", reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }

        29 -> {
          ingredient = listOfAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ingredient",
              "Ingredients", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }

        30 -> {
          upc = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }

        31 -> {
          variantGroupResponse = nullableVariantGroupResponseAdapter.fromJson(reader)
          // Bit 31 is the Int sign bit, so this mask is the positive literal 0x7fffffff and needs
          // no toInt; with 32 properties every bit of mask0 is in use.
          mask0 = mask0 and 0x7fffffff
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key, whatever the shape of
          // the unknown value: object, array or scalar.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the caller's reader continues after this object.
    reader.endObject()
    // Synthetic defaults constructor: the mask tells which parameters take their default value.
    val localConstructor: Constructor<ProductResponse> = this.constructorRef
        ?: ProductResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
            Double::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, List::class.java,
            String::class.java, VariantGroupResponse::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

    // Required values are checked only here, after the whole object is read, so missingProperty
    // reports a key that never appeared. The last two arguments are mask0 and null for the marker
    // slot. The argument order must follow the constructor's parameter order for the bit numbering
    // to hold, and reflection wraps any exception from the model's initialisation in an
    // InvocationTargetException.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "ProductId", reader),
        name ?: throw Util.missingProperty("name", "ProductName", reader),
        categoryId ?: throw Util.missingProperty("categoryId", "CategoryId", reader),
        departmentGroupId,
        departmentId ?: throw Util.missingProperty("departmentId", "DepartmentId", reader),
        shortDesc,
        longDesc,
        isActive,
        bannerImage,
        imageLink150,
        imageLink300,
        imageLink600,
        imageLink700,
        imageLink1024,
        calories,
        isIngredientFlexible,
        isCake,
        isCakeBuilder,
        hasVariant,
        maxOrderAllow,
        isOutOfStock,
        price,
        specialPrice,
        priceUnit,
        cakeShape,
        servingSize,
        hasQuantity,
        hasThickness,
        hasWeight,
        ingredient,
        upc,
        variantGroupResponse,
        mask0,
        null
    )
  }

  /**
   * Writes every property under the key fromJson reads it from, in options order.
   */
  override fun toJson(writer: JsonWriter, value: ProductResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Null properties still go through their nullable adapters; when the writer's serializeNulls
    // setting is off, such a key and its null are left out of the output.
    writer.beginObject()
    writer.name("ProductId")
    stringAdapter.toJson(writer, value.id)
    writer.name("ProductName")
    stringAdapter.toJson(writer, value.name)
    writer.name("CategoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("DepartmentGroupId")
    nullableStringAdapter.toJson(writer, value.departmentGroupId)
    writer.name("DepartmentId")
    stringAdapter.toJson(writer, value.departmentId)
    writer.name("ShortDesc")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.shortDesc)
    writer.name("LongDesc")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.longDesc)
    writer.name("Active")
    booleanAdapter.toJson(writer, value.isActive)
    writer.name("DepartmentBannerImage")
    nullableStringAdapter.toJson(writer, value.bannerImage)
    writer.name("Image150")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink150)
    writer.name("Image300")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink300)
    writer.name("Image600")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink600)
    writer.name("Image800")
    // imageLink700 is written under "Image800", the same key that fromJson reads into it.
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink700)
    writer.name("Image1024")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink1024)
    writer.name("Calories")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.calories)
    writer.name("DropDownForIngredients")
    booleanAdapter.toJson(writer, value.isIngredientFlexible)
    writer.name("IsCakeMessage")
    booleanAdapter.toJson(writer, value.isCake)
    writer.name("CakeBuilder")
    booleanAdapter.toJson(writer, value.isCakeBuilder)
    writer.name("IsPricingVaries")
    booleanAdapter.toJson(writer, value.hasVariant)
    writer.name("MaxOrderAllow")
    intAdapter.toJson(writer, value.maxOrderAllow)
    writer.name("OutOfStock")
    booleanAdapter.toJson(writer, value.isOutOfStock)
    writer.name("Price")
    doubleAdapter.toJson(writer, value.price)
    writer.name("SpecialPrice")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.specialPrice)
    writer.name("PriceUnit")
    nullableStringAdapter.toJson(writer, value.priceUnit)
    writer.name("CakeShape")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.cakeShape)
    writer.name("ServingSize")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.servingSize)
    writer.name("Quantity")
    booleanAdapter.toJson(writer, value.hasQuantity)
    writer.name("Thickness")
    booleanAdapter.toJson(writer, value.hasThickness)
    writer.name("Weight")
    booleanAdapter.toJson(writer, value.hasWeight)
    writer.name("Ingredients")
    listOfAnyAdapter.toJson(writer, value.ingredient)
    writer.name("UPC")
    nullableStringAdapter.toJson(writer, value.upc)
    writer.name("VariantGroups")
    nullableVariantGroupResponseAdapter.toJson(writer, value.variantGroupResponse)
    writer.endObject()
  }
}
