package com.taltelin.analytics

/**
 * Indicates that the Analytics API is still experimental, and subject to change.
 */
@RequiresOptIn(
    level = RequiresOptIn.Level.WARNING,
    message = "The new analytics API is currently subject to change"
)
/**
 * Callers get a warning, not an error, when using opted-in API without opting in.
 */
public annotation class ExperimentalAnalyticsApi
