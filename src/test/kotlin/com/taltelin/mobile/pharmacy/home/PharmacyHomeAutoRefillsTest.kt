/*
 * Drives the pharmacy screens against a BackEndStandIn started fresh for each test and reached
 * through the base URL system property. Setup signs in P100 and gives them two prescriptions at
 * the same store; both tests depend on one being refillable and the other not. Each step clicks a
 * view, starts the next screen from the recorded intent, runs the intent service that screen needs
 * with runService and then waits with await for the screen or the back end to change.
 */
package com.taltelin.mobile.pharmacy.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ListView
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.await
import com.taltelin.mobile.pharmacy.holdSignedInPatients
import com.taltelin.mobile.pharmacy.nextScreen
import com.taltelin.mobile.pharmacy.openPharmacyHomeFromDrawer
import com.taltelin.mobile.pharmacy.patient
import com.taltelin.mobile.pharmacy.patientprofile.PatientAutoRefillEnrollActivity
import com.taltelin.mobile.pharmacy.easyfill.EasyFillFragmentActivity
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsActivity
import com.taltelin.mobile.pharmacy.refillslist.RefillsFromListActivity
import com.taltelin.mobile.pharmacy.refillsauto.AutoRefillsTermsAndConditionsActivity
import com.taltelin.mobile.pharmacy.runService
import com.taltelin.mobile.pharmacy.service.`is`.AutoRefillsIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PatientProfilesIntentService
import com.taltelin.mobile.pharmacy.startScreen
import com.taltelin.mobile.pharmacy.startScreenController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The drawer's pharmacy entry opens the pharmacy home; a signed-in patient opens auto refills,
 * enrolls (the terms read and accepted, after being told to accept them) at their pharmacy, and
 * then switches prescriptions to auto refill: the one with refills left is kept, the other refused.
 * The patient also chooses, from the list of their prescriptions, the one that can be refilled and
 * goes on to easy fill with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PharmacyHomeAutoRefillsTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        backEnd.signInPharmacyPatient("P100", "Ann", "Lee", "05/06/1980")
        // 6001 is the prescription that auto refill later keeps and that the refills list lets the
        // patient choose; 6002 is the one refused and shown under No Refills Left.
        backEnd.addPharmacyPrescription("P100", "6001", "Lisinopril 10 mg", "Jo", "Jones", "Daily", "2026-09-01", 5, "00001")
        backEnd.fillPharmacyPrescription("P100", "6001", "2026-10-01", "Picked Up", 3.0, 30, 30, null)
        backEnd.addPharmacyPrescription("P100", "6002", "Amoxicillin 500 mg", "Jo", "Jones", "Three a day", "2026-11-01", 0, "00001")
        backEnd.fillPharmacyPrescription("P100", "6002", "2026-11-01", "Picked Up", 10.0, 30, 10, null)
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun aPatientEnrollsAndSwitchesPrescriptionsToAutoRefill() {
        // Holding P100 as signed in before the home opens is why easy fill is hidden and auto
        // refills is offered.
        holdSignedInPatients(patient("P100", "Ann", "Lee"))
        val home = openPharmacyHomeFromDrawer()
        assertEquals(View.GONE, home.findViewById<View>(R.id.pharmacy_menu_easyfill_id).visibility)
        home.findViewById<View>(R.id.pharmacy_menu_auto_refills_id).performClick()
        // The controller is kept, not just the activity, so the screen can be paused and resumed
        // once the enrolment result is delivered.
        val autoRefillsController = startScreenController(nextScreen(home))
        val autoRefills = autoRefillsController.get()
        assertTrue(autoRefills is AutoRefillsActivity)
        // Loading the profile brings up the not-enrolled layout, which holds the enrol button
        // clicked next.
        runService(autoRefills, PatientProfilesIntentService::class.java)
        await { autoRefills.findViewById<View>(R.id.pharmacy_auto_refill_not_enrolled_layout_id).visibility == View.VISIBLE }

        autoRefills.findViewById<View>(R.id.pharmacy_auto_refill_enroll_button_id).performClick()
        var enrollStart = shadowOf(autoRefills).nextStartedActivityForResult
        // Skips any other starts for result recorded before it, up to the one carrying the
        // enrolment request code.
        while (enrollStart.requestCode != PatientAutoRefillEnrollActivity.ACTIVITY_REQUEST_CODE) {
            enrollStart = shadowOf(autoRefills).nextStartedActivityForResult
        }
        // Kept because the same intent is handed back with the result later.
        val enrollIntent = enrollStart.intent
        assertEquals(PatientAutoRefillEnrollActivity::class.java.name, enrollIntent.component!!.className)
        val enroll = startScreen(enrollIntent)
        runService(enroll, AutoRefillsIntentService::class.java)
        // the patient's pharmacy is suggested
        await { enroll.findViewById<TextView>(R.id.pharmacyNameId).text.toString() == "Taltelin Camelback" }
        assertEquals("(602) 555-0109", enroll.findViewById<TextView>(R.id.pharmacyPhoneNumberId).text.toString())

        // enrolling without accepting the terms is refused
        enroll.findViewById<View>(R.id.pharmacy_auto_refill_enroll_button_id).performClick()
        assertEquals(enroll.getString(R.string.pharmacy_refills_auto_enroll_accept_terms), ShadowToast.getTextOfLatestToast())
        // No service was started, so the refusal happened before any request reached the back end.
        assertNull(shadowOf(enroll.application).peekNextStartedService())

        enroll.findViewById<View>(R.id.pharmacy_auto_refill_enroll_terms_text_id).performClick()
        val terms = startScreen(shadowOf(enroll).nextStartedActivity)
        assertTrue(terms is AutoRefillsTermsAndConditionsActivity)
        // Only the start of the first terms text is checked, so the wording after it can change
        // freely.
        assertTrue(terms.findViewById<TextView>(R.id.enroll_terms_part_1_text_id).text.startsWith("With auto refill"))

        // Acceptance is the enrolment screen's own checkbox; opening the terms does not tick it.
        enroll.findViewById<CheckBox>(R.id.pharmacy_auto_refill_enroll_terms_accept).isChecked = true
        enroll.findViewById<View>(R.id.pharmacy_auto_refill_enroll_button_id).performClick()
        runService(enroll, AutoRefillsIntentService::class.java)
        // Once the service succeeds, the enrolment screen finishes with RESULT_OK, and the
        // back-end profile then shows enrolledForAutoRefill.
        await { enroll.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(enroll).resultCode)
        assertTrue(backEnd.pharmacyPatientProfile("P100").get("enrolledForAutoRefill").asBoolean)

        // back on auto refills, the patient's prescriptions show, each with its switch
        shadowOf(autoRefills).receiveResult(enrollIntent, Activity.RESULT_OK, null)
        // Returning to the screen after delivering the result; only then is its service run and
        // the list awaited.
        autoRefillsController.pause().resume()
        runService(autoRefills, AutoRefillsIntentService::class.java)
        val list = autoRefills.findViewById<ListView>(R.id.pharmacy_auto_refill_list)
        // Both prescriptions are listed, including the one refused later, so the refusal comes at
        // save and not at listing.
        await { list.adapter?.count == 2 }
        assertEquals("2 prescriptions can be refilled automatically.",
            autoRefills.findViewById<TextView>(R.id.pharmacy_auto_refill_available_prescriptions_id).text.toString())

        // the save action of the screen's menu
        await { autoRefills.findViewById<View>(R.id.layout_item_pharmacy_autorefill_save_id) != null }
        // The switches are ticked on freshly built rows for both positions; for the save to carry
        // them, ticking must change the adapter's items and not only these detached row views.
        for (row in 0 until 2) {
            val cell = list.adapter.getView(row, null, list)
            cell.findViewById<CompoundButton>(R.id.pharmacy_enable_auto_refill_switch).isChecked = true
        }
        autoRefills.findViewById<View>(R.id.layout_item_pharmacy_autorefill_save_id).performClick()
        runService(autoRefills, AutoRefillsIntentService::class.java)
        // Only 6001 ends up enrolled, although both switches were on.
        await { backEnd.isEnrolledInAutoRefill("P100", "6001") }
        assertFalse(backEnd.isEnrolledInAutoRefill("P100", "6002"))
    }

    @Test
    fun aPatientChoosesRefillsFromTheListAndGoesOnToEasyFill() {
        holdSignedInPatients(patient("P100", "Ann", "Lee"))
        val home = openPharmacyHomeFromDrawer()
        // This list loads through AutoRefillsIntentService as well, the same service the
        // auto-refill screens run.
        home.findViewById<View>(R.id.pharmacy_menu_refills_id).performClick()
        val refills = startScreen(nextScreen(home))
        assertTrue(refills is RefillsFromListActivity)
        runService(refills, AutoRefillsIntentService::class.java)
        val list = refills.findViewById<ListView>(R.id.pharmacy_refills_list)
        await { list.adapter.count == 2 }
        // sorted by medication: the amoxicillin has no refills left, the lisinopril can be refilled
        val noneLeft = list.adapter.getView(0, null, list)
        assertEquals("No Refills Left", noneLeft.findViewById<TextView>(R.id.pharmacy_refill_section_header_text).text.toString())
        // A row with nothing left has no add button, so it can't be chosen.
        assertEquals(View.GONE, noneLeft.findViewById<View>(R.id.pharmacy_refill_add_to_cart_image).visibility)
        // no "in review" mark on a row that is not in review, beside its status or its add button
        assertEquals(listOf(View.GONE, View.GONE), (0 until 2).map {
            list.adapter.getView(it, null, list).findViewById<View>(R.id.pharmacy_refill_in_review_image).visibility })

        // nothing chosen: the shopper is told to choose
        refills.findViewById<View>(R.id.pharmacy_refills_continue).performClick()
        // Continue with nothing chosen stays on this screen and only shows a toast.
        assertEquals(refills.getString(R.string.pharmacy_refills_choose_one), ShadowToast.getTextOfLatestToast())

        // Position 1 is the refillable prescription; tapping its add image chooses it.
        list.adapter.getView(1, null, list).findViewById<View>(R.id.pharmacy_refill_add_to_cart_image).performClick()
        refills.findViewById<View>(R.id.pharmacy_refills_continue).performClick()
        val easyFill = startScreen(nextScreen(refills))
        assertTrue(easyFill is EasyFillFragmentActivity)
        val rows = easyFill.findViewById<ViewGroup>(R.id.easyfill_prescriptions_dynamic_view_container_id)
        // Only the chosen prescription reaches easy fill, as one row prefilled with its number.
        assertEquals(1, rows.childCount)
        assertEquals("6001", rows.getChildAt(0).findViewById<TextView>(R.id.easyfill_scan_number_id).text.toString())
    }
}
