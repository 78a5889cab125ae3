package com.taltelin.mobile.abacus.configuration

import java.io.IOException

/**
 * Defines some basic functionality for parsing JSON into classes.
 *
 */
interface JsonParser {
    /**
     * Parses a JSON string into an instance of the specified class.
     *
     * @param jsonString The JSON string to parse.
     * @param clazz The reflected Class instance representing the specified type.
     * @return An instance of the specified type parsed from the provided JSON.
     */
    @Throws(IOException::class)
    fun <T : Any>fromJson(jsonString: String, clazz: Class<T>): T
}
