/*
 * Runs StoreFinderRepository against a local HttpServer through a Retrofit StoreLocatorService
 * built with ErrorHandlingCallAdapter and Gson. The server records each decoded query in queries
 * and answers with two stores. StoreFilterData, backed by EncryptedPreferencesManager, supplies
 * the department filter string. The tests check the request, the mapped store, how filters are
 * saved and cleared, and the error result for a 500 answer. Each test instance starts its own
 * server, and stopServer stops it after the test.
 */
package com.taltelin.mobile.storefinder

import com.sun.net.httpserver.HttpServer
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.store.model.StoreFeatures
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import com.taltelin.mobile.storefinder.model.StoreListResult
import com.taltelin.mobile.storefinder.util.StoreFilterData
import com.taltelin.mobile.util.preferences.EncryptedPreferencesManager
import java.net.InetSocketAddress
import java.net.URLDecoder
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
class StoreFinderRepositoryTest {

    /**
     * Every request's URL-decoded query, in order of arrival; the first test expects exactly one.
     */
    private val queries = mutableListOf<String>()

    /** Answers every store search with a store to shop in and a facility (type "D") no one shops in. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // One context at "/" serves every path, so any endpoint the service calls gets this body.
        // A request with no query is recorded as an empty string.
        createContext("/") { exchange ->
            queries += URLDecoder.decode(exchange.requestURI.rawQuery.orEmpty(), "UTF-8")
            val body = """
                {"results": [
                  {"brand": "frys", "divisionNumber": "660", "storeNumber": "00101", "vanityName": "Taltelin Central",
                   "phoneNumber": "6025550101", "latitude": "33.45", "longitude": "-112.07", "distance": 1.5,
                   "address": {"streetAddress": "1 Central Ave", "city": "Phoenix", "state": "AZ", "postalCode": "85004"},
                   "departments": [{"code": "09", "name": "Pharmacy", "phoneNumber": "6025550109", "isOpen": true}],
                   "storeType": "M", "locationType": "BANNER_STORE", "isOpen": true, "openText": "Open until 10pm"},
                  {"brand": "frys", "divisionNumber": "660", "storeNumber": "00900", "vanityName": "Warehouse",
                   "address": {"city": "Tolleson", "state": "AZ", "postalCode": "85353"},
                   "storeType": "D", "locationType": "BANNER_STORE"}
                ]}
            """.trimIndent().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // Sends the exact body length so the client reads one fixed-length response.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * Port 0 let the system choose a free port, and it is read back here from server.address.port.
     */
    private val service: StoreLocatorService = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:${server.address.port}/")
        .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(StoreLocatorService::class.java)

    private val filterData = StoreFilterData(EncryptedPreferencesManager(RuntimeEnvironment.getApplication()))

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun findsTheStoresWithTheChosenServicesAndDropsFacilitiesNoOneShopsIn() {
        // onEach sets every filter's flag in place and returns the same list, which is assigned
        // back so it is saved. Only Pharmacy and Bakery end up enabled.
        filterData.storeFilters = filterData.storeFilters.onEach {
            it.isEnabled = it.name == "Pharmacy" || it.name == "Bakery"
        }

        val result = runBlocking {
            StoreFinderRepository(service).getStoreListFromLocation(
                "frys", filterData.storeFilterRequestString, "33.45", "-112.07"
            )
        }

        // The enabled filters become their department codes joined by commas: Pharmacy's 09,
        // matching the answer above, then Bakery's.
        assertTrue(queries.single().contains("departments=09,03"))
        assertTrue(queries.single().contains("bannerFilter=AllSupermarketsAndCStores"))
        // The facility of store type "D" is dropped, so single() finds only store 00101.
        val store = (result as StoreListResult.Success).storeList.single()
        // Division then store number: "660" + "00101" gives "66000101".
        assertEquals("66000101", store.divisionAndStoreNumber)
        assertEquals("6025550109", store.pharmacyPhoneNumber)
        // The pharmacy department's isOpen of true is shown as "Open".
        assertEquals("Open", store.pharmacyOpenStatus)
        assertEquals(listOf(StoreFeatures.Pharmacy), store.storeServices)
        // The latitude arrives as the string "33.45" and is read as a double; a delta of 0.0 asks
        // for an exact match.
        assertEquals(33.45, store.latitude, 0.0)
    }

    @Test
    fun filtersAreSavedEncryptedAndCleared() {
        // With no filter saved, the request string is empty.
        assertEquals("", filterData.storeFilterRequestString)
        val filters = filterData.storeFilters
        filters.first { it.name == "Deli" }.isEnabled = true
        // A changed copy leaves the saved filters alone until it is saved.
        assertEquals("", filterData.storeFilterRequestString)

        filterData.storeFilters = filters
        // After saving, the string holds only Deli's code.
        assertEquals("04", filterData.storeFilterRequestString)
        val saved = RuntimeEnvironment.getApplication()
            .getSharedPreferences("encrypted_preferences", 0).all.values
        // Fails if any stored value is shorter than 8 characters and contains "04", so the saved
        // filters cannot sit there as the short code itself.
        assertTrue(saved.none { it.toString().contains("04") && it.toString().length < 8 })

        filterData.clearFilters()
        assertEquals("", filterData.storeFilterRequestString)
    }

    @Test
    fun aFailedSearchIsReportedAsAnError() {
        // Replaces the handler with one that answers 500 with no body, which a length of -1 means.
        server.removeContext("/")
        server.createContext("/") { exchange ->
            exchange.sendResponseHeaders(500, -1)
            exchange.close()
        }

        val result = runBlocking { StoreFinderRepository(service).getFuelListFromLocation("frys", "33.45", "-112.07") }

        // The fuel search shares the error path: a 500 comes back as ErrorRetrievingInformation
        // instead of throwing out of runBlocking.
        assertEquals(StoreListResult.ErrorRetrievingInformation, result)
    }
}
