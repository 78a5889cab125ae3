package com.taltelin.mobile.typeadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Moshi adapter for [EmptyStringToNull] strings: an empty or blank string, or a JSON null, is read
 * as null; any other string is read as it is. Written back, null stays null.
 *
 * Add it to the [com.squareup.moshi.Moshi.Builder] of every Moshi that reads such models.
 */
object EmptyStringToNullAdapter {

    @FromJson
    @EmptyStringToNull
    fun fromJson(reader: JsonReader): String? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<String>()
        }
        return reader.nextString().takeUnless { it.isBlank() }
    }

    @ToJson
    fun toJson(@EmptyStringToNull value: String?): String? = value
}
