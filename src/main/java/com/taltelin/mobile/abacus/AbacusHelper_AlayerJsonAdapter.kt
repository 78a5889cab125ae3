/*
 * Converts AbacusHelper.Alayer to and from a JSON object with three required string fields, using
 * one shared string adapter for all of them. Reading matches each name against the options table,
 * whose indexes 0 to 2 line up with the when branches. It skips unknown names and throws on null
 * or missing fields. Writing emits the fields in a fixed order.
 */
package com.taltelin.mobile.abacus

import com.taltelin.mobile.abacus.AbacusHelper.Alayer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [AbacusHelper.Alayer].
 */
class AbacusHelper_AlayerJsonAdapter(moshi: Moshi) : JsonAdapter<Alayer>() {
    private val options: JsonReader.Options = JsonReader.Options.of("testOrigin", "testID", "testVersion")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "testOrigin"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AbacusHelper.Alayer)"

    override fun fromJson(reader: JsonReader): Alayer {
        reader.beginObject()
        var testOrigin: String? = null
        var testID: String? = null
        var testVersion: String? = null
        while (reader.hasNext()) {
            // selectName returns the name's index in options, or -1 when the name is not listed. A
            // repeated name overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> testOrigin = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("testOrigin", "testOrigin", reader)
                1 -> testID = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("testID", "testID", reader)
                2 -> testVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("testVersion", "testVersion", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appears, as in {"testID":"7","testVersion":"B"}, leaves testOrigin
        // null and throws missingProperty here.
        return Alayer(
            testOrigin = testOrigin ?: throw Util.missingProperty("testOrigin", "testOrigin", reader),
            testID = testID ?: throw Util.missingProperty("testID", "testID", reader),
            testVersion = testVersion ?: throw Util.missingProperty("testVersion", "testVersion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Alayer?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes testOrigin, testID and testVersion in that order every time, matching the options
        // table.
        writer.beginObject()
        writer.name("testOrigin")
        stringAdapter.toJson(writer, value.testOrigin)
        writer.name("testID")
        stringAdapter.toJson(writer, value.testID)
        writer.name("testVersion")
        stringAdapter.toJson(writer, value.testVersion)
        writer.endObject()
    }
}
