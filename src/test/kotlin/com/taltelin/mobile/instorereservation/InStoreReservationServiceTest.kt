/*
 * Exercises InStoreReservationService against a local back end, both directly and through the
 * detail screen. The set-up builds the service's Retrofit API by hand, and the service calls here
 * return their results directly. The base-URL system property lets the app's own client, used by
 * the screens, reach the same server. Reservations are seeded on the back end by store numbers and
 * a date-hour string, then read back through the service and through the back end's list of
 * reservation ids.
 */
package com.taltelin.mobile.instorereservation

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.instorereservation.service.InStoreReservationApi
import com.taltelin.mobile.instorereservation.service.InStoreReservationService
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.instorereservation.view.CancelReservationDialogFragment
import com.taltelin.mobile.instorereservation.view.InStoreReservationDetailActivity
import java.time.LocalDate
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
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The shopper's in-store reservation, read from and cancelled at the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class InStoreReservationServiceTest {

    private lateinit var backEnd: BackEndStandIn
    private lateinit var service: InStoreReservationService

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Set before any activity is built, so the client the screens use talks to this server
        // too.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        // The API points straight at the server's URL; ErrorHandlingCallAdapter adapts its calls
        // and Gson reads the bodies.
        val api = Retrofit.Builder().baseUrl(backEnd.baseUrl())
            .addCallAdapterFactory(ErrorHandlingCallAdapter.Factory())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(InStoreReservationApi::class.java)
        service = InStoreReservationService(api, Banners.FRYS)
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun theShopperCancelsTheReservationFromItsDetailScreen() {
        val tomorrow = LocalDate.now().plusDays(1)
        // The slot string is the date, a T, then the hour: here 10 AM tomorrow, which the detail
        // shows as 10 AM - 11 AM.
        val id = backEnd.reserveInStore("660", "00001", "${tomorrow}T10")
        // The cast fails the test if the service reports anything but a reservation.
        val reservation = (service.getReservation() as InStoreReservationService.InStoreReservationResults.Reservation)
            .reservation
        assertEquals(id, reservation.reservationId)

        val app = RuntimeEnvironment.getApplication()
        // The screen opens with the reservation just read through the service.
        val controller = Robolectric.buildActivity(
            InStoreReservationDetailActivity::class.java, InStoreReservationDetailActivity(app, reservation)
        )
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val detail = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = detail.findViewById<View>(R.id.toolbar)
        // The toolbar must have a height and end above the content container, so the two do not
        // overlap.
        assertTrue("the toolbar lies over the details", toolbar.height > 0 && toolbar.bottom <= detail.findViewById<View>(R.id.content_container).top)
        val text = detail.findViewById<TextView>(R.id.reservation_detail).text.toString()
        assertTrue(text, text.contains("Taltelin Camelback") && text.contains("10 AM - 11 AM"))
        // The details read from the top: the reservation, what to do on arrival, then how to cancel and its button.
        assertEquals(
            listOf("Your reservation", text, "When you arrive", "Show this reservation at the store's entrance.",
                "Changed your mind?", "Cancel the reservation so another shopper can have the time.", "Cancel reservation"),
            shownTexts(detail.findViewById(R.id.reservation_info_container))
        )

        detail.findViewById<View>(R.id.reservation_cancel_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up by this tag string, so the screen must show it under exactly
        // this tag.
        val dialog = detail.supportFragmentManager
            .findFragmentByTag("CancelReservationDialogFragment") as CancelReservationDialogFragment
        // The dialog reads its title, its text, then its buttons.
        assertEquals(
            listOf("Cancel your reservation?", "Your time goes back to the store and can't be held for you again.",
                "Cancel reservation", "Keep reservation"),
            shownTexts(dialog.requireView())
        )
        // No spinner covers the dialog until the shopper cancels.
        assertEquals(View.GONE, dialog.requireView().findViewById<View>(R.id.loading_icon).visibility)
        dialog.requireView().findViewById<View>(R.id.cancel_reservation_btn).performClick()
        // Polls up to 3000 rounds, idling the looper each time and sleeping 10 ms while the screen
        // is not finishing; once it finishes, the remaining rounds only idle.
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!detail.isFinishing) Thread.sleep(10)
        }

        // After the cancel the back end holds no reservation ids, and the service then answers
        // NoReservation.
        assertEquals(emptyList<String>(), backEnd.inStoreReservationIds())
        assertTrue(detail.isFinishing)
        assertEquals(InStoreReservationService.InStoreReservationResults.NoReservation, service.getReservation())
    }

    @Test
    fun onlyTheReservedWindowAndItsDayAreFlaggedAndDaysUpToItAreOpened() {
        val inTwoDays = LocalDate.now().plusDays(2)
        backEnd.reserveInStore("660", "00001", "${inTwoDays}T11")

        // Either !! fails the test at once if the back end returns no slots or no day list.
        val days = service.getTimeSlots("660", "00001")!!.dateSlotsList!!

        // Seven days are listed.
        assertEquals(7, days.size)
        // Only the day two days ahead has its reserved flag set.
        assertEquals(listOf(inTwoDays.toString()), days.filter { it.timeSlotReserved }.map { it.pickupDate })
        assertEquals(
            listOf("11:00"),
            days.flatMap { it.timeSlotsList }.filter { it.isReserved }.map { it.pickupBeginTime }
        )
        // With the reservation two days ahead, the first three days are expanded and the remaining
        // four are not.
        assertEquals(listOf(true, true, true, false, false, false, false), days.map { it.expanded })
    }
}
