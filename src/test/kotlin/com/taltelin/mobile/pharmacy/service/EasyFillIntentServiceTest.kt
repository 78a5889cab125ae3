/*
 * Runs EasyFillIntentService under Robolectric against a BackEndStandIn server with a fixed
 * pharmacy clock and one refillable prescription at store 00001. The test queries two prescription
 * numbers, reads the pharmacy and per-prescription messages, and derives the promise time for
 * display. It then submits the refill, checks what the server recorded, and queries again to see
 * the repeat refused. serve builds the intent around a new Handler, starts the service, and polls
 * the main looper for up to ten seconds. It returns the bundle delivered, errors included.
 */
package com.taltelin.mobile.pharmacy.service

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillDetails
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRequest
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillResponse
import com.taltelin.mobile.pharmacy.domain.easyfill.EasyFillRxNumber
import com.taltelin.mobile.pharmacy.service.`is`.EasyFillIntentService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Easy fill: the pharmacy reached by phone answers which prescriptions of the caller can be
 * refilled and by when; the refill asked for is kept at the promise time chosen, and the same
 * prescription can't be asked for twice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class EasyFillIntentServiceTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun aRefillIsAskedForAtThePromiseTimeAndOnlyOnce() {
        // Fixing the clock makes the promise time predictable: 10:10 plus four hours is 14:10, and
        // the next half hour gives 2:30 PM.
        backEnd.setPharmacyNow("2026-12-14T10:10")
        backEnd.addEasyFillPrescription("00001", "1234567", "6025551234", false)
        // The second number was never seeded on the server, which is what draws the "not found"
        // message.
        val query = EasyFillRequest(listOf(EasyFillRxNumber("1234567"), EasyFillRxNumber("7654321")),
            "1234", "602-555-0109")

        val answer = serve { EasyFillIntentService.buildEasyFillQueryIntent(RuntimeEnvironment.getApplication(), it, query) }
        val details = answer.getParcelable<EasyFillResponse>(EasyFillIntentService.EASYFILL_RESPONSE)!!.getEasyFillDetails()!!
        assertEquals("Taltelin Camelback", details.pharmacy.pharmacyLegalName)
        // One message per queried prescription, in the order the query listed them.
        assertEquals(listOf("Ready to refill", "Prescription not found"),
            details.prescriptions.map { it.humanReadableMessages[0].messageText })
        val promise = EasyFillDetails.getDisplayPromiseTime(details)
        assertEquals("12/14/2026" to "2:30 PM", promise.datePart to promise.timePart)

        // The submit request is built from the query and the prescriptions the pharmacy returned;
        // the facility id has to be set on it separately.
        val submit = EasyFillRequest(query, details.prescriptions, false)
        submit.facilityId = details.pharmacy.facilityId
        // The date part and the time-zone part are joined with a space. The time and the
        // pharmacy's time zone are passed alongside them.
        submit.setPromiseTime(promise.datePart + " " + promise.timeZonePart, promise.timePart, details.pharmacy.pharmacyTimeZone)
        serve { EasyFillIntentService.buildEasyFillSubmitIntent(RuntimeEnvironment.getApplication(), it, submit) }
        // Only the refillable prescription is recorded, at 2:30 PM written as 14:30 in 24-hour
        // form.
        assertEquals(listOf("1234567" to "2026-12-14T14:30:00"),
            backEnd.easyFillRefills().map { it.get("rxNumber").asString to it.get("promiseTime").asString })

        val again = serve { EasyFillIntentService.buildEasyFillQueryIntent(RuntimeEnvironment.getApplication(), it, query) }
        // serve does not reject ERROR answers, so the refusal text can be asserted directly.
        assertEquals("None of the prescriptions can be refilled", again.getString("ERROR"))
    }

    /** Runs the service on the intent built for a handler, and answers what it sends that handler. */
    private fun serve(intent: (Handler) -> Intent): Bundle {
        // Set by the handler; if several messages arrive, the last one wins.
        var answer: Bundle? = null
        val handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                answer = msg.data
            }
        }
        Robolectric.buildService(EasyFillIntentService::class.java, intent(handler)).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Throws a null-pointer error when nothing arrived within ten seconds.
        return answer!!
    }
}
