package com.taltelin.mobile.abacus.configuration.togglesystem.firebase

import android.content.Context

import com.taltelin.mobile.abacus.configuration.JsonParser
import com.squareup.moshi.Moshi

import java.io.IOException

/**
 * Supports injection of [Context] in the adapters ([ExperimentStatusAdapter] and
 * [FirebaseVariantAdapter]).
 *
 * @param context is an Android Context
 *
 * */
class MoshiParser(private val context: Context) : JsonParser {

    /**
     * Converts a string to a data class of type T.
     *
     * @param jsonString The json string that needs deserialization.
     * @param clazz The data class type to deserialize to.
     *
     * @return The deserialized instance of T.
     *
     * @throws RuntimeException if [jsonString] doesn't meet the requirements of the passed in [clazz]
     */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun <T : Any> fromJson(jsonString: String, clazz: Class<T>): T = Moshi.Builder()
        .add(ExperimentStatusAdapter(context))
        .add(FirebaseVariantAdapter(context))
        .build()
        .adapter(clazz)
        .fromJson(jsonString) as T
}
