/*
 * Calls EsbgScaleWeightManager.fetchWeightFromScale through a Retrofit StoreLocatorService pointed
 * at a back end started for each test instance. It checks the Success or Failure returned for each
 * scale code. Only a weight set with placeOnScale comes back as Success.
 */
package com.taltelin.mobile.esbg

import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.esbg.model.EsbgScaleWeightManager
import com.taltelin.mobile.esbg.model.EsbgScaleWeightManager.EsbgScaleWeightResults
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.store.service.ws.StoreLocatorService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Produce is weighed on the store's scale the shopper scanned. */
@RunWith(RobolectricTestRunner::class)
class SbgScaleWeightTest {

    private val backEnd = BackEndStandIn.start()
    private val scales = EsbgScaleWeightManager(
        Retrofit.Builder()
            .baseUrl(backEnd.baseUrl())
            .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(StoreLocatorService::class.java)
    )

    @After
    fun stop() = backEnd.stop()

    @Test
    fun theScaleGivesTheWeightOfWhatLiesOnIt() = runBlocking {
        // The placed 2.35 must come back within 0.0001.
        backEnd.placeOnScale("ZB-PRODUCE-1", 2.35)

        val result = scales.fetchWeightFromScale("ZB-PRODUCE-1")

        assertEquals(2.35, (result as EsbgScaleWeightResults.Success).weight, 0.0001)
    }

    @Test
    fun anEmptyScaleAsksToWeighAgain() = runBlocking {
        // Nothing was placed on ZB-PRODUCE-2, so the result is a Failure flagged networkError,
        // with a message asking for the produce.
        val result = scales.fetchWeightFromScale("ZB-PRODUCE-2") as EsbgScaleWeightResults.Failure

        assertTrue(result.networkError)
        assertEquals("Put your produce on the scale.", result.userFacingMessage)
    }

    @Test
    fun anUnknownScaleIsAnError() = runBlocking {
        // A code the back end does not know gives a Failure without networkError, carrying its own
        // message.
        val result = scales.fetchWeightFromScale("ZB-ELSEWHERE") as EsbgScaleWeightResults.Failure

        assertFalse(result.networkError)
        assertEquals("That scale isn't in this store.", result.userFacingMessage)
    }
}
