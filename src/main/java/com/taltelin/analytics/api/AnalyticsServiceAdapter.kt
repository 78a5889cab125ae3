package com.taltelin.analytics.api

import android.content.Context
import com.taltelin.analytics.db.AnalyticsDatabase
import java.io.IOException
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Posts stored events to the analytics service: the events of one request go as one JSON array,
 * oldest first. Sent events are deleted; events of a failed send stay with their request, and once
 * they have failed maxRetryCount times they are dropped. Both calls run in the caller's context,
 * so inside a database transaction they use its connection.
 */
class AnalyticsServiceAdapter(
    private val database: AnalyticsDatabase,
    private val configuration: AnalyticsServiceRequestConfiguration,
    private val client: OkHttpClient
) {
    constructor(context: Context, configuration: AnalyticsServiceRequestConfiguration) :
        this(AnalyticsDatabase(context), configuration, OkHttpClient())

    /**
     * Sends the stored events among [eventIds]; throws [IOException] when the service cannot be
     * reached or does not accept them.
     */
    suspend fun performRequest(eventIds: List<String>) {
        val dao = database.analyticsDao
        val events = dao.read(eventIds)
        if (events.isEmpty()) return
        val ids = events.map { it.id }
        val body = events.joinToString(separator = ",", prefix = "[", postfix = "]") { it.payload }
        val request = Request.Builder()
            .url(configuration.eventsUrl)
            .header(USER_AGENT, configuration.userAgent)
            .post(RequestBody.create(MediaType.get(JSON), body))
            .build()
        try {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    val detail = if (configuration.includeErrorData) ": " + response.body()?.string().orEmpty() else ""
                    throw IOException("Analytics service answered ${response.code()}$detail")
                }
            }
            dao.delete(ids)
        } catch (e: IOException) {
            dao.release(ids)
            dao.deleteExhausted(configuration.maxRetryCount)
            throw e
        }
    }

    /** Deletes the events among [eventIds] without sending them. */
    suspend fun dropRequest(eventIds: List<String>) {
        database.analyticsDao.delete(eventIds)
    }

    private companion object {
        const val JSON = "application/json; charset=utf-8"
        const val USER_AGENT = "User-Agent"
    }
}
