package com.taltelin.analytics.util

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

/**
 * Encodes [value] like [Json.encodeToString] but leaves out every null field, at any depth, so the
 * payload carries only the values that are set. Nulls inside arrays keep their place.
 */
fun <T> Json.encodeToStringWithoutNull(serializer: SerializationStrategy<T>, value: T): String =
    encodeToString(JsonElement.serializer(), encodeToJsonElement(serializer, value).withoutNullFields())

private fun JsonElement.withoutNullFields(): JsonElement = when (this) {
    is JsonObject -> JsonObject(filterValues { it !is JsonNull }.mapValues { it.value.withoutNullFields() })
    is JsonArray -> JsonArray(map { it.withoutNullFields() })
    else -> this
}
