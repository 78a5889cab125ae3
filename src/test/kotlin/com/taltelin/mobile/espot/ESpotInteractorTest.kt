/*
 * Tests ESpotInteractor.getToaEspot against a Retrofit ESpotApi whose OkHttp client answers every
 * call from an interceptor, so no network is used. The interceptor records the last request and
 * picks the body from the store and division query parameters. It picks the status from the store
 * alone. The three tests cover a matching store returning the first eSpot, an empty list returning
 * null and a failed status returning null. The first test also checks the query parameters the
 * interactor built.
 */
package com.taltelin.mobile.espot

import com.squareup.moshi.Moshi
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.espot.network.ESpotApi
import com.taltelin.mobile.espot.network.ESpotInteractor
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@RunWith(RobolectricTestRunner::class)
class ESpotInteractorTest {

    /**
     * Set by the interceptor on each call and read afterwards to inspect the URL; null before the
     * first call.
     */
    private var lastRequest: Request? = null

    /** The eSpots service, answered in OkHttp's chain: one banner for store 014/00123, none elsewhere. */
    private val api: ESpotApi = Retrofit.Builder()
        .baseUrl("http://espot.test/")
        .client(
            OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request()
                lastRequest = request
                // request() always sends division 014, so the store alone decides: 00123 gets two
                // eSpots, while 00999 and 00500 get an empty list.
                val forStore = request.url().queryParameter("filter.storeId") == "00123" &&
                    request.url().queryParameter("filter.divisionId") == "014"
                val body = if (forStore) {
                    """{"espots":[{"espotId":"c1","name":"Berries","imageUrl":"https://img.test/b.png",""" +
                        """"url":"https://shop.test/berries","impressionId":"i1","position":2},""" +
                        """{"espotId":"c2","name":"Bread"}]}"""
                } else {
                    """{"espots":[]}"""
                }
                // Only store 00500 gets status 500; every other store gets 200.
                val code = if (request.url().queryParameter("filter.storeId") == "00500") 500 else 200
                Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("OK")
                    .body(ResponseBody.create(MediaType.parse("application/json"), body)).build()
            }.build()
        )
        .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .build()
        .create(ESpotApi::class.java)

    /**
     * Only the store varies; the division, source and target stay fixed, and the source and target
     * become filter.signalSource and filter.target.
     */
    private fun request(store: String) =
        ESpotRequest("014", store, mutableListOf(""), ESpotSource.StartMyCart, ESpotTarget.PurchaseHistory)

    @Test
    fun returnsTheFirstESpotForTheStore() {
        val espot = runBlocking { ESpotInteractor(api).getToaEspot(request("00123"), "phone") }!!

        assertEquals("c1", espot.espotId)
        assertEquals("Berries", espot.name)
        assertEquals("https://img.test/b.png", espot.imageUrl)
        assertEquals(2, espot.position)
        val url = lastRequest!!.url()
        // TOP comes from the interactor itself, since no argument passed in here carries it.
        assertEquals("TOP", url.queryParameter("filter.displayLocations"))
        assertEquals("start_my_cart", url.queryParameter("filter.signalSource"))
        assertEquals("PURCHASE_HISTORY", url.queryParameter("filter.target"))
        assertEquals("phone", url.queryParameter("filter.croppingType"))
    }

    @Test
    fun noESpotWhenTheStoreHasNone() {
        // Store 00999 gets an empty list with status 200, so the interactor returns null.
        assertNull(runBlocking { ESpotInteractor(api).getToaEspot(request("00999"), "phone") })
    }

    @Test
    fun noESpotWhenTheServiceFails() {
        // Store 00500 gets status 500, and the interactor yields null rather than throwing out of
        // runBlocking.
        assertNull(runBlocking { ESpotInteractor(api).getToaEspot(request("00500"), "phone") })
    }
}
