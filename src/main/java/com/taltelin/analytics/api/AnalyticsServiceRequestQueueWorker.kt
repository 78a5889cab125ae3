package com.taltelin.analytics.api

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.taltelin.analytics.db.AnalyticsDatabase
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Sends the queue of one qualifier when it has waited maxBatchAgeMillis without filling a batch:
 * the queued events are claimed in batches of at most maxBatchSize and each batch is handed to an
 * [AnalyticsServiceRequestWorker].
 */
class AnalyticsServiceRequestQueueWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    override suspend fun doWork(): Result {
        val configuration = AnalyticsServiceRequestConfiguration.fromData(inputData)
        val dao = AnalyticsDatabase(applicationContext).analyticsDao
        val workManager = WorkManager.getInstance(applicationContext)
        dao.readQueueIds(configuration.qualifier.value)
            .chunked(configuration.maxBatchSize.coerceAtLeast(1))
            .forEach { batch ->
                val requestId = UUID.randomUUID().toString()
                dao.updateRequestId(batch, requestId)
                workManager.enqueue(AnalyticsServiceRequestWorker(configuration, batch, requestId))
            }
        return Result.success()
    }

    companion object {
        private fun workName(configuration: AnalyticsServiceRequestConfiguration) =
            "analytics-queue-${configuration.qualifier.value}"

        /**
         * Schedules the queue of the configuration's qualifier to be sent maxBatchAgeMillis from
         * now, replacing an earlier schedule.
         */
        fun start(context: Context, configuration: AnalyticsServiceRequestConfiguration): Operation =
            WorkManager.getInstance(context).enqueueUniqueWork(
                workName(configuration),
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(AnalyticsServiceRequestQueueWorker::class.java)
                    .setInputData(configuration.toData())
                    .setInitialDelay(configuration.maxBatchAgeMillis ?: 0L, TimeUnit.MILLISECONDS)
                    .build()
            )

        /** Cancels the scheduled send of the configuration's qualifier. */
        fun stop(context: Context, configuration: AnalyticsServiceRequestConfiguration): Operation =
            WorkManager.getInstance(context).cancelUniqueWork(workName(configuration))
    }
}
