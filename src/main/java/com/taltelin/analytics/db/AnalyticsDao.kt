package com.taltelin.analytics.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Stored events: the queue of one qualifier is its events not yet claimed by a request, oldest
 * first.
 */
@Dao
interface AnalyticsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(event: AnalyticsEvent)

    @Query("SELECT id FROM analytics_event WHERE qualifier = :qualifier AND request_id IS NULL ORDER BY timestamp, id")
    fun readQueueIds(qualifier: String): List<String>

    @Query("UPDATE analytics_event SET request_id = :requestId WHERE id IN (:ids)")
    fun updateRequestId(ids: List<String>, requestId: String)

    @Query("SELECT * FROM analytics_event WHERE id IN (:ids) ORDER BY timestamp, id")
    fun read(ids: List<String>): List<AnalyticsEvent>

    /** Counts the failed send; the events stay claimed by their request. */
    @Query("UPDATE analytics_event SET retry_count = retry_count + 1 WHERE id IN (:ids)")
    fun release(ids: List<String>)

    @Query("DELETE FROM analytics_event WHERE id IN (:ids)")
    fun delete(ids: List<String>)

    /** Drops the events whose sends failed [maxRetryCount] times or more. */
    @Query("DELETE FROM analytics_event WHERE retry_count >= :maxRetryCount")
    fun deleteExhausted(maxRetryCount: Int)
}
