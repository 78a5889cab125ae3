/*
 * Exercises the review and confirmation activities of adding a prescription for pick-up. The first
 * test builds a model with contact details, an address, a facility, a pick-up time and one new
 * prescription, and checks how the review shows the time. It then clicks submit, runs the
 * add-prescription service by hand and waits for the confirmation intent. It checks what the local
 * back end recorded before it launches the confirmation. The second test launches the confirmation
 * directly with a store built mostly from null and empty values. A shared helper starts whatever
 * activity class an intent names.
 */
package com.taltelin.mobile.pharmacy.addprescription

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.nextStartedServiceAfterBootstrap
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetailAction
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel
import com.taltelin.mobile.pharmacy.domain.addprescription.RelationType
import com.taltelin.mobile.pharmacy.service.AddPrescriptionIntentService
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.TaltelinStore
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
 * The review step of adding a prescription for pick-up: it shows the promised pick-up time, and
 * submitting sends the request to the pharmacy, which takes it, and the confirmation opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ReviewRequestSubmitTest {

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
    fun submittingTheReviewedRequestSendsItAndOpensTheConfirmation() {
        val app = RuntimeEnvironment.getApplication()
        val model = AddPrescriptionModel(
            patientNumber = RelationType.GUEST.rawValue, firstName = "Ann", lastName = "Lee",
            address1 = "1 Main St", city = "Phoenix", state = "AZ", zip = "85004",
            facilityId = "00001", pickupTime = "2026-12-14T16:30:00",
            prescriptions = arrayListOf(AddPrescriptionDetail(action = AddPrescriptionDetailAction.NEWPRESCRIPTION,
                newMedName = "Amoxicillin 500", prescriberName = "Dr. Jones", prescriberPhoneNum = "(513) 555-1234"))
        )
        val review = start(ReviewRequestActivity.buildIntent(app, model, null, null))

        // The date part of the model's pick-up time shows as weekday, month and day, and its 16:30
        // part as "4:30 PM".
        assertEquals("Monday, December 14", review.findViewById<TextView>(R.id.add_prescription_pharmacy_promised_date).text.toString())
        assertEquals("4:30 PM", review.findViewById<TextView>(R.id.add_prescription_pharmacy_promise_time).text.toString())

        // The click only starts the service; the request is sent when the test runs that service
        // below.
        review.findViewById<View>(R.id.pharmacy_add_prescription_submit_request_button).performClick()
        // The app's service sends the request in the background.
        val send = nextStartedServiceAfterBootstrap(app)
        assertEquals(AddPrescriptionIntentService::class.java.name, send.component!!.className)
        Robolectric.buildService(AddPrescriptionIntentService::class.java, send).create().startCommand(0, 1)

        var confirmation: Intent? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Reading nextStartedActivity takes the intent off the recorded list, so it is read inside
        // the loop itself. If it is still null after ten seconds, the !! below fails.
        while (confirmation == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            confirmation = shadowOf(review).nextStartedActivity
            Thread.sleep(20)
        }
        assertEquals(OrderConfirmationActivity::class.java.name, confirmation!!.component!!.className)

        // The back end's record shows what the app actually sent. It is read after the
        // confirmation appears, by which point the service's request has finished.
        val taken = backEnd.addedPrescriptions()
        // Exactly one request is expected, so a submit that sends twice fails here.
        assertEquals(1, taken.size)
        assertEquals("00001", taken[0].get("facilityId").asString)
        val rx = taken[0].getAsJsonArray("prescriptions")[0].asJsonObject
        // The prescriber phone from the model reaches the request as digits only, with the
        // brackets, space and dash removed.
        assertEquals("5135551234", rx.get("contactPhone").asString)
        // A new prescription is expected to be sent with fillImmediately set to true.
        assertTrue(rx.get("fillImmediately").asBoolean)

        // The captured intent is launched so the confirmation can be checked against the same
        // promise time as the review.
        val confirmed = start(confirmation)
        assertTrue(confirmed is OrderConfirmationActivity)
        // The confirmation shows the same time as the review, taken from the same model.
        assertEquals("4:30 PM", confirmed.findViewById<TextView>(R.id.add_prescription_pharmacy_promise_time).text.toString())
    }

    @Test
    fun theConfirmationShowsAPharmacyWhoseHoursAreUnknown() {
        // The constructor is positional, so each value's place matters. Only the facility id, the
        // legal name and the phone are filled; the rest are null, empty, zero or false.
        val pharmacy = TaltelinStore(null, null, "66000001", null, 0.0, "Taltelin Camelback", "", false, null,
            "6025550100", Address(), null, null, null as Set<String>?, null, null, false, null, null, null, null, null, false)
        val model = AddPrescriptionModel(facilityId = "66000001", store = pharmacy)
        val confirmed = start(OrderConfirmationActivity.buildIntent(RuntimeEnvironment.getApplication(), model, null, null))
        // Passes if the confirmation sets up without failing and still shows the store's legal
        // name.
        assertEquals("Taltelin Camelback", confirmed.findViewById<TextView>(R.id.add_prescription_prescription_store).text.toString())
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        // The class comes from the intent's component, so one helper starts the review, the
        // captured confirmation and the confirmation built directly. The cast is unchecked, hence
        // the suppression.
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }
}
