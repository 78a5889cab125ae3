/*
 * Converts CategoryResponse to and from JSON objects with the keys CategoryId, CategoryName and
 * products. fromJson reads keys in any order into nullable locals and builds the object only after
 * the whole object is consumed, so a missing required key is detected at the end. toJson writes
 * all three keys in a fixed order. Each value goes through an adapter that is fetched from the
 * Moshi instance at construction.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryResponse>() {
    /**
     * selectName returns a key's index in this list, from 0 to 2, and the when in fromJson matches
     * that index, so reordering these names would route values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("CategoryId",
            "CategoryName",
            "products")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "id")

    private val listOfProductResponseAdapter: JsonAdapter<List<ProductResponse>> =
        moshi.adapter<List<ProductResponse>>(Types.newParameterizedType(List::class.java,
            ProductResponse::class.java),
            emptySet(), "products")

    public override fun toString(): String =
            buildString(38) {
                append("GeneratedJsonAdapter(").append("CategoryResponse").append(')')
            }

    public override fun fromJson(reader: JsonReader): CategoryResponse {
        var id: String? = null
        var name: String? = null
        var products: List<ProductResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null throws, even for products, which would otherwise
                // default. A repeated key keeps its last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "CategoryId", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "CategoryName", reader)

                2 -> products =
                    listOfProductResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("products",
                        "products", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent CategoryId or CategoryName throws. An absent products becomes an empty list,
        // so {"CategoryId":"7","CategoryName":"Tea"} yields products = emptyList().
        return CategoryResponse(
            id = id ?: throw Util.missingProperty("id", "CategoryId", reader),
            name = name ?: throw Util.missingProperty("name", "CategoryName", reader),
            products = products ?: emptyList()
        )
    }

    public override fun toJson(writer: JsonWriter, value: CategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("CategoryId")
        stringAdapter.toJson(writer, value.id)
        writer.name("CategoryName")
        stringAdapter.toJson(writer, value.name)
        writer.name("products")
        listOfProductResponseAdapter.toJson(writer, value.products)
        writer.endObject()
    }
}
