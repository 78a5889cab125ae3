/*
 * Reads and writes SearchSuccessResponse and passes the "Data" object to Moshi's SearchResponse
 * adapter. The field has no default, so fromJson calls the constructor directly without a mask. It
 * throws when "Data" is null or missing.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SearchSuccessResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SearchSuccessResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Data")

    private val searchResponseAdapter = moshi.adapter<SearchResponse>(
        SearchResponse::class.java,
        emptySet(),
        "searchResponse"
    )

    override fun toString(): String {
        // The capacity of 43 matches the length of the finished string.
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("SearchSuccessResponse")
            .append(')')
            .toString()
    }

    override fun fromJson(reader: JsonReader): SearchSuccessResponse {
        var searchResponse: SearchResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    searchResponse = searchResponseAdapter.fromJson(reader)
                    // A JSON null for "Data" throws here; a missing key throws later through
                    // missingProperty.
                    if (searchResponse == null) {
                        throw Util.unexpectedNull(
                            "searchResponse",
                            "Data",
                            reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys are skipped, name first, because selectName returned -1 without
                    // consuming the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "Data" appears more than once, the last value read is used.
        return SearchSuccessResponse(
                searchResponse = searchResponse ?: throw Util.missingProperty(
                        "searchResponse",
                        "Data",
                        reader
                    )
            )
    }

    override fun toJson(writer: JsonWriter, value: SearchSuccessResponse?) {
        // A null input throws; callers that need null output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Data")
        searchResponseAdapter.toJson(writer, value.searchResponse)
        writer.endObject()
    }
}
