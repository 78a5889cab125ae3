/*
 * Checks how CancelOrderInteractor maps the back end's answers to its Result values against a back
 * end started fresh for each test. Order 5001 is in progress there, 5002 is complete, and 9999 is
 * unknown. The tests also read the order's status on the back end, so a cancel is shown to change
 * state, and a refused one to leave it.
 */
package com.taltelin.mobile.cancelorder

import com.taltelin.backend.BackEndStandIn
import com.taltelin.bedrock.telemetry.Telemeter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit

/** Canceling orders the back end holds: one still in progress, one complete, one unknown. */
class CancelOrderInteractorTest {

    private lateinit var backEnd: BackEndStandIn
    private lateinit var interactor: CancelOrderInteractor

    @Before
    fun start() {
        backEnd = BackEndStandIn.start()
        // No converter factory is added; the API built by provideCancelOrderApi works with this
        // bare Retrofit.
        val retrofit = Retrofit.Builder().baseUrl(backEnd.baseUrl()).build()
        interactor = CancelOrderInteractor(
            CancelOrderNetworkModule.provideCancelOrderApi(retrofit), Telemeter.default, Dispatchers.IO
        )
    }

    @After
    fun stop() = backEnd.stop()

    @Test
    fun cancelsAnOrderInProgressOnce() {
        assertEquals(CancelOrderInteractor.Result.Success, runBlocking { interactor.cancelOrder("5001") })
        assertEquals("CANCELED", backEnd.orderStatus("5001"))
        // The first cancel left the order CANCELED, so the same cancel a second time is
        // Unavailable rather than Success.
        assertEquals(CancelOrderInteractor.Result.Unavailable, runBlocking { interactor.cancelOrder("5001") })
    }

    @Test
    fun aCompleteOrderIsUnavailableAndAnUnknownOneAnError() {
        assertEquals(CancelOrderInteractor.Result.Unavailable, runBlocking { interactor.cancelOrder("5002") })
        assertEquals("COMPLETE", backEnd.orderStatus("5002"))
        // An order the back end does not hold comes back as Error, not as Unavailable.
        assertEquals(CancelOrderInteractor.Result.Error, runBlocking { interactor.cancelOrder("9999") })
    }
}
