/*
 * Wraps a string in an okio Buffer so Moshi can read it as JSON, with optional lenient parsing.
 */
package com.taltelin.cuckoo

import com.squareup.moshi.JsonReader
import okio.Buffer

fun String.toJsonReader(isLenient: Boolean = false): JsonReader {
    val jsonReader = JsonReader.of(Buffer().writeUtf8(this))
    jsonReader.isLenient = isLenient
    return jsonReader
}
