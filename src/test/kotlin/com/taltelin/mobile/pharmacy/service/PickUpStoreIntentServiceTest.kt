/*
 * Runs PickUpStoreIntentService under Robolectric against a BackEndStandIn server for two kinds of
 * request: the stores with a pharmacy near a coordinate, and one store's details by id. The
 * service answers through a ResultReceiver. ask captures the result code with the bundle,
 * substituting an empty bundle for a null one, and polls the main looper for up to ten seconds.
 * One test runs under the German default locale, where decimals print with a comma, and the nearby
 * search must still find the store.
 */
package com.taltelin.mobile.pharmacy.service

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.service.`is`.PickUpStoreIntentService
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.store.model.TaltelinStore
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
import java.util.Locale

/**
 * The pharmacies a prescription can be picked up at: the stores with a pharmacy near a point,
 * nearest first, none far from every pharmacy; and one store's details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PickUpStoreIntentServiceTest {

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
    fun thePharmaciesNearAPointAndAStoresDetails() {
        val app = RuntimeEnvironment.getApplication()
        // A point near the Camelback store only; the final argument is passed as null.
        val near = ask { PickUpStoreIntentService.buildGetStoresForPickUpIntent(app, Location(33.50, -112.05), it, null) }
        assertEquals(PickUpStoreIntentService.RESULT_CODE_SUCCESS_STORES, near.first)
        assertEquals(listOf("Taltelin Camelback"), near.second.getParcelableArrayList<TaltelinStore>(
            PickUpStoreIntentService.EXTRA_PHARMACY_STORES)!!.map { it.facilityName })

        // A point with no pharmacy close enough, so the service answers the error result code
        // rather than an empty list.
        val far = ask { PickUpStoreIntentService.buildGetStoresForPickUpIntent(app, Location(35.20, -111.65), it, null) }
        assertEquals(PickUpStoreIntentService.RESULT_CODE_ERROR_STORES, far.first)

        // Looks up the store by its facility id and reads back its name.
        val store = ask { PickUpStoreIntentService.buildGetStoreInfoForPickUpIntent(app, it, "66000004") }
        assertEquals("Taltelin Broadway", store.second.getParcelable<TaltelinStore>(
            PickUpStoreIntentService.EXTRA_PHARMACY_STORE_INFO)!!.facilityName)
    }

    @Test
    fun thePharmaciesNearAPointOnADeviceWithADecimalComma() {
        val app = RuntimeEnvironment.getApplication()
        val deviceLocale = Locale.getDefault()
        // The locale is switched only around the call and restored in finally, so a failing call
        // cannot leave later tests with a comma decimal separator.
        Locale.setDefault(Locale.GERMANY)
        val near = try {
            ask { PickUpStoreIntentService.buildGetStoresForPickUpIntent(app, Location(33.50, -112.05), it, null) }
        } finally {
            Locale.setDefault(deviceLocale)
        }
        // ?.map lets a missing list fail as a plain mismatch against null instead of a
        // null-pointer error.
        assertEquals(listOf("Taltelin Camelback"), near.second.getParcelableArrayList<TaltelinStore>(
            PickUpStoreIntentService.EXTRA_PHARMACY_STORES)?.map { it.facilityName })
    }

    private fun ask(intent: (ResultReceiver) -> android.content.Intent): Pair<Int, Bundle> {
        var answer: Pair<Int, Bundle>? = null
        val receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                // A null result bundle becomes an empty one, so callers can read extras without
                // null checks.
                answer = resultCode to (resultData ?: Bundle())
            }
        }
        Robolectric.buildService(PickUpStoreIntentService::class.java, intent(receiver)).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Throws a null-pointer error when no result arrived within ten seconds.
        return answer!!
    }
}
