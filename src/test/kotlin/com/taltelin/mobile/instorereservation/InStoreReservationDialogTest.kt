package com.taltelin.mobile.instorereservation

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.impl.SharedPreferencesManager
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instorereservation.view.InStoreReservationDialogFragment
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneId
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
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /** The dialog shown over [home] as the modality sheet shows it, once its times of the first day are listed. */
    private fun showDialog(home: HomeActivity, times: Int): InStoreReservationDialogFragment {
        InStoreReservationDialogFragment.build().show(home.supportFragmentManager, InStoreReservationDialogFragment.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.supportFragmentManager.findFragmentByTag(InStoreReservationDialogFragment.TAG) as InStoreReservationDialogFragment
        waitFor { dialog.times().childCount == times }
        return dialog
    }

    private fun InStoreReservationDialogFragment.times() = requireView().findViewById<RecyclerView>(R.id.reservation_time_recycler_view)

    /** The texts of the times listed, each row showing no button it does not use. */
    private fun InStoreReservationDialogFragment.timeTexts() = (0 until times().childCount).map { times().getChildAt(it) }.map {
        assertEquals(View.GONE, it.findViewById<View>(R.id.pickup_quote_view_items_button).visibility)
        it.findViewById<TextView>(R.id.timeslot_time_radio_button).text.toString()
    }

    /** The home of an in-store shopper of store 660/00001. */
    private fun inStoreHome(): HomeActivity {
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
        return controller.setup().get()
    }

    /**
     * In the evening today's windows run on to the store's close at 11 PM, those already over not
     * offered; one that ends while the shopper looks at it is not reserved, the dialog says so, and
     * a later one is.
     */
    @Test
    fun aTimePickedInTheDialogOverTheHomeIsReservedWhileItIsNotOver() {
        val zone = ZoneId.systemDefault()
        val today = LocalDate.now(zone)
        backEnd.setClock(Clock.fixed(today.atTime(21, 30).atZone(zone).toInstant(), zone))
        val home = inStoreHome()

        var dialog = showDialog(home, 2)
        assertEquals(listOf("9 PM - 10 PM", "10 PM - 11 PM"), dialog.timeTexts())
        dialog.times().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        backEnd.setClock(Clock.fixed(today.atTime(22, 0).atZone(zone).toInstant(), zone))
        val reserve = dialog.requireView().findViewById<Button>(R.id.reservation_reserve_time_button)
        reserve.performClick()
        waitFor { dialog.requireView().findViewById<View>(R.id.reservation_error_group).visibility == View.VISIBLE }
        assertEquals("We could not reserve this time. Please pick another time.",
            dialog.requireView().findViewById<TextView>(R.id.reservation_error_body).let { if (it.isShown) it.text.toString() else null })
        assertEquals(emptyList<String>(), backEnd.inStoreReservationIds())
        reserve.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        dialog = showDialog(home, 1)
        assertEquals(listOf("10 PM - 11 PM"), dialog.timeTexts())
        dialog.times().getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<Button>(R.id.reservation_reserve_time_button).performClick()
        waitFor { backEnd.inStoreReservationIds().isNotEmpty() }
        assertEquals(1, backEnd.inStoreReservationIds().size)
    }

    /** A window tapped on its words is the one checked alone and reserved: the dialog opened again says so beside it. */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theWindowTappedOnItsWordsIsTheOneReserved() {
        val zone = ZoneId.systemDefault()
        backEnd.setClock(Clock.fixed(LocalDate.now(zone).atTime(19, 30).atZone(zone).toInstant(), zone))
        val home = inStoreHome()
        var dialog = showDialog(home, 4)
        tap(dialog.times().getChildAt(1).findViewById(R.id.timeslot_time_radio_button))
        assertEquals(listOf(1), (0 until 4).filter { dialog.times().getChildAt(it).findViewById<RadioButton>(R.id.timeslot_time_radio_button).isChecked })
        tap(dialog.requireView().findViewById(R.id.reservation_reserve_time_button))
        waitFor { backEnd.inStoreReservationIds().isNotEmpty() && !dialog.isAdded }

        dialog = showDialog(home, 4)
        val reserved = dialog.times().getChildAt(1)
        assertEquals("8 PM - 9 PM", reserved.findViewById<TextView>(R.id.timeslot_time_radio_button).text.toString())
        assertEquals("Reserved for you", reserved.findViewById<TextView>(R.id.timeslot_time_spots_left).text.toString())
    }

    /**
     * The dialog reads from its title down: the title above the days, the windows above "Reserve time"; a
     * shopper who drags down to the last of a long day's windows picks it and reserves it there.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theLastWindowOfALongDayIsReservedBelowIt() {
        val zone = ZoneId.systemDefault()
        backEnd.setClock(Clock.fixed(LocalDate.now(zone).atTime(6, 0).atZone(zone).toInstant(), zone))
        val dialog = showDialog(inStoreHome(), 17)
        val view = dialog.requireView() as ScrollView
        fun top(id: Int) = IntArray(2).also { view.findViewById<View>(id).getLocationOnScreen(it) }[1]
        fun bottom(id: Int) = top(id) + view.findViewById<View>(id).height
        assertTrue(bottom(R.id.reservation_title) <= top(R.id.reservation_date_recycler_view))
        assertTrue(bottom(R.id.reservation_time_recycler_view) <= top(R.id.reservation_reserve_time_button))
        view.scrollTo(0, view.getChildAt(0).height)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(view.scrollY > 0)
        tap(dialog.times().getChildAt(16).findViewById(R.id.timeslot_time_radio_button))
        tap(view.findViewById(R.id.reservation_reserve_time_button))
        waitFor { backEnd.inStoreReservationIds().isNotEmpty() && !dialog.isAdded }
        assertEquals(1, backEnd.inStoreReservationIds().size)
    }
}
