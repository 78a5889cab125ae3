/*
 * Converts an ingredient-group JSON object to and from IngredientGroupResponse with Moshi, mapping
 * PascalCase keys such as "IngredientGroupId" to Kotlin properties. fromJson reads each key by its
 * position in options into a local variable and records in mask0 which defaulted parameters were
 * present. It then builds the object through a reflected constructor cached in constructorRef.
 * toJson writes the same eight keys through the same per-type adapters.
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

public class IngredientGroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IngredientGroupResponse>() {
    /**
     * The order of these names fixes the index selectName returns, and the when branches in
     * fromJson match by that index, so reordering here alone would put values into the wrong
     * locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IngredientGroupId",
            "IngredientGroupName", "CakeComponent", "AllowMultiSelect", "AllowMultiSelectLimit",
            "IsRequired", "Available", "Ingredients")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * The lookup passes the qualifier annotations read from this very field, so the annotation
     * above is what selects the qualified String adapter; it serves both CakeComponent and
     * AllowMultiSelectLimit.
     */
    @EmptyStringToNull()
    private val nullableStringAtEmptyStringToNullAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java,
        Types.getFieldJsonQualifierAnnotations(IngredientGroupResponseJsonAdapter::class.java,
        "nullableStringAtEmptyStringToNullAdapter"), "cakePart")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isMultiSelectable")

    private val listOfIngredientResponseAdapter: JsonAdapter<List<IngredientResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, IngredientResponse::class.java),
        emptySet(), "ingredients")

    /**
     * Filled on the first fromJson call. If two threads race on that first call, each may look the
     * constructor up, and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<IngredientGroupResponse>? = null

    public override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("IngredientGroupResponse").append(')') }

    public override fun fromJson(reader: JsonReader): IngredientGroupResponse {
        var id: String? = null
        var name: String? = null
        var cakePart: String? = null
        // False is only an initial value; if the key is absent its mask bit stays set and the
        // constructor applies the class's own default instead.
        var isMultiSelectable: Boolean? = false
        var multiSelectLimit: String? = null
        var isRequired: Boolean? = false
        var isActive: Boolean? = false
        var ingredients: List<IngredientResponse>? = null
        // All bits start set, meaning every parameter takes its default. Each branch clears the
        // bit at its parameter's position; for example, 0xfffffffb clears bit 2, the third
        // parameter, cakePart.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here, and the error names both
                // the property and the JSON key.
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("id", "IngredientGroupId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("name", "IngredientGroupName", reader)
                2 -> {
                    // A null read here still clears the bit, so a key that is present with a null
                    // value overrides the default.
                    cakePart = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    isMultiSelectable = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isMultiSelectable", "AllowMultiSelect", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    multiSelectLimit = nullableStringAtEmptyStringToNullAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    isRequired = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isRequired", "IsRequired", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    isActive = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isActive", "Available", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    ingredients = listOfIngredientResponseAdapter.fromJson(reader) ?: throw
                            unexpectedNull("ingredients", "Ingredients", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is the eight properties followed by an Int mask and a marker argument, the
        // Kotlin constructor form that substitutes defaults for the parameters whose mask bits are
        // set.
        val localConstructor: Constructor<IngredientGroupResponse> = this.constructorRef ?:
                IngredientGroupResponse::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // If the id or name key never appeared, missingProperty throws here before any object is
        // built.
        return localConstructor.newInstance(id ?: throw missingProperty("id", "IngredientGroupId",
                reader), name ?: throw missingProperty("name", "IngredientGroupName", reader),
                cakePart,
                isMultiSelectable, multiSelectLimit,
                isRequired,
                isActive,
                ingredients, mask0,
                null)
    }

    /**
     * Every key below reads from value, so null is rejected here rather than written.
     */
    public override fun toJson(writer: JsonWriter, value: IngredientGroupResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IngredientGroupId")
        stringAdapter.toJson(writer, value.id)
        writer.name("IngredientGroupName")
        stringAdapter.toJson(writer, value.name)
        writer.name("CakeComponent")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.cakePart)
        writer.name("AllowMultiSelect")
        booleanAdapter.toJson(writer, value.isMultiSelectable)
        writer.name("AllowMultiSelectLimit")
        nullableStringAtEmptyStringToNullAdapter.toJson(writer, value.multiSelectLimit)
        writer.name("IsRequired")
        booleanAdapter.toJson(writer, value.isRequired)
        writer.name("Available")
        booleanAdapter.toJson(writer, value.isActive)
        writer.name("Ingredients")
        listOfIngredientResponseAdapter.toJson(writer, value.ingredients)
        writer.endObject()
    }
}
