// Stand-in for com.taltelin.deeplink (the maker's deep-link library, which no registry here serves): a registry's entries, written from the app's calls.
package com.taltelin.deeplink

import kotlin.reflect.KClass
import kotlin.reflect.KFunction

/**
 * One deep link a feature handles: a URI template whose `{NAME}` segments are parameters, and
 * the class (or the method of it) that builds the screen for a match.
 */
class DeepLinkEntry(
    val name: String,
    val uriTemplate: String,
    val type: TargetType,
    val clazz: KClass<*>,
    val method: KFunction<*>?,
    val description: String
) {
    /** Whether a match starts [clazz] itself or calls [method] for the intent. */
    enum class TargetType { CLASS, METHOD }

    /** The parameters [uri] gives this entry's template, or null when it does not match. */
    fun parameters(uri: String): Map<String, String>? {
        val template = uriTemplate.split('/')
        val parts = uri.substringBefore('?').split('/')
        if (template.size != parts.size) return null
        val parameters = mutableMapOf<String, String>()
        template.zip(parts).forEach { (expected, actual) ->
            if (expected.startsWith("{") && expected.endsWith("}")) {
                if (actual.isEmpty()) return null
                parameters[expected.substring(1, expected.length - 1)] = actual
            } else if (expected != actual) {
                return null
            }
        }
        return parameters
    }
}
