/*
 * Converts SearchResponse to and from a JSON object with the keys "DepartmentGroup" and
 * "Products", passing each list to a Moshi list adapter that is built once per adapter instance.
 * fromJson accepts the keys in any order, skips unknown ones, and records in a bit mask which keys
 * appeared. The mask goes to a reflective constructor, so any list that was absent gets the
 * class's empty default. toJson always writes both keys.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [SearchResponse].
 */
class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    /**
     * The order here sets the indexes that selectName returns: 0 for "DepartmentGroup" and 1 for
     * "Products".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DepartmentGroup", "Products")

    private val listOfDepartmentGroupResponseAdapter = moshi.adapter<List<DepartmentGroupResponse>>(
        Types.newParameterizedType(List::class.java, DepartmentGroupResponse::class.java),
        emptySet(),
        "departmentGroups"
    )

    private val listOfSearchProductResponseAdapter = moshi.adapter<List<SearchProductResponse>>(
        Types.newParameterizedType(List::class.java, SearchProductResponse::class.java),
        emptySet(),
        "products"
    )

    /**
     * Caches the constructor lookup; if threads make their first calls at the same time, each may
     * look it up, and whichever result is stored last is kept.
     */
    @Volatile private var constructorRef: Constructor<SearchResponse>? = null

    override fun toString(): String {
        // The capacity of 36 equals the length of the finished string, so the builder never grows.
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(")
            .append("SearchResponse")
            .append(')')
            .toString()
    }

    /** Deserializes [SearchResponse] from raw Json. */
    override fun fromJson(reader: JsonReader): SearchResponse {
        reader.beginObject()
        var departmentGroups: List<DepartmentGroupResponse>? = null
        var products: List<SearchProductResponse>? = null

        // Cleared bits mark the constructor parameters that were read; set bits fall back to defaults
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    departmentGroups = listOfDepartmentGroupResponseAdapter.fromJson(reader)
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only a missing key uses the empty list.
                    if (departmentGroups == null) {
                        throw Util.unexpectedNull(
                            "departmentGroups",
                            "DepartmentGroup",
                            reader
                        )
                    }
                    // Example: if the JSON holds only "Products", mask0 ends as -1 and 0xfffffffd,
                    // which is -3, so bit 0 stays set and departmentGroups becomes the empty
                    // default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    products = listOfSearchProductResponseAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull(
                            "products",
                            "Products",
                            reader
                        )
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // selectName returned -1 without consuming the name, so both the name and its
                    // value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looks up the constructor that takes both lists, the int mask and a marker; null fills
        // the marker slot, and a null list is ignored wherever its mask bit is still set.
        val localConstructor = this.constructorRef ?: SearchResponse::class.java
            .getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { this.constructorRef = it }
        return localConstructor.newInstance(
            departmentGroups,
            products,
            mask0,
            null
        )
    }

    /**
     * Serializes [SearchResponse] to a [JsonWriter].
     */
    override fun toJson(writer: JsonWriter, value: SearchResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DepartmentGroup")
        listOfDepartmentGroupResponseAdapter.toJson(writer, value.departmentGroups)
        writer.name("Products")
        listOfSearchProductResponseAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}
