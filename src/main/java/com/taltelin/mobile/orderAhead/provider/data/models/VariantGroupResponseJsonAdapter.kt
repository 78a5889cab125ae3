/*
 * Converts between VariantGroupResponse and a JSON object with GroupName and Variants keys.
 * fromJson reads the keys in any order and skips unknown ones. It clears one mask bit per key it
 * reads and passes the mask to the reflected default-argument constructor, so keys that were
 * absent keep their defaults from the data class. toJson writes both keys on every call and
 * rejects a null value.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VariantGroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VariantGroupResponse>() {
    /**
     * Index 0 is GroupName and index 1 is Variants, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GroupName", "Variants")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(kotlin.String::class.java,
        emptySet(), "name")

    private val listOfVariantResponseAdapter: JsonAdapter<List<VariantResponse>> = moshi.adapter<List<VariantResponse>>(
        Types.newParameterizedType(List::class.java, VariantResponse::class.java), emptySet(), "variantsResponse")

    /**
     * The constructor is looked up once and reused; volatile shares it across threads.
     */
    @Volatile
    private var constructorRef: Constructor<VariantGroupResponse>? = null

    override fun toString(): kotlin.String = buildString(42) {
        append("GeneratedJsonAdapter(").append("VariantGroupResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VariantGroupResponse {
        var name: String? = null
        var variantsResponse: List<VariantResponse>? = null
        // Bit 0 stands for name and bit 1 for variantsResponse; a set bit means the default is
        // used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    // A JSON null clears the bit too, so name ends up null either way.
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    // An explicit null list is rejected, while a missing key leaves the empty-list
                    // default.
                    variantsResponse = this.listOfVariantResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("variantsResponse", "Variants", reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<VariantGroupResponse> = this.constructorRef ?:
            VariantGroupResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // For example, {} leaves mask0 at -1, giving a null name and an empty list.
        // {"GroupName":"Size"} gives -1 and 0xfffffffe, which is -2, so only variantsResponse uses
        // its default.
        return localConstructor.newInstance(
            name,
            variantsResponse,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: VariantGroupResponse?) {
        // Callers with nullable values must wrap this adapter with nullSafe.
        if (value == null) {
            throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GroupName")
        this.nullableStringAdapter.toJson(writer, value.name)
        writer.name("Variants")
        this.listOfVariantResponseAdapter.toJson(writer, value.variantsResponse)
        writer.endObject()
    }
}
