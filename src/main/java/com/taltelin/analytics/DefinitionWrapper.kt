package com.taltelin.analytics

/**
 * Provides the definition for a [DefinitionAnalyticsWrapper].
 */
interface DefinitionWrapper : DefinitionAnalyticsWrapper {
    /**
     * The definition data associated with the wrapper.
     */
    val definition: Any
}
