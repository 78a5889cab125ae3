/*
 * Holds the default analytics settings: endpoint, qualifier, batch size and retry limits,
 * formatting and error flags, and the user agent string.
 */
package com.taltelin.analytics

import java.net.URL
import kotlin.time.ExperimentalTime
import kotlin.time.seconds

internal object Default {
    val qualifier = AnalyticsQualifier.V1
    val baseUrl = URL("https://mobile.grocer.example")
    const val prettyPrint = false
    const val includeErrorData = true
    const val scenarioNameParameter = false
    const val maxBatchSize = 10
    const val minBatchSize = 1
    const val maxRetryCount = 25
    @ExperimentalTime
    val maxBatchAgeMillis = 10.seconds.toLongMilliseconds()
    const val queueCalls = true
    const val userAgent = "analytics-api/1.2.24/Android"
}
