package com.taltelin.analytics.api

import androidx.work.Data
import com.taltelin.analytics.AnalyticsQualifier
import java.net.URL

/**
 * How the events of one qualifier are batched and sent.
 *
 * @property maxBatchAgeMillis how long a queue smaller than [maxBatchSize] may wait before it is
 * sent anyway; null lets it wait for the next full batch.
 * @property maxRetryCount how many failed sends an event survives before it is dropped.
 * @property scenarioNameParameter whether requests should name the scenarios they carry.
 * @property includeErrorData whether a failed send keeps the service's error body in its error.
 */
data class AnalyticsServiceRequestConfiguration(
    val baseUrl: URL,
    val userAgent: String,
    val qualifier: AnalyticsQualifier,
    val prettyPrint: Boolean,
    val maxBatchAgeMillis: Long?,
    val minBatchSize: Int,
    val maxBatchSize: Int,
    val maxRetryCount: Int,
    val scenarioNameParameter: Boolean,
    val includeErrorData: Boolean
) {
    /** The address events of this qualifier are posted to. */
    val eventsUrl: URL
        get() = URL(baseUrl, "${baseUrl.path.trimEnd('/')}/analytics/${qualifier.value}/events")

    /** This configuration as worker input, read back with [fromData]. */
    fun toData(): Data = Data.Builder()
        .putString(BASE_URL, baseUrl.toString())
        .putString(USER_AGENT, userAgent)
        .putString(QUALIFIER, qualifier.name)
        .putBoolean(PRETTY_PRINT, prettyPrint)
        .putLong(MAX_BATCH_AGE_MILLIS, maxBatchAgeMillis ?: NO_MAX_BATCH_AGE)
        .putInt(MIN_BATCH_SIZE, minBatchSize)
        .putInt(MAX_BATCH_SIZE, maxBatchSize)
        .putInt(MAX_RETRY_COUNT, maxRetryCount)
        .putBoolean(SCENARIO_NAME_PARAMETER, scenarioNameParameter)
        .putBoolean(INCLUDE_ERROR_DATA, includeErrorData)
        .build()

    companion object {
        private const val BASE_URL = "baseUrl"
        private const val USER_AGENT = "userAgent"
        private const val QUALIFIER = "qualifier"
        private const val PRETTY_PRINT = "prettyPrint"
        private const val MAX_BATCH_AGE_MILLIS = "maxBatchAgeMillis"
        private const val MIN_BATCH_SIZE = "minBatchSize"
        private const val MAX_BATCH_SIZE = "maxBatchSize"
        private const val MAX_RETRY_COUNT = "maxRetryCount"
        private const val SCENARIO_NAME_PARAMETER = "scenarioNameParameter"
        private const val INCLUDE_ERROR_DATA = "includeErrorData"
        private const val NO_MAX_BATCH_AGE = -1L

        fun fromData(data: Data): AnalyticsServiceRequestConfiguration = AnalyticsServiceRequestConfiguration(
            baseUrl = URL(requireNotNull(data.getString(BASE_URL)) { "No base URL in worker input" }),
            userAgent = data.getString(USER_AGENT).orEmpty(),
            qualifier = AnalyticsQualifier.valueOf(requireNotNull(data.getString(QUALIFIER))),
            prettyPrint = data.getBoolean(PRETTY_PRINT, false),
            maxBatchAgeMillis = data.getLong(MAX_BATCH_AGE_MILLIS, NO_MAX_BATCH_AGE).takeIf { it != NO_MAX_BATCH_AGE },
            minBatchSize = data.getInt(MIN_BATCH_SIZE, 1),
            maxBatchSize = data.getInt(MAX_BATCH_SIZE, 1),
            maxRetryCount = data.getInt(MAX_RETRY_COUNT, 0),
            scenarioNameParameter = data.getBoolean(SCENARIO_NAME_PARAMETER, false),
            includeErrorData = data.getBoolean(INCLUDE_ERROR_DATA, false)
        )
    }
}
