/*
 * Definition wrapper that exposes its data through a legacyDefinition property.
 */
package com.taltelin.analytics

interface LegacyDefinitionWrapper : DefinitionAnalyticsWrapper {
    val legacyDefinition: Any
}
