package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.KeyValueItem
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * A usage analytics event. What it sends is read from its public fields (the properties marked
 * [JvmField]): a [KeyValueItem] goes under its own key, any other value under the field's name.
 */
interface Scenario {
    /**
     * The parameters sent for this scenario, built afresh on every read; null values are left out.
     */
    val parameters: Map<String, Any?>
        get() = publicFieldParameters(this)
}

/**
 * Collects the non-null public instance fields of [source] as analytics parameters.
 */
internal fun publicFieldParameters(source: Any): Map<String, Any?> {
    val parameters = linkedMapOf<String, Any?>()
    source.javaClass.fields
        .filter { !Modifier.isStatic(it.modifiers) }
        .forEach { field ->
            val value = field.get(source) ?: return@forEach
            if (value is KeyValueItem) {
                toParameterValue(value.value)?.let { parameters[value.key] = it }
            } else {
                toParameterValue(value)?.let { parameters[field.name] = it }
            }
        }
    return parameters
}

/**
 * Turns a field value into what the analytics payload can carry: strings, numbers, booleans,
 * lists and maps. Other objects become the map of their properties; one that holds only a
 * `value` is sent as that value, and one without properties (a case of a sealed type) as its name
 * in lower-case words.
 */
internal fun toParameterValue(value: Any?): Any? = when (value) {
    null -> null
    is String, is Number, is Boolean -> value
    is Enum<*> -> value.name
    is KeyValueItem -> toParameterValue(value.value)
    is Collection<*> -> value.mapNotNull { toParameterValue(it) }
    is Map<*, *> -> value.entries
        .mapNotNull { entry -> toParameterValue(entry.value)?.let { entry.key.toString() to it } }
        .toMap()
    else -> objectParameters(value)
}

private fun objectParameters(source: Any): Any? {
    val getters = source.javaClass.methods.filter { it.isPropertyGetter() }
    if (getters.isEmpty()) {
        return source.javaClass.simpleName
            .replace(Regex("(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])"), " ")
            .lowercase()
    }
    val properties = getters.associate { it.propertyName() to it.invoke(source) }
    if (properties.keys == setOf("value")) {
        return toParameterValue(properties.getValue("value"))
    }
    return properties.entries
        .sortedBy { it.key }
        .mapNotNull { entry -> toParameterValue(entry.value)?.let { entry.key to it } }
        .toMap()
}

private fun Method.isPropertyGetter(): Boolean =
    parameterCount == 0 && !Modifier.isStatic(modifiers) && declaringClass != Any::class.java &&
        returnType != Void.TYPE && (
        (name.startsWith("get") && name.length > 3 && name != "getClass") ||
            (name.startsWith("is") && name.length > 2 && returnType == java.lang.Boolean.TYPE)
        )

private fun Method.propertyName(): String {
    val bare = if (name.startsWith("get")) name.substring(3) else name.substring(2)
    return bare.replaceFirstChar { it.lowercase() }
}
