/*
 * Converts CartProductRequest to and from JSON objects through Moshi. fromJson accepts names in
 * any order via the options table and hands each value to one of the per-type adapters held in
 * fields. It records which defaulted parameters were actually read in a bit mask, then builds the
 * object through Kotlin's defaults constructor, found by reflection and cached in constructorRef.
 * toJson writes all thirteen names in declaration order with the same adapters. Apart from that
 * cached constructor, an instance keeps no state between calls.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CartProductRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartProductRequest>() {
  /**
   * The position of each name here is the number selectName returns in fromJson, so reordering
   * this list would route values into the wrong branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ProductId", "CategoryId",
      "DepartmentId", "Quantity", "Price", "IngredientGroups", "Weight", "Thickness", "Note",
      "IsPricingVaries", "VariantId", "IsCakeMessage", "CakeMessage")

  /**
   * Shared by the three required ids; the check after each read turns a null result into an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "price")

  /**
   * Built as the parameterized type List<IngredientGroupResponse> so each element is decoded by
   * whatever adapter Moshi resolves for IngredientGroupResponse.
   */
  private val nullableListOfIngredientGroupResponseAdapter:
      JsonAdapter<List<IngredientGroupResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IngredientGroupResponse::class.java),
      emptySet(), "ingredientGroups")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVariant")

  /**
   * Volatile so a constructor looked up by one thread is visible to others; two threads may both
   * look it up, which only repeats the same reflection.
   */
  @Volatile
  private var constructorRef: Constructor<CartProductRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CartProductRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): CartProductRequest {
    var productId: String? = null
    var categoryId: String? = null
    var departmentId: String? = null
    // Starts at 0, not 1, yet this 0 never reaches the object: if Quantity is absent, bit 3 of
    // mask0 stays set and the constructor substitutes the declared default 1.
    var quantity: Int? = 0
    var price: String? = null
    var ingredientGroups: List<IngredientGroupResponse>? = null
    var weight: String? = null
    var thickness: String? = null
    var instruction: String? = null
    var isVariant: Boolean? = false
    var variantId: String? = null
    var isCake: Boolean? = false
    var cakeMessage: String? = null
    // Every bit starts set, meaning use the default; bit n matches constructor parameter n, and
    // reading a defaulted field clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          productId = stringAdapter.fromJson(reader)
          if (productId == null) {
            throw Util.unexpectedNull("productId", "ProductId", reader)
          }
        }
        1 -> {
          categoryId = stringAdapter.fromJson(reader)
          if (categoryId == null) {
            throw Util.unexpectedNull("categoryId", "CategoryId", reader)
          }
        }
        2 -> {
          departmentId = stringAdapter.fromJson(reader)
          if (departmentId == null) {
            throw Util.unexpectedNull("departmentId", "DepartmentId", reader)
          }
        }
        3 -> {
          quantity = intAdapter.fromJson(reader)
          if (quantity == null) {
            throw Util.unexpectedNull("quantity", "Quantity", reader)
          }
          // Clears bit 3 (value 8), quantity's position. Example: JSON holding the ids, Quantity
          // and Note ends with mask0 = 0xFFFFFEF7, so the read quantity and instruction are kept
          // while price, weight and the rest take their defaults.
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          price = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          ingredientGroups = nullableListOfIngredientGroupResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          weight = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          thickness = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          instruction = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          isVariant = booleanAdapter.fromJson(reader)
          // isVariant and isCake are non-null Booleans, so an explicit JSON null is rejected
          // rather than falling back to false.
          if (isVariant == null) {
            throw Util.unexpectedNull("isVariant", "IsPricingVaries", reader)
          }
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          variantId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          isCake = booleanAdapter.fromJson(reader)
          if (isCake == null) {
            throw Util.unexpectedNull("isCake", "IsCakeMessage", reader)
          }
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          cakeMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor (has DefaultConstructorMarker last parameter)
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<CartProductRequest> = this.constructorRef ?:
        CartProductRequest::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, List::class.java, String::class.java, String::class.java,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Cached so the reflective lookup runs once per adapter instead of on every call.
            this.constructorRef = it
        }
    // Arguments follow declaration order, then the mask and a null marker. A required id whose
    // name never appeared fails here with missingProperty, unlike a name present with null, which
    // failed earlier with unexpectedNull.
    return localConstructor.newInstance(
        productId ?: throw Util.missingProperty("productId", "ProductId", reader),
        categoryId ?: throw Util.missingProperty("categoryId", "CategoryId", reader),
        departmentId ?: throw Util.missingProperty("departmentId", "DepartmentId", reader),
        quantity,
        price,
        ingredientGroups,
        weight,
        thickness,
        instruction,
        isVariant,
        variantId,
        isCake,
        cakeMessage,
        mask0,
        null
    )
  }

  /**
   * Only a non-null value is accepted here; nullable values need the nullSafe wrapper. Each name
   * is written even when its value is null, and whether such pairs reach the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: CartProductRequest?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ProductId")
    stringAdapter.toJson(writer, value.productId)
    writer.name("CategoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("DepartmentId")
    stringAdapter.toJson(writer, value.departmentId)
    writer.name("Quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("Price")
    nullableStringAdapter.toJson(writer, value.price)
    writer.name("IngredientGroups")
    nullableListOfIngredientGroupResponseAdapter.toJson(writer, value.ingredientGroups)
    writer.name("Weight")
    nullableStringAdapter.toJson(writer, value.weight)
    writer.name("Thickness")
    nullableStringAdapter.toJson(writer, value.thickness)
    writer.name("Note")
    nullableStringAdapter.toJson(writer, value.instruction)
    writer.name("IsPricingVaries")
    booleanAdapter.toJson(writer, value.isVariant)
    writer.name("VariantId")
    nullableStringAdapter.toJson(writer, value.variantId)
    writer.name("IsCakeMessage")
    booleanAdapter.toJson(writer, value.isCake)
    writer.name("CakeMessage")
    nullableStringAdapter.toJson(writer, value.cakeMessage)
    writer.endObject()
  }
}
