/*
 * Drives the pharmacy prescription-history screens end to end under Robolectric, against a
 * BackEndStandIn started fresh for each test. Its base URL is published as a system property
 * before any activity is built and cleared afterwards. Each test seeds the back end and marks a
 * patient signed in through the pharmacy user repo. It then builds screens with start and runs by
 * hand, through runService, the intent service each screen queues, because Robolectric only
 * records started services. awaitView polls the main looper until the answer is shown, and the
 * assertions read the list rows, the detail screen and the intents that taps start.
 */
package com.taltelin.mobile.pharmacy.newprescriptionhistory

import android.app.Activity
import android.app.IntentService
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
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
import com.taltelin.mobile.pharmacy.patientselector.PatientSelectorActivity
import com.taltelin.mobile.pharmacy.prescriptiondetail.PrescriptionDetailActivity
import com.taltelin.mobile.pharmacy.service.`is`.PrescriptionDetailIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PrescriptionHistoryIntentService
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
import org.robolectric.shadows.ShadowToast

/**
 * A mail-order patient signed in to the pharmacy opens their prescription history from the pharmacy
 * menu: fills under way are listed as recent, done ones as past, a past fill opens its
 * prescription's details and a shipped one's tracking information opens the carrier's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PrescriptionHistoryFlowTest {

    /**
     * Created anew in startBackEnd and stopped in stopBackEnd, so data seeded by one test never
     * reaches another.
     */
    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Set before any activity is built, so the screens built afterwards read the answers
        // seeded in backEnd; stopBackEnd clears it again.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        // Cleared so the next test's startBackEnd sets its own address instead of inheriting this
        // one.
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    /**
     * The fixed 360 by 740 dp screen gives views real layout bounds, which the divider's top and
     * bottom comparison needs.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theHistoryListsRecentAndPastFillsAndOpensAPrescription() {
        // P100 is signed in at the back end here and on the app side by signIn below; the second
        // test skips the back-end step and gets an error instead of a history.
        backEnd.signInPharmacyPatient("P100", "Ann", "Lee", "05/06/1980")
        backEnd.addPharmacyPrescription("P100", "6001", "Amoxicillin 500 mg", "Jo", "Jones",
            "Take one capsule three times a day", "2026-10-15", 2, "00001")
        // 6001 gets two fills: the picked-up one lands under past and the in-progress one under
        // recent, giving the one recent and two past rows counted below.
        backEnd.fillPharmacyPrescription("P100", "6001", "2026-11-01", "Picked Up", 10.0, 30, 10, null)
        backEnd.fillPharmacyPrescription("P100", "6001", "2026-12-10", "In Progress", 5.5, 30, 10, null)
        backEnd.addPharmacyPrescription("P100", "6002", "Lisinopril 10 mg", "Jo", "Jones",
            "Take one tablet daily", "2026-09-01", 5, null)
        // The only fill with a tracking link; it becomes the second past row, at position 5.
        backEnd.fillPharmacyPrescription("P100", "6002", "2026-10-01", "Delivered", 3.0, 90, 90, "https://track.example/1")
        signIn("P100", "ANN", "LEE")

        val menu = start(PharmacyMenuActivity.buildPharmacyMenuActivity(RuntimeEnvironment.getApplication()))
        menu.findViewById<View>(R.id.pharmacy_menu_prescription_history_id).performClick()
        // The click only records the intent; start turns it into a live activity.
        val history = start(shadowOf(menu).nextStartedActivity)
        assertTrue(history is NewPrescriptionHistoryActivity)
        // The history's request runs only once its queued service is started here; until then the
        // list has nothing to show.
        runService(history, PrescriptionHistoryIntentService::class.java)

        // Polls until the recycler view exists, after the service's answer has been handled on the
        // main looper.
        val list = awaitView<RecyclerView>(history, R.id.allItemsId)
        // patient, recent header, one recent fill, past header, two past fills
        assertEquals(6, list.adapter!!.itemCount)
        // the patient's heading reads their name first, above their details
        val patient = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ann Lee", shownTexts(patient).first())
        // the recent heading reads its words alone, with no blank line under them
        assertEquals(listOf("Recent prescriptions"), shownTexts(list.findViewHolderForAdapterPosition(1)!!.itemView))
        val recent = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Amoxicillin 500 mg", recent.findViewById<TextView>(R.id.textview_pharmacy_prescription_name).text.toString())
        // a fill still under way at a store has no shipped date yet
        assertEquals("No date available", recent.findViewById<TextView>(R.id.textview_pharmacy_last_refilled_date).text.toString())
        // A fill still in progress shows a single space as its price instead of an amount.
        assertEquals(" ", recent.findViewById<TextView>(R.id.textview_pharmacy_refill_price).text.toString())
        // Position 4 is the first row after the past header, the picked-up 6001 fill, so its 10.0
        // reads as $10.00.
        val past = list.findViewHolderForAdapterPosition(4)!!.itemView
        assertEquals("Amoxicillin 500 mg", past.findViewById<TextView>(R.id.textview_pharmacy_prescription_name).text.toString())
        assertEquals("$10.00", past.findViewById<TextView>(R.id.textview_pharmacy_refill_price).text.toString())
        // the fill reads its medicine first, and its divider lies under its lines, between it and the second past fill
        assertEquals(listOf("Amoxicillin 500 mg", "Rx # 6001"), shownTexts(past).take(2))
        val divider = past.findViewById<View>(R.id.textview_pharmacy_ending_divider)
        // isShown needs the divider and all its ancestors visible, and its top must be at or below
        // the price's bottom.
        assertTrue(divider.isShown && divider.top >= past.findViewById<View>(R.id.textview_pharmacy_refill_price).bottom)

        // Tapping the past fill records an intent for its prescription's details, checked before
        // it is started.
        past.findViewById<View>(R.id.pharmacyDetailId).performClick()
        val opened = shadowOf(history).nextStartedActivity
        assertEquals(PrescriptionDetailActivity::class.java.name, opened.component!!.className)
        val detail = start(opened)
        // The detail screen queues its own service, which is run here the same way as the
        // history's.
        runService(detail, PrescriptionDetailIntentService::class.java)
        val refills = awaitView<TextView>(detail, R.id.pharmacy_prescription_detail_remaining_refills)
        // two refills written, one used by the second fill
        assertEquals("1", refills.text.toString())
        assertEquals("Taltelin Camelback", detail.findViewById<TextView>(R.id.pharmacy_prescription_detail_store_name).text.toString())
        // its pharmacy's own phone, not the store's
        assertEquals("(602) 555-0109", detail.findViewById<TextView>(R.id.pharmacy_prescription_detail_store_phone).text.toString())
        // Holds one child per fill of 6001, so its count matches the two fills seeded.
        val fills = detail.findViewById<android.view.ViewGroup>(R.id.parentListOfPrescriptionHistoryId)
        assertEquals(2, fills.childCount)
        // what the patient paid for each fill, newest first, in dollars
        assertEquals(listOf("$5.50", "$10.00"), (0 until 2).map {
            fills.getChildAt(it).findViewById<TextView>(R.id.prescription_refill_list_cost_id).text.toString() })
        // the details read each label just before its value, and the refill history after them under its heading
        val shown = shownTexts((detail as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("Primary")!!.view!!)
        // Each label must be followed directly by its value in reading order; a missing label
        // makes indexOf return -1, so the first text is compared, and the label is the failure
        // message.
        for ((label, value) in listOf("Patient" to "Ann Lee", "Prescriber" to "Jo Jones", "Medication" to "Amoxicillin 500 mg",
                "Prescription number" to "6001", "Refills remaining" to "1", "Fill location" to "Taltelin Camelback")) {
            assertEquals(label, value, shown.getOrNull(shown.indexOf(label) + 1))
        }
        // Patient is the very first text of the Primary fragment.
        assertEquals("Patient", shown.first())
        val heading = shown.indexOf("Refill history")
        // Checks order: the heading comes after the pharmacy phone, and the newest cost sits two
        // texts after the heading; the whole text list is the failure message.
        assertTrue(shown.toString(), heading > shown.indexOf("(602) 555-0109") && shown[heading + 2] == "$5.50")

        // the mail-order patient's "Tracking information" under a shipped fill, tapped, opens the carrier's page
        list.scrollToPosition(5)
        // Position 5 may lie off screen, and findViewHolderForAdapterPosition returns null for
        // unbound positions, hence the scroll first.
        val shipped = list.findViewHolderForAdapterPosition(5)!!.itemView
        // On this shipped row the prescriber text view carries the tracking label.
        assertEquals("Tracking information", shipped.findViewById<TextView>(R.id.textview_pharmacy_prescriber_name).text.toString())
        tap(shipped.findViewById(R.id.touchpoint_prescription_number_prescription_name))
        // The tap starts an intent whose data is the tracking link seeded for 6002.
        assertEquals("https://track.example/1", shadowOf(history).nextStartedActivity.dataString)

        // the history's "Choose another patient", tapped, opens the patient selector
        tap(history.findViewById(R.id.patientSelectorId))
        assertEquals(PatientSelectorActivity::class.java.name, shadowOf(history).nextStartedActivity.component!!.className)
    }

    /**
     * P200 is signed in only on the app side; the back end never had it signed in, so the history
     * request fails.
     */
    @Test
    fun aPatientThePharmacyHasNotSignedInGetsNoHistory() {
        signIn("P200", "BO", "KIM")
        val history = start(NewPrescriptionHistoryActivity.buildIntent(RuntimeEnvironment.getApplication()))
        runService(history, PrescriptionHistoryIntentService::class.java)
        // Polls for up to ten seconds, idling the main looper every 20 ms, until a toast is
        // posted.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(history.getString(R.string.http_response_error), ShadowToast.getTextOfLatestToast())
        // After the failure no Primary fragment was added, so no history is shown.
        assertTrue((history as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("Primary") == null)
    }

    /**
     * Marks the app signed in to the pharmacy and stores exactly one profile, the account holder
     * (SELF), with mail order on.
     */
    private fun signIn(patientNumber: String, firstName: String, lastName: String) {
        val context = (RuntimeEnvironment.getApplication() as TaltelinContextProvider).taltelinContext
        val repo = PharmacyUserUtil.getPharmacyUserRepo(context)
        repo.setPreferenceUserPharmacySignInStatus(true)
        repo.setPatientProfiles(listOf(PatientProfile().apply {
            this.patientNumber = patientNumber
            this.firstName = firstName
            this.lastName = lastName
            relationshipType = "SELF"
            mailOrder = true
        }))
    }

    /**
     * Takes the service intent the activity queued, checks that it targets the expected class, and
     * runs it, since Robolectric records startService calls without running them.
     */
    private fun <T : IntentService> runService(activity: Activity, service: Class<T>) {
        val intent = nextStartedServiceAfterBootstrap(activity.application)
        assertEquals(service.name, intent.component!!.className)
        // startCommand(0, 1) delivers the intent with no flags and start id 1; an IntentService
        // handles it on its own worker thread, so results reach the screen later.
        Robolectric.buildService(service, intent).create().startCommand(0, 1)
    }

    /**
     * Polls for up to ten seconds, idling the main looper every 20 ms; a TextView counts only once
     * it has text, so an empty field still waiting for the answer doesn't end the wait, and on
     * timeout the error names the view's resource entry.
     */
    private fun <T : View> awaitView(activity: Activity, id: Int): T {
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val view = activity.findViewById<T>(id)
            if (view != null && (view !is TextView || view.text.isNotEmpty())) return view
            Thread.sleep(20)
        }
        throw AssertionError("no view " + activity.resources.getResourceEntryName(id))
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }
}
