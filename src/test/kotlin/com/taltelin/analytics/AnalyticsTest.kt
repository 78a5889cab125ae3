/*
 * Drives the analytics library against a local HTTP server and checks both what it posts and what
 * its database keeps. Each test builds an Analytics instance over a fresh AnalyticsDatabase handle
 * and a service adapter that share one configuration. It sends events, then reads the server's
 * captured requests from a blocking queue and the V0 queue table through the DAO. The server's
 * reply code is the mutable status field, so a test sets it before sending to choose success or
 * failure. Sends finish in the background, so checks use bounded polls or deadline loops.
 */
package com.taltelin.analytics

import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.taltelin.analytics.api.AnalyticsServiceAdapter
import com.taltelin.analytics.api.AnalyticsServiceRequestConfiguration
import com.taltelin.analytics.db.AnalyticsDatabase
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// The library on its own: the app, whose analytics share this database, is not started.
@Config(application = android.app.Application::class)
class AnalyticsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Each request the server sees, as its path and decoded body. The handler thread adds and the
     * test thread polls, so a blocking queue passes them across threads.
     */
    private val received = LinkedBlockingQueue<Pair<String, String>>()
    /**
     * Reply code for every request, read by the handler on each exchange. Setting it before a send
     * makes that send succeed (200) or fail (500).
     */
    private var status = 200
    private lateinit var server: HttpServer

    @Before
    fun startService() {
        // Port 0 lets the system pick a free port, which analytics() reads back from
        // server.address. The second 0 asks for the default backlog.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            received.add(exchange.requestURI.path to exchange.requestBody.readBytes().decodeToString())
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopService() = server.stop(0)

    /**
     * With queueCalls true, sends are held until maxBatchSize events are waiting, as the batch
     * test checks. With queueCalls false, each send is posted at once.
     */
    private fun analytics(queueCalls: Boolean, maxBatchSize: Int): Analytics<JsonObject> {
        val configuration = AnalyticsServiceRequestConfiguration(
            baseUrl = URL("http://127.0.0.1:${server.address.port}"),
            userAgent = "analytics-test",
            qualifier = AnalyticsQualifier.V0,
            prettyPrint = false,
            maxBatchAgeMillis = null,
            minBatchSize = 1,
            maxBatchSize = maxBatchSize,
            maxRetryCount = 3,
            scenarioNameParameter = false,
            includeErrorData = true
        )
        // A new handle for each instance. queued() and stored() open their own handles on the same
        // context to see what this one wrote.
        val database = AnalyticsDatabase(context)
        return Analytics(JsonObject::class, context, queueCalls, configuration, database, AnalyticsServiceAdapter(context, configuration))
    }

    /**
     * The null field lets the first test check that null fields are left out of the posted JSON.
     */
    private fun event(name: String) = Json.parseToJsonElement("""{"event":"$name","unset":null}""").jsonObject

    /** Room refuses the main thread, so the queue is read on the IO dispatcher. */
    private fun queued() = runBlocking(Dispatchers.IO) {
        // Ids still waiting in the V0 queue. Ids claimed by a batch, or deleted, no longer appear.
        AnalyticsDatabase(context).analyticsDao.readQueueIds(AnalyticsQualifier.V0.value)
    }

    private fun stored(id: String) = runBlocking(Dispatchers.IO) {
        // True while the event row with this id is still stored, whether or not it is still
        // queued.
        AnalyticsDatabase(context).analyticsDao.read(listOf(id)).isNotEmpty()
    }

    @Test
    fun anUnqueuedEventIsPostedAtOnceWithoutItsNullFieldsAndThenDeleted() {
        runBlocking { analytics(queueCalls = false, maxBatchSize = 10).send(event("tap")) }

        // Waits up to 5 s for the post, and the !! fails the test if none arrives.
        val (path, body) = received.poll(5, TimeUnit.SECONDS)!!
        assertEquals("/analytics/v0/events", path)
        // Even a single unqueued event is posted as a JSON array of one.
        val sent = Json.parseToJsonElement(body).jsonArray.single().jsonObject
        assertEquals("tap", sent.getValue("event").jsonPrimitive.content)
        assertEquals(false, sent.containsKey("unset"))
        assertEquals(emptyList<String>(), queued())
    }

    @Test
    fun aRejectedUnqueuedEventIsDroppedNotRetried() {
        // Every request is answered with 500 from here on.
        status = 500
        runBlocking { analytics(queueCalls = false, maxBatchSize = 10).send(event("tap")) }

        received.poll(5, TimeUnit.SECONDS)!!
        assertEquals(emptyList<String>(), queued())
        // No second request comes within 500 ms, so the rejected event is not sent again.
        assertNull(received.poll(500, TimeUnit.MILLISECONDS))
    }

    @Test
    fun queuedEventsWaitUntilABatchIsFullAndGoOutTogether() {
        val analytics = analytics(queueCalls = true, maxBatchSize = 2)

        runBlocking { analytics.send(event("first")) }
        // The first event is queued, and nothing is posted while the batch of 2 is one short.
        val firstId = queued().single()
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))

        runBlocking { analytics.send(event("second")) }
        // The second event fills the batch. The 30 s limit allows for the send being scheduled in
        // the background.
        val (_, body) = received.poll(30, TimeUnit.SECONDS)!!
        assertEquals(
            listOf("first", "second"),
            Json.parseToJsonElement(body).jsonArray.map { it.jsonObject.getValue("event").jsonPrimitive.content }
        )
        // Both ids leave the queue as soon as the batch claims them, before the deletion checked
        // next.
        assertEquals(emptyList<String>(), queued())
        // Sent events are deleted once the service has answered.
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 50 ms for up to 5 s, because deletion follows the reply asynchronously.
        while (stored(firstId) && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertEquals(false, stored(firstId))
    }

    @Test
    fun aFailedBatchStaysWithItsRequestForTheRetryInsteadOfGoingBackToTheQueue() {
        status = 500
        val analytics = analytics(queueCalls = true, maxBatchSize = 2)

        runBlocking { analytics.send(event("first")) }
        val firstId = queued().single()
        // Reads the first event's retryCount through a new handle on each call, so the wait loop
        // sees updates.
        fun retries() = runBlocking(Dispatchers.IO) {
            AnalyticsDatabase(context).analyticsDao.read(listOf(firstId)).single().retryCount
        }
        runBlocking { analytics.send(event("second")) }
        received.poll(30, TimeUnit.SECONDS)!!
        // The failed send is counted once the service has answered.
        val deadline = System.currentTimeMillis() + 5_000
        while (retries() == 0 && System.currentTimeMillis() < deadline) Thread.sleep(50)

        // Exactly one failed attempt is counted for the first event by now.
        assertEquals(1, retries())
        // The request's retry sends them again, so a new batch must not claim them too.
        assertEquals(emptyList<String>(), queued())
    }
}
