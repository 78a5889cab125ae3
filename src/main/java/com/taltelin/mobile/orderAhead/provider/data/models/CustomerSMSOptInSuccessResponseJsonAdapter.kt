/*
 * Converts CustomerSMSOptInSuccessResponse to and from a JSON object whose Data key holds a
 * boolean. fromJson keeps the flag in a nullable local so it can tell an absent key, which falls
 * back to false, from a value that was present.
 */
package com.taltelin.mobile.orderAhead.provider.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CustomerSMSOptInSuccessResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CustomerSMSOptInSuccessResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Data")

    /**
     * The primitive boolean class is never null for Boolean, so the !! does not throw here.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isOptIn")

    /**
     * 53 = 21 prefix characters + 31 for the type name + 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("CustomerSMSOptInSuccessResponse")
            .append(')')
    }

    public override fun fromJson(reader: JsonReader): CustomerSMSOptInSuccessResponse {
        var isOptIn: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "Data": null throws instead of defaulting, unlike a missing key: {}
                // gives false, but {"Data":null} fails.
                0 -> isOptIn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOptIn",
                    "Data",
                    reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerSMSOptInSuccessResponse(
            isOptIn = isOptIn ?: false
        )
    }

    public override fun toJson(writer: JsonWriter, value: CustomerSMSOptInSuccessResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Data")
        booleanAdapter.toJson(writer, value.isOptIn)
        writer.endObject()
    }
}
