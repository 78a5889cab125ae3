/*
 * Runs the modality provider against a local JDK HTTP server that serves and updates one JSON
 * preferences document, using a real Retrofit API, shared preferences and the repository. A sync
 * first loads the preferences, after which the repository holds pickup p1 as active, with the
 * store's details. Then the provider is asked to make the delivery modality active. That sends a
 * PUT, which the server applies to its document. The sync and the repository reads run on one
 * worker thread, and the suspending update runs under runBlocking.
 */
package com.taltelin.mobile.modality

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.modality.api.ModalityApi
import com.taltelin.mobile.modality.api.ModalityService
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.modality.room.ModalityRepository
import com.taltelin.mobile.modality.utils.ModalityConverter
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
class ModalityProviderTest {

    /**
     * Store details for location 66000101, the pickup modality's destination, so the synced pickup
     * modality carries this store's vanity name.
     */
    private val storeDetails =
        """{"banner": "frys", "brand": "FRYS", "divisionNumber": "660", "locationId": "66000101", "storeNumber": "00101",
            "vanityName": "Taltelin Central", "location": {"lat": 33.45, "lng": -112.07}, "storeType": "M",
            "address": {"address": {"addressLines": ["1 Central Ave"], "cityTown": "Phoenix", "postalCode": "85004",
                                    "stateProvince": "AZ", "countryCode": "US"}}}"""

    /** The shopper's preferences as the test's server holds them; a PUT changes the active type. */
    private var preferences = JsonParser.parseString(
        """{"activeModality": "PICKUP", "primaryModality": {"PICKUP": "p1", "DELIVERY": "d1"},
            "modalities": [
              {"id": "p1", "createdDate": 1, "modalityType": "PICKUP", "fallbackFulfillment": "66000101",
               "destination": {"locationId": "66000101"}, "isTrustedSource": true, "distance": 1.5},
              {"id": "d1", "createdDate": 2, "modalityType": "DELIVERY", "fallbackFulfillment": "66000101",
               "destination": {"address": {"addressLines": ["5 Home St"], "postalCode": "85004"}}, "isTrustedSource": true}
            ],
            "storeDetails": [$storeDetails]}"""
    ).asJsonObject

    /**
     * Port 0 lets the system choose a free port; the Retrofit base URL reads it back from
     * server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/mobileatlas/v1/modality/preferences") { exchange ->
            if (exchange.requestMethod == "PUT") {
                val request = JsonParser.parseReader(exchange.requestBody.reader()).asJsonObject
                preferences.add("activeModality", request.getAsJsonObject("activeModality").get("modalityType"))
            }
            val body = JsonObject().apply {
                add("data", JsonObject().apply { add("modalityPreferences", preferences) })
            }.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // Sending the exact byte length gives a fixed-length body rather than a chunked one.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    private val worker = Executors.newSingleThreadExecutor()

    /**
     * Submits the block to the single worker and waits for its result, so calls run off the test
     * thread, one at a time, in order. A failure comes back wrapped in an ExecutionException.
     */
    private fun <T> onWorker(block: () -> T): T = worker.submit<T> { block() }.get()

    @After
    fun stopServer() {
        // stop(0) closes the server without waiting for open exchanges.
        server.stop(0)
        // The modality database is one instance for the whole run: leave no modality to later tests.
        onWorker { ModalityRepository(RuntimeEnvironment.getApplication()).clearModalities() }
    }

    @Test
    fun syncsThePreferencesAndMakesTheChosenModalityActive() {
        val app = RuntimeEnvironment.getApplication()
        // Points Retrofit at the server's chosen port, with Gson reading and writing the bodies.
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ModalityApi::class.java)
        val preferencesManager = SharedPreferencesManager(app)
        val repository = ModalityRepository(app)
        // The parser and the provider are given the same preferences manager instance.
        val provider = ModalityProvider(
            ModalityService(api, ModalityConverter()),
            preferencesManager,
            ModalityPrefsParser(preferencesManager),
            repository
        )

        val synced = onWorker { provider.syncModalitiesFromService() }

        assertTrue(synced is ModalityResult.Modalities)
        val active = onWorker { repository.getActiveModality() }
        assertEquals("p1", active?.id)
        assertEquals("Taltelin Central", active?.storeDetails?.vanityName)
        // The delivery modality is read back as the sync stored it, and it must exist.
        val delivery = onWorker { repository.getModalityById("d1") }!!

        // updateActiveModality suspends, so runBlocking waits until it has finished.
        val result = runBlocking { provider.updateActiveModality(delivery) }

        assertTrue(result is ModalityResult.Modalities)
        // The server's document now names DELIVERY, so the PUT carried the delivery modality's
        // type; the repository's active modality has also moved to d1.
        assertEquals("DELIVERY", preferences.get("activeModality").asString)
        assertEquals("d1", onWorker { repository.getActiveModality() }?.id)
    }
}
