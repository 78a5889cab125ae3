/*
 * Reads and writes DataRepathObject as a JSON object keyed by keyValuePairs, whose array elements
 * go to Moshi's adapter for QueryRedirect. Unrecognised keys are skipped, and the list is required
 * and must not be null.
 */
package com.taltelin.cuckoo.urlmanipulators.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DataRepathObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DataRepathObject>() {

    /**
     * selectName returns 0 for keyValuePairs and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("keyValuePairs")

    private val listOfQueryRedirectAdapter: JsonAdapter<List<QueryRedirect>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, QueryRedirect::class.java),
        emptySet(), "keyValuePairs")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DataRepathObject").append(')')
    }

    override fun fromJson(reader: JsonReader): DataRepathObject {
        var keyValuePairs: List<QueryRedirect>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If keyValuePairs appears twice, the later array replaces the earlier one.
                    keyValuePairs = listOfQueryRedirectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("keyValuePairs", "keyValuePairs", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when keyValuePairs never appeared, for example for {"other":1}, because that key
        // is skipped.
        return DataRepathObject(
            keyValuePairs = keyValuePairs ?: throw Util.missingProperty("keyValuePairs", "keyValuePairs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DataRepathObject?) {
        // Writes exactly one field, and a null value throws instead of writing JSON null.
        val value_ = value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("keyValuePairs")
        listOfQueryRedirectAdapter.toJson(writer, value_.keyValuePairs)
        writer.endObject()
    }
}
