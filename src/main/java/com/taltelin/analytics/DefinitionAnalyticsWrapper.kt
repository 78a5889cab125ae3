package com.taltelin.analytics

/**
 * Base type for wrappers that carry analytics definition data.
 */
interface DefinitionAnalyticsWrapper
