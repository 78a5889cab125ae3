/*
 * Reads and writes AlternateResponsesObject as a JSON object whose only recognised key holds an
 * array of AlternateResponse entries. Each element goes to whatever adapter Moshi resolves for
 * List<AlternateResponse>. Other keys are skipped on read.
 */
package com.taltelin.cuckoo.urlmanipulators.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AlternateResponsesObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlternateResponsesObject>() {

    private val options: JsonReader.Options = JsonReader.Options.of("alternateResponses")

    /**
     * Built from a parameterized List type so that Moshi returns a list adapter whose elements are
     * parsed as AlternateResponse.
     */
    private val listOfAlternateResponseAdapter: JsonAdapter<List<AlternateResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AlternateResponse::class.java),
        emptySet(), "alternateResponses")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AlternateResponsesObject").append(')')
    }

    override fun fromJson(reader: JsonReader): AlternateResponsesObject {
        var alternateResponses: List<AlternateResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null array throws immediately, while an empty array [] is accepted and
                    // yields an empty list.
                    alternateResponses = listOfAlternateResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alternateResponses", "alternateResponses", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without the alternateResponses key, such as {}, throws a missing-property
        // error.
        return AlternateResponsesObject(
            alternateResponses = alternateResponses ?: throw Util.missingProperty("alternateResponses", "alternateResponses", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlternateResponsesObject?) {
        // Null values are rejected; wrap this adapter with nullSafe() to write JSON null.
        val value_ = value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("alternateResponses")
        listOfAlternateResponseAdapter.toJson(writer, value_.alternateResponses)
        writer.endObject()
    }
}
