package com.taltelin.analytics.definitions

import kotlinx.serialization.Serializable

/**
 * One A/B test the user takes part in.
 */
@Serializable
data class Abtest(
    val testOrigin: String,
    val testId: String,
    val testVersion: String
)
