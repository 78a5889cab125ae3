/*
 * Reads and writes AlternateResponse as a JSON object with four fields. One Moshi Int adapter
 * handles both codes and one String adapter handles both text fields. fromJson fills nullable
 * locals as names are matched and skips unknown names. It builds the object only after the closing
 * brace, so the order of fields in the input does not matter. toJson writes the four fields in a
 * fixed order and rejects a null value.
 */
package com.taltelin.cuckoo.urlmanipulators.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AlternateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlternateResponse>() {

    /**
     * The index in this list is what selectName returns, so the order must match the when branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifierCode",
        "responseCode",
        "expectedQuery",
        "filePath")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "identifierCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "expectedQuery")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AlternateResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AlternateResponse {
        var identifierCode: Int? = null
        var responseCode: Int? = null
        var expectedQuery: String? = null
        var filePath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for any field throws at once, and a repeated name overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                0 -> {
                    identifierCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "identifierCode", "identifierCode", reader)
                }
                1 -> {
                    responseCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "responseCode", "responseCode", reader)
                }
                2 -> {
                    expectedQuery = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expectedQuery", "expectedQuery", reader)
                }
                3 -> {
                    filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "filePath", "filePath", reader)
                }
                -1 -> {
                    // Unknown names and their values, including nested ones, are skipped rather
                    // than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any field never seen in the object throws a missing-property error here; for example,
        // {"identifierCode":1,"responseCode":200} fails on expectedQuery.
        return AlternateResponse(
            identifierCode = identifierCode ?: throw Util.missingProperty("identifierCode",
                "identifierCode", reader),
            responseCode = responseCode ?: throw Util.missingProperty("responseCode",
                "responseCode", reader),
            expectedQuery = expectedQuery ?: throw Util.missingProperty("expectedQuery",
                "expectedQuery", reader),
            filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlternateResponse?) {
        // Null input throws here, so callers that may pass null must wrap this adapter with
        // nullSafe().
        val value_ = value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("identifierCode")
        intAdapter.toJson(writer, value_.identifierCode)
        writer.name("responseCode")
        intAdapter.toJson(writer, value_.responseCode)
        writer.name("expectedQuery")
        stringAdapter.toJson(writer, value_.expectedQuery)
        writer.name("filePath")
        stringAdapter.toJson(writer, value_.filePath)
        writer.endObject()
    }
}
