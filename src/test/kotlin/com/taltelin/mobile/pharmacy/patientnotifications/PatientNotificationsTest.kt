/*
 * Exercises the pharmacy notifications screen under Robolectric against a BackEndStandIn started
 * for each test, whose base URL is set as a system property before screens are built. Each test
 * seeds patient P100 and prescriptions in the back end and signs the app in with signInAnnLee. It
 * then builds the screen and takes the service intent the screen queues. listOnceSent runs
 * PatientNotificationsIntentService on that intent and polls until the list has an adapter. The
 * second test recreates the activity between the first and second request, checking that the new
 * instance sends its own request and lists the answer.
 */
package com.taltelin.mobile.pharmacy.patientnotifications

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.nextStartedServiceAfterBootstrap
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.service.`is`.PatientNotificationsIntentService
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
 * A patient signed in to the pharmacy opens their notifications from the pharmacy menu: a fill
 * ready at the store and one shipped (with its tracking link) are listed under the patient.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PatientNotificationsTest {

    /**
     * Started anew in startBackEnd and stopped in stopBackEnd for every test.
     */
    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Set before any screen exists, so the screens built later read what backEnd was seeded
        // with; stopBackEnd clears it.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun theReadyAndShippedFillsAreListedForThePatient() {
        signInAnnLee()
        backEnd.addPharmacyPrescription("P100", "6001", "Amoxicillin 500 mg", "Jo", "Jones",
            "Take one capsule three times a day", "2026-10-15", 2, "00001")
        // Three fills are seeded but only the ready and the shipped ones become rows; the
        // picked-up fill is not listed, so the count below is 2.
        backEnd.fillPharmacyPrescription("P100", "6001", "2026-11-01", "Picked Up", 10.0, 30, 10, null)
        backEnd.fillPharmacyPrescription("P100", "6001", "2026-12-10", "Ready", 5.5, 30, 10, null)
        backEnd.addPharmacyPrescription("P100", "6002", "Lisinopril 10 mg", "Jo", "Jones",
            "Take one tablet daily", "2026-09-01", 5, null)
        backEnd.fillPharmacyPrescription("P100", "6002", "2026-12-09", "Shipped", 3.0, 90, 90, "https://track.example/1")

        val menu = start(PharmacyMenuActivity.buildPharmacyMenuActivity(RuntimeEnvironment.getApplication()))
        menu.findViewById<View>(R.id.pharmacy_menu_notifications_id).performClick()
        val screen = start(shadowOf(menu).nextStartedActivity)
        // Captured here so listOnceSent can check which service the screen queued before running
        // it.
        val send = nextStartedServiceAfterBootstrap(screen.application)
        val list = listOnceSent(screen, send)
        assertEquals(2, list.adapter!!.itemCount)
        val ready = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ann Lee", ready.findViewById<TextView>(R.id.pharmacyNotificationPatientNameId).text.toString())
        assertEquals("Amoxicillin 500 mg is ready for pick up.",
            ready.findViewById<TextView>(R.id.patientNotificationPrescriptionTextId).text.toString())
        // The ready fill has no tracking link, so its shipped link is hidden.
        assertEquals(View.GONE, ready.findViewById<View>(R.id.patientNotificationPrescriptionShippedId).visibility)
        val shipped = list.findViewHolderForAdapterPosition(1)!!.itemView
        // The second row belongs to the same patient and hides its name header.
        assertEquals(View.GONE, shipped.findViewById<View>(R.id.pharmacyNotificationPatientNameHeaderId).visibility)
        shipped.findViewById<View>(R.id.patientNotificationPrescriptionShippedId).performClick()
        // Tapping the shipped link starts an intent carrying the fill's tracking link as its data.
        assertEquals("https://track.example/1", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun turnedWhileTheNotificationsLoadTheScreenAsksAgainAndListsThem() {
        signInAnnLee()
        backEnd.addPharmacyPrescription("P100", "6001", "Amoxicillin 500 mg", "Jo", "Jones",
            "Take one capsule three times a day", "2026-10-15", 2, "00001")
        backEnd.fillPharmacyPrescription("P100", "6001", "2026-12-10", "Ready", 5.5, 30, 10, null)
        val app = RuntimeEnvironment.getApplication()
        // Built by hand rather than through start, so the controller is kept for recreate().
        val controller = Robolectric.buildActivity(PatientNotificationsActivity::class.java, PatientNotificationsActivity.buildIntent(app))
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        controller.setup()
        // the first request's answer goes to the screen turned away; the turned screen asks again
        nextStartedServiceAfterBootstrap(app)
        val screen = controller.recreate().get()
        val send = nextStartedServiceAfterBootstrap(app)
        val list = listOnceSent(screen, send)
        // One fill, one row: the answer reached the recreated screen.
        assertEquals(1, list.adapter!!.itemCount)
    }

    /** Signs patient P100, Ann Lee, in at the back end and in the app's pharmacy account. */
    private fun signInAnnLee() {
        backEnd.signInPharmacyPatient("P100", "Ann", "Lee", "05/06/1980")
        val context = (RuntimeEnvironment.getApplication() as TaltelinContextProvider).taltelinContext
        PharmacyUserUtil.getPharmacyUserRepo(context).apply {
            setPreferenceUserPharmacySignInStatus(true)
            setPatientProfiles(listOf(PatientProfile().apply { patientNumber = "P100" }))
        }
    }

    /** Runs the notifications service that [send] starts and waits until [screen] lists its answer. */
    private fun listOnceSent(screen: Activity, send: Intent): RecyclerView {
        // Fails at once if the screen queued a different service.
        assertEquals(PatientNotificationsIntentService::class.java.name, send.component!!.className)
        Robolectric.buildService(PatientNotificationsIntentService::class.java, send).create().startCommand(0, 1)

        var list: RecyclerView? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Stops once the list has an adapter or after ten seconds; if the view was never found,
        // list!! throws, and if it was found without an adapter, the caller's adapter!! fails.
        while (list?.adapter == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            list = screen.findViewById(R.id.allItemsId)
            Thread.sleep(20)
        }
        return list!!
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        // The theme is set before setup, which runs onCreate and inflates the layout with it.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }
}
