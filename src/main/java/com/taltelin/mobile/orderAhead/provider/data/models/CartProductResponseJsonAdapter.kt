/*
 * Converts between JSON objects with PascalCase keys such as "ProductId" and CartProductResponse
 * instances, using one child adapter per value type and reusing it for every property of that
 * type. fromJson matches each key by its index in options, reads the value into a local variable,
 * and clears a bit in mask0 or mask1 for each optional property it finds. It then passes all
 * values and both masks to a constructor that is looked up once and cached in constructorRef.
 * toJson writes every property back out under the same keys and in the same order.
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

/**
 * All child adapters are resolved once from the supplied Moshi instance when the adapter is built,
 * so each read or write only delegates and never looks up an adapter again.
 */
internal class CartProductResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CartProductResponse>() {
  /**
   * selectName returns a key's position in this list, and the numbered branches in fromJson depend
   * on that position: adding or reordering a key here shifts every later index. Keys must also
   * match the names written in toJson, or a written object will not read back.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "ProductName",
      "CategoryId", "DepartmentGroupId", "DepartmentId", "ShortDesc", "LongDesc", "Active", "SortOrder",
      "DepartmentBannerImage", "Image150", "Image300", "Image600", "Image800", "Image1024",
      "Calories", "DropDownForIngredients", "CakeMessage", "CakeShape", "IsPricingVaries",
      "MaxOrderAllow", "OutOfStock", "Price", "SpecialPrice", "PriceUnit", "ServingSize", "Quantity",
      "Thickness", "Weight", "IngredientGroups", "UPC", "VariantGroups", "VariantId", "Note",
      "IsAvailableAtStore")

  /**
   * Used for ProductId, ProductName, CategoryId and DepartmentId, where a JSON null is rejected
   * with unexpectedNull instead of being stored.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Plain nullable string reads, with no qualifier, for DepartmentGroupId, DepartmentBannerImage
   * and PriceUnit.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "departmentGroupId")

  /**
   * The qualifier set is read by reflection from this field's own annotation, looked up by the
   * field name given as a string, so renaming the field without updating that string loses the
   * EmptyStringToNull qualifier. Moshi then returns whatever adapter is registered for that
   * qualifier.
   */
  @field:EmptyStringToNull
  private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
          "nullableStringAtEmptyStringToNullAdapter"), "shortDesc")

  /**
   * Requested for the primitive type, so a JSON null comes back as null and is turned into
   * unexpectedNull by each Boolean branch in fromJson.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isActive")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sortOrder")

  /**
   * Only Price uses this adapter; SpecialPrice is read as a string.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "price")

  /**
   * Reads IngredientGroups as a list; a JSON null here throws, yet a missing key leaves the
   * constructor default in place.
   */
  private val listOfIngredientGroupResponseAdapter:
      JsonAdapter<List<IngredientGroupResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IngredientGroupResponse::class.java),
      emptySet(), "ingredient")

  /**
   * VariantGroups is read as a single object, not as a list, and may be null.
   */
  private val nullableVariantGroupResponseAdapter: JsonAdapter<VariantGroupResponse?> =
      moshi.adapter(VariantGroupResponse::class.java, emptySet(), "variantGroupResponse")

  /**
   * Caches the constructor lookup so that it is done once per adapter. Volatile makes a value
   * written by one thread visible to others; if two threads race on the first parse, each may do
   * the lookup, and the last write is kept.
   */
  @kotlin.jvm.Volatile()
  private var constructorRef: Constructor<CartProductResponse>? = null

  /**
   * 41 is the exact length of "GeneratedJsonAdapter(CartProductResponse)": 20 + 1 + 19 + 1
   * characters, so the builder never grows.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CartProductResponse").append(')')
  }

  /**
   * Expects the reader to be at the start of an object. A duplicate key overwrites the earlier
   * value, and its mask bit simply stays cleared. An empty object fails with missingProperty for
   * id, the first required value checked.
   */
  override fun fromJson(reader: JsonReader): CartProductResponse {
    // Required values start as null so that a missing key can be detected after the loop.
    var id: String? = null
    var name: String? = null
    var categoryId: String? = null
    var departmentGroupId: String? = null
    var departmentId: String? = null
    var shortDesc: String? = null
    var longDesc: String? = null
    // Primitive locals hold placeholder values; while their mask bit stays set, the constructor
    // ignores the value passed and uses the property's declared default. For example, if "Active"
    // is absent, false is passed, but bit 7 is still set, so the class default wins.
    var isActive: Boolean = false
    var sortOrder: Int = 0
    var bannerImage: String? = null
    var imageLink150: String? = null
    var imageLink300: String? = null
    var imageLink600: String? = null
    var imageLink700: String? = null
    var imageLink1024: String? = null
    var calories: String? = null
    var isIngredientFlexible: Boolean = false
    var cakeMessage: String? = null
    var cakeShape: String? = null
    var hasVariant: Boolean = false
    var maxOrderAllow: Int = 0
    var isOutOfStock: Boolean = false
    var price: Double = 0.0
    var specialPrice: String? = null
    var priceUnit: String? = null
    var servingSize: String? = null
    var quantity: Int = 0
    var thickness: String? = null
    var weight: String? = null
    var ingredient: List<IngredientGroupResponse>? = null
    var upc: String? = null
    var variantGroupResponse: VariantGroupResponse? = null
    var variantId: String? = null
    var instructions: String? = null
    var isAvailableAtStore: Boolean = false
    // A cleared bit marks a parameter with a default that was read from the JSON
    var mask0 = -1
    // mask1 covers constructor parameters 32 to 34, since one Int holds only 32 bits. Starting
    // both masks at -1 sets every bit, so each default applies unless its key is read.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch number is the key's index in options; -1 means the name matched no entry.
      when (reader.selectName(options)) {
        0 -> {
          // Required properties clear no mask bit, because they have no default to switch off;
          // their presence is checked only after the loop.
          id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "ProductId", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "ProductName", reader)
        }
        2 -> {
          categoryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryId",
              "CategoryId", reader)
        }
        3 -> {
          departmentGroupId = nullableStringAdapter.fromJson(reader)
          // Each mask clears the bit whose index equals the parameter's position: 0xfffffff7 is
          // every bit except bit 3, and departmentGroupId is parameter 3 counting from 0.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          departmentId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("departmentId",
              "DepartmentId", reader)
        }
        5 -> {
          shortDesc = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          longDesc = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isActive = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isActive", "Active",
              reader)
          // Bit 7 follows the same rule: isActive is parameter 7 after the seven string parameters
          // before it.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          sortOrder = intAdapter.fromJson(reader) ?: throw unexpectedNull("sortOrder", "SortOrder",
              reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          bannerImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          imageLink150 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          imageLink300 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          imageLink600 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          imageLink700 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          imageLink1024 = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          calories = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          isIngredientFlexible = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("isIngredientFlexible", "DropDownForIngredients", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          cakeMessage = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          cakeShape = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          hasVariant = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasVariant",
              "IsPricingVaries", reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          maxOrderAllow = intAdapter.fromJson(reader) ?: throw unexpectedNull("maxOrderAllow",
              "MaxOrderAllow", reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          isOutOfStock = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isOutOfStock",
              "OutOfStock", reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          price = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("price", "Price", reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          specialPrice = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          priceUnit = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          servingSize = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          quantity = intAdapter.fromJson(reader) ?: throw unexpectedNull("quantity", "Quantity",
              reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          thickness = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          weight = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          ingredient = listOfIngredientGroupResponseAdapter.fromJson(reader) ?:
              throw unexpectedNull("ingredient", "IngredientGroups", reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          upc = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          variantGroupResponse = nullableVariantGroupResponseAdapter.fromJson(reader)
          // Bit 31 is the sign bit; 0x7fffffff already fits in an Int, so unlike the other masks
          // it needs no toInt().
          mask0 = mask0 and 0x7fffffff        }
        32 -> {
          variantId = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          // variantId is parameter 32, so it takes bit 0 of the second mask rather than a bit of
          // mask0.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          instructions = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          isAvailableAtStore = booleanAdapter.fromJson(reader) ?:
              throw unexpectedNull("isAvailableAtStore", "IsAvailableAtStore", reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; this must happen before construction so the reader is left after
    // the object even when the constructor call below throws.
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val constructorRef = this.constructorRef ?: CartProductResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            List::class.java,
            String::class.java,
            VariantGroupResponse::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments must follow the parameter types listed in getDeclaredConstructor exactly: the 35
    // property values, then mask0, mask1 and a null marker. Required strings that never appeared
    // are reported here with missingProperty rather than passed as null. Any property whose mask
    // bit is still set receives its declared default instead of the value passed.
    return constructorRef.newInstance(
        id ?: throw missingProperty("id", "ProductId", reader),
        name ?: throw missingProperty("name", "ProductName", reader),
        categoryId ?: throw missingProperty("categoryId", "CategoryId", reader),
        departmentGroupId,
        departmentId ?: throw missingProperty("departmentId", "DepartmentId", reader),
        shortDesc,
        longDesc,
        isActive,
        sortOrder,
        bannerImage,
        imageLink150,
        imageLink300,
        imageLink600,
        imageLink700,
        imageLink1024,
        calories,
        isIngredientFlexible,
        cakeMessage,
        cakeShape,
        hasVariant,
        maxOrderAllow,
        isOutOfStock,
        price,
        specialPrice,
        priceUnit,
        servingSize,
        quantity,
        thickness,
        weight,
        ingredient,
        upc,
        variantGroupResponse,
        variantId,
        instructions,
        isAvailableAtStore,
        mask0,
        mask1,
        null
    )
  }

  /**
   * Writes keys in the same order as options, and always writes every property, including null
   * ones, through the same adapters used for reading.
   */
  override fun toJson(writer: JsonWriter, value: CartProductResponse?) {
    // A null value is rejected instead of being written as JSON null; wrapping the adapter with
    // nullSafe() handles null before this method is called.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductId")
    // Non-null properties reuse stringAdapter, the same adapter that rejects a JSON null in
    // fromJson.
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
    writer.name("SortOrder")
    intAdapter.toJson(writer, value.sortOrder)
    writer.name("DepartmentBannerImage")
    nullableStringAdapter.toJson(writer, value.bannerImage)
    writer.name("Image150")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink150)
    writer.name("Image300")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink300)
    writer.name("Image600")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink600)
    writer.name("Image800")
    // The property imageLink700 is written under the key "Image800", which is the same key that
    // fromJson index 13 reads back into imageLink700.
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink700)
    writer.name("Image1024")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.imageLink1024)
    writer.name("Calories")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.calories)
    writer.name("DropDownForIngredients")
    booleanAdapter.toJson(writer, value.isIngredientFlexible)
    writer.name("CakeMessage")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.cakeMessage)
    writer.name("CakeShape")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.cakeShape)
    writer.name("IsPricingVaries")
    booleanAdapter.toJson(writer, value.hasVariant)
    writer.name("MaxOrderAllow")
    intAdapter.toJson(writer, value.maxOrderAllow)
    writer.name("OutOfStock")
    booleanAdapter.toJson(writer, value.isOutOfStock)
    writer.name("Price")
    // price goes through the primitive Double adapter, while specialPrice below stays a string.
    doubleAdapter.toJson(writer, value.price)
    writer.name("SpecialPrice")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.specialPrice)
    writer.name("PriceUnit")
    nullableStringAdapter.toJson(writer, value.priceUnit)
    writer.name("ServingSize")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.servingSize)
    writer.name("Quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("Thickness")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.thickness)
    writer.name("Weight")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.weight)
    writer.name("IngredientGroups")
    listOfIngredientGroupResponseAdapter.toJson(writer, value.ingredient)
    writer.name("UPC")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.upc)
    writer.name("VariantGroups")
    // Written as one object under "VariantGroups", matching how fromJson reads it.
    nullableVariantGroupResponseAdapter.toJson(writer, value.variantGroupResponse)
    writer.name("VariantId")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.variantId)
    writer.name("Note")
    nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.instructions)
    writer.name("IsAvailableAtStore")
    booleanAdapter.toJson(writer, value.isAvailableAtStore)
    // Closes the object begun above; every beginObject needs a matching endObject before the
    // writer can be used for the enclosing value.
    writer.endObject()
  }
}
