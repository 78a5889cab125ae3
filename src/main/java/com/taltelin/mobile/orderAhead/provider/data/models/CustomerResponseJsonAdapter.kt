/*
 * Converts CustomerResponse to and from a JSON object with a single GUID key. fromJson skips every
 * other key and never fails on a missing or null GUID, because the id stays nullable throughout.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CustomerResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GUID")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "id")

    /**
     * 38 = 21 prefix characters + 16 for the type name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CustomerResponse")
            .append(')')
    }

    public override fun fromJson(reader: JsonReader): CustomerResponse {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerResponse(id = id)
    }

    public override fun toJson(writer: JsonWriter, value: CustomerResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GUID")
        // A null id is written as JSON null; the writer's serializeNulls setting decides whether
        // the GUID name still appears.
        nullableStringAdapter.toJson(writer, value.id)
        writer.endObject()
    }
}
