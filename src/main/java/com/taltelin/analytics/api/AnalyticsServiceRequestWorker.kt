package com.taltelin.analytics.api

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters

/**
 * Sends one claimed batch of events. A failed send is tried again until the events have failed
 * maxRetryCount times; then they are dropped.
 */
class AnalyticsServiceRequestWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val configuration = AnalyticsServiceRequestConfiguration.fromData(inputData)
        val eventIds = inputData.getString(EVENT_IDS).orEmpty().split(SEPARATOR).filter { it.isNotEmpty() }
        val adapter = AnalyticsServiceAdapter(applicationContext, configuration)
        return try {
            adapter.performRequest(eventIds)
            Result.success()
        } catch (e: Exception) {
            if (runAttemptCount + 1 < configuration.maxRetryCount) {
                Result.retry()
            } else {
                adapter.dropRequest(eventIds)
                Result.failure()
            }
        }
    }

    companion object {
        private const val EVENT_IDS = "eventIds"
        private const val SEPARATOR = ","

        /**
         * The work that sends the events [eventIds], claimed under [requestId], once the device is
         * online; the request is tagged with [requestId].
         */
        operator fun invoke(
            configuration: AnalyticsServiceRequestConfiguration,
            eventIds: List<String>,
            requestId: String
        ): OneTimeWorkRequest = OneTimeWorkRequest.Builder(AnalyticsServiceRequestWorker::class.java)
            .setInputData(
                Data.Builder()
                    .putAll(configuration.toData())
                    .putString(EVENT_IDS, eventIds.joinToString(SEPARATOR))
                    .build()
            )
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .addTag(requestId)
            .build()
    }
}
