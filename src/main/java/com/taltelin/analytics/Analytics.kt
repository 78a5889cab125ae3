/*
 * Stores each analytics event as a JSON row in the Room database and then either batches queued
 * rows into background work or sends the new row at once. send encodes the event, inserts it and
 * calls updateQueue or performCall, all inside one database transaction. updateQueue reads the
 * queued ids for this qualifier and, once enough have built up, stamps a batch with a fresh
 * request id and hands it to a WorkManager request worker. performCall sends a single id through
 * the adapter and drops it if the request throws.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package com.taltelin.analytics

import android.content.Context
import androidx.room.withTransaction
import androidx.work.WorkManager
import com.taltelin.analytics.api.AnalyticsServiceAdapter
import com.taltelin.analytics.api.AnalyticsServiceRequestConfiguration
import com.taltelin.analytics.api.AnalyticsServiceRequestQueueWorker
import com.taltelin.analytics.api.AnalyticsServiceRequestWorker
import com.taltelin.analytics.db.AnalyticsDatabase
import com.taltelin.analytics.db.AnalyticsEvent
import com.taltelin.analytics.util.encodeToStringWithoutNull
import io.ktor.util.date.GMTDate
import java.net.URL
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal class Analytics<EventType : Any>(
    private val eventType: KClass<EventType>,
    private val context: Context,
    private val queueCalls: Boolean,
    private val configuration: AnalyticsServiceRequestConfiguration,
    private val database: AnalyticsDatabase,
    private val adapter: AnalyticsServiceAdapter
) {
    /**
     * Built on first use; encodeDefaults keeps properties that still hold default values in the
     * payload.
     */
    private val json by lazy {
        Json {
            encodeDefaults = true
            prettyPrint = configuration.prettyPrint
        }
    }

    /**
     * Creates the database and the service adapter from the context and configuration.
     */
    constructor(
        eventType: KClass<EventType>,
        context: Context,
        queueCalls: Boolean,
        configuration: AnalyticsServiceRequestConfiguration
    ) : this(
        eventType = eventType,
        context = context,
        queueCalls = queueCalls,
        configuration = configuration,
        database = AnalyticsDatabase(context),
        adapter = AnalyticsServiceAdapter(context, configuration)
    )

    /**
     * Arguments are passed to AnalyticsServiceRequestConfiguration by position, so their order
     * must match its constructor.
     */
    constructor(
        eventType: KClass<EventType>,
        context: Context,
        baseUrl: URL = Default.baseUrl,
        userAgent: String = "analytics-api/1.2.24/Android",
        qualifier: AnalyticsQualifier = Default.qualifier,
        prettyPrint: Boolean = false,
        queueCalls: Boolean = true,
        maxBatchAgeMillis: Long? = Default.maxBatchAgeMillis,
        minBatchSize: Int = 1,
        maxBatchSize: Int = 10,
        maxRetryCount: Int = 25,
        scenarioNameParameter: Boolean = false,
        includeErrorData: Boolean = true
    ) : this(
        eventType = eventType,
        context = context,
        queueCalls = queueCalls,
        configuration = AnalyticsServiceRequestConfiguration(
            baseUrl,
            userAgent,
            qualifier,
            prettyPrint,
            maxBatchAgeMillis,
            minBatchSize,
            maxBatchSize,
            maxRetryCount,
            scenarioNameParameter,
            includeErrorData
        )
    )

    private suspend fun updateQueue() {
        database.analyticsDao.readQueueIds(configuration.qualifier.value).apply {
            // Both bounds must be met; with maxBatchSize 10, nine queued ids send nothing yet.
            if (size >= configuration.maxBatchSize &&
                size >= configuration.minBatchSize
            ) {
                // Blocks until the queue worker has stopped, so it is not running while rows are
                // reassigned to the new request.
                AnalyticsServiceRequestQueueWorker.stop(context, configuration).result.get()
                val requestId = UUID.randomUUID().toString()
                // Anything beyond the limit stays queued; with 12 ids, 10 are sent now and 2 wait.
                take(configuration.maxBatchSize).apply {
                    // Tags the batch with the same request id that the worker receives.
                    database.analyticsDao.updateRequestId(this, requestId)
                    WorkManager.getInstance(context).enqueue(
                        AnalyticsServiceRequestWorker(
                            configuration,
                            this,
                            requestId
                        )
                    )
                }
            }
        }
        // Runs whether or not a batch was enqueued; it is skipped when maxBatchAgeMillis is null.
        if (configuration.maxBatchAgeMillis != null) {
            AnalyticsServiceRequestQueueWorker.start(context, configuration)
        }
    }

    /**
     * Any Throwable from the request, cancellation included, makes the adapter drop that event.
     */
    private suspend fun performCall(eventId: String) {
        try {
            adapter.performRequest(listOf(eventId))
        } catch (throwable: Throwable) {
            adapter.dropRequest(listOf(eventId))
        }
    }

    suspend fun send(event: EventType) {
        // Database work and any direct request run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            // The random UUID is the event id, used as this@apply below.
            UUID.randomUUID().toString().apply {
                database.withTransaction {
                    // Last argument is null: a new row has no request id until updateQueue assigns
                    // one.
                    database.analyticsDao.insert(
                        AnalyticsEvent(
                            this@apply,
                            GMTDate().timestamp,
                            configuration.qualifier.value,
                            json.encodeToStringWithoutNull(
                                eventType.serializer(),
                                event
                            ),
                            null
                        )
                    )
                    // Both branches run inside the transaction, so a direct request also happens
                    // while the transaction is open.
                    if (queueCalls) {
                        updateQueue()
                    } else {
                        performCall(this@apply)
                    }
                }
            }
        }
    }
}
