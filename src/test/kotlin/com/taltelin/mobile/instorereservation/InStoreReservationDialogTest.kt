package com.taltelin.mobile.instorereservation

import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instorereservation.view.InStoreReservationDialogFragment
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-store reservation dialog as the modality sheet shows it over the screen it was opened
 * from (here the home): it is injected there, offers the in-store store's days and times, and a
 * picked time is reserved at the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class InStoreReservationDialogTest {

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

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aTimePickedInTheDialogOverTheHomeIsReserved() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        ModalityPrefsParser(SharedPreferencesManager(app)).setModalityPrefsObject(
            JsonParser.parseString(
                """{"data":{"modalityPreferences":{"activeModality":"IN_STORE","primaryModality":{"IN_STORE":"m1"},
                "modalities":[{"id":"m1","modalityType":"IN_STORE","fallbackFulfillment":"66000001",
                "destination":{"locationId":"66000001"}}]}}}"""
            ).asJsonObject
        )
        val controller = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val home = controller.setup().get()

        InStoreReservationDialogFragment.build().show(home.supportFragmentManager, InStoreReservationDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.supportFragmentManager.findFragmentByTag(InStoreReservationDialogFragment.TAG) as InStoreReservationDialogFragment
        val times = dialog.requireView().findViewById<RecyclerView>(R.id.reservation_time_recycler_view)
        waitFor { times.childCount > 1 }
        assertTrue(times.childCount > 1)

        times.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<Button>(R.id.reservation_reserve_time_button).performClick()
        waitFor { backEnd.inStoreReservationIds().isNotEmpty() }
        assertEquals(1, backEnd.inStoreReservationIds().size)
    }
}
