package com.taltelin.analytics.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored event, waiting to be sent.
 *
 * @property timestamp when the event was recorded, in milliseconds since the epoch.
 * @property qualifier the [com.taltelin.analytics.AnalyticsQualifier] value the event is sent under.
 * @property payload the event as JSON.
 * @property requestId the request that claimed the event; null while it waits in the queue.
 * @property retryCount how many sends of the event have failed.
 */
@Entity(tableName = "analytics_event")
data class AnalyticsEvent(
    @PrimaryKey val id: String,
    val timestamp: Long,
    val qualifier: String,
    val payload: String,
    @ColumnInfo(name = "request_id") val requestId: String?,
    @ColumnInfo(name = "retry_count") val retryCount: Int = 0
)
