package com.taltelin.analytics

/**
 * Supplies the key-value metadata attached to legacy scenarios.
 */
interface LegacyMetaDataProvider {
    val legacyMetaData: Map<String, Any?>
}
