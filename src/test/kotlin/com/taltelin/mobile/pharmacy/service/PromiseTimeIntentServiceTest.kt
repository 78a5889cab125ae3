/*
 * Runs PromiseTimeIntentService under Robolectric against a BackEndStandIn server whose pharmacy
 * clock the test sets before each request. ask starts the service for a store id and waits on a
 * ResultReceiver for up to ten seconds. It returns the result code and the StorePromiseTime
 * parcelled under PROMISE_TIMES, which is null when absent. The test checks a same-day promise,
 * one pushed to the next morning, and the error code for an unknown store.
 */
package com.taltelin.mobile.pharmacy.service

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.domain.storepharmacy.StorePromiseTime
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
 * The pick-up time a store's pharmacy promises for a new prescription: four hours out on the
 * half hour, moved to the next morning when that is after closing; an unknown store answers an
 * error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PromiseTimeIntentServiceTest {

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
    fun thePromiseIsFourHoursOutOrTheNextMorning() {
        backEnd.setPharmacyNow("2026-12-14T10:10")
        // At 10:10, four hours out is 14:10, which rounds up to the next half hour, 14:30 the same
        // day.
        assertEquals("2026-12-14T14:30:00", ask("00001").second!!.soonestTimeWithDoctorCall)
        backEnd.setPharmacyNow("2026-12-14T18:00")
        // At 18:00, four hours out is 22:00, past closing, so the promise moves to 09:30 the next
        // morning.
        assertEquals("2026-12-15T09:30:00", ask("00001").second!!.soonestTimeWithDoctorCall)
        // Store 99999 was never seeded, so only the result code is checked.
        assertEquals(PromiseTimeIntentService.RESULT_CODE_ERROR_PROMISE_TIME, ask("99999").first)
    }

    private fun ask(storeId: String): Pair<Int, StorePromiseTime?> {
        var answer: Pair<Int, StorePromiseTime?>? = null
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
                // The parcelable may be missing, as on the error path, which is why the pair's
                // second value is nullable.
                answer = resultCode to resultData.getParcelable<StorePromiseTime>(PromiseTimeIntentService.PROMISE_TIMES)
            }
        }
        val intent = PromiseTimeIntentService.buildMobilePharmacyPromiseIntent(RuntimeEnvironment.getApplication(), receiver, storeId)
        Robolectric.buildService(PromiseTimeIntentService::class.java, intent).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Throws a null-pointer error when no result arrived within ten seconds.
        return answer!!
    }
}
