package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.KeyValueItem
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
 * lists and maps; other objects become the map of their own public fields.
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
    else -> publicFieldParameters(value)
}
