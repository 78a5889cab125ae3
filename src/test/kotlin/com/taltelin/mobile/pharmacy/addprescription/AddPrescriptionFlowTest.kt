package com.taltelin.mobile.pharmacy.addprescription

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.await
import com.taltelin.mobile.pharmacy.nextScreen
import com.taltelin.mobile.pharmacy.openPharmacyHomeFromDrawer
import com.taltelin.mobile.pharmacy.runService
import com.taltelin.mobile.pharmacy.service.AddPrescriptionIntentService
import com.taltelin.mobile.pharmacy.signInFromPharmacyHome
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel
import com.taltelin.mobile.pharmacy.domain.addprescription.RelationType
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.esbg.dragUp
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.bootstrap.BootstrapFeaturesIntentService
import com.taltelin.mobile.pharmacy.service.PromiseTimeIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PatientRecentPharmaciesIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PickUpStoreIntentService
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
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
import java.time.Duration

/**
 * Adding a prescription from the drawer's pharmacy home. Without a pharmacy sign-in the shopper
 * enters their details as a guest patient and a new prescription with its doctor's phone (a too
 * short one refused, a whole one kept as typed and formatted), then goes on to choose the pharmacy.
 * Signed in, the account holder adds one for a patient in their care by mail order (the first
 * address and card, ticked on arrival, reach the review as they are), shipped to the second of that
 * patient's two addresses (only its button ticked) and paid with their card, and the pharmacy takes
 * the request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AddPrescriptionFlowTest {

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
    @Config(qualifiers = "w360dp-h740dp")
    fun aGuestEntersTheirDetailsAndPrescriptionAndGoesOnToChooseAPharmacy() {
        val menu = openPharmacyHomeFromDrawer()
        menu.findViewById<View>(R.id.pharmacy_menu_transfer_or_add_prescription_id).performClick()
        val activity = start(nextScreen(menu))
        assertTrue(activity is SelectPatientActivity)

        type(activity, R.id.pharmacy_edit_text_add_prescription_first_name, "Ann")
        type(activity, R.id.pharmacy_edit_text_add_prescription_last_name, "Lee")
        type(activity, R.id.pharmacy_edit_text_add_prescription_address_line1, "1 Main St")
        type(activity, R.id.pharmacy_edit_text_add_prescription_city, "Phoenix")
        type(activity, R.id.pharmacy_edit_text_add_prescription_zipcode, "85004")
        activity.findViewById<View>(R.id.pharmacy_add_prescription_next_button).performClick()

        // No state chosen: the state's error shows and the flow stays.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pharmacy_state_error_layout).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)

        activity.findViewById<Spinner>(R.id.pharmacy_spinner_add_prescription_state_or_province_id).setSelection(3)
        activity.findViewById<View>(R.id.pharmacy_add_prescription_next_button).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PrescriptionInformationActivity::class.java.name, next.component!!.className)
        val model = next.getParcelableExtra<AddPrescriptionModel>(AddPrescriptionModel.EXTRA_ID)!!
        assertTrue(model.isOrderForGuestPatient())
        assertEquals(RelationType.GUEST, model.relationshipType)
        assertEquals("Ann", model.firstName)
        assertEquals("AZ", model.state)
        assertTrue(model.isValid())

        // The prescription information step: a new prescription, whose doctor's phone is typed
        val information = start(next)
        val list = information.findViewById<ListView>(R.id.pharmacy_add_or_transfer_prescription_list)
        row(list).findViewById<View>(R.id.pharmacy_add_prescription_prescription_filter_frame_Layout).performClick()
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        options.performItemClick(options.adapter.getView(1, null, options), 1, 1)
        type(row(list), R.id.pharmacy_edit_text_add_prescription_medication_name, "Amoxicillin")
        type(row(list), R.id.pharmacy_edit_text_add_prescription_prescriber_name, "Jo Jones")
        type(row(list), R.id.pharmacy_edit_text_add_prescription_prescriber_phone_number, "555-12")
        information.findViewById<View>(R.id.pharmacy_add_prescription_next_button_two).performClick()
        // too short a phone is refused and the step stays
        assertNull(shadowOf(information).nextStartedActivity)
        assertEquals(View.VISIBLE, row(list).findViewById<View>(R.id.pharmacy_error_layout_prescriber_phone_number).visibility)

        // the phone as its field formats it
        type(row(list), R.id.pharmacy_edit_text_add_prescription_prescriber_phone_number, "(513) 555-1234")
        information.findViewById<View>(R.id.pharmacy_add_prescription_next_button_two).performClick()
        val pickUp = start(shadowOf(information).nextStartedActivity)
        assertTrue(pickUp is PickUpInformationActivity)

        // a guest has no recent pharmacies: the step offers the pharmacy search
        assertEquals("Ann Lee\nAmoxicillin (Jo Jones)",
            pickUp.findViewById<TextView>(R.id.pharmacy_pick_up_information_summary).text.toString())
        pickUp.findViewById<View>(R.id.pharmacy_add_prescription_pickup_info_next_button).performClick()
        val search = shadowOf(pickUp).nextStartedActivity
        assertTrue(search.getBooleanExtra("searchPharmacy", false))
        val searching = start(search)
        val searchStep = searching.supportFragmentManager().findFragmentByTag("Primary") as PickUpLocationSearchFragment
        // an empty search: its message shows, and "Searching for locations…" doesn't stay up
        tap(searching.findViewById(R.id.pharmacy_add_transfer_search_pharmacies))
        assertEquals(searching.getString(R.string.store_locator_no_search_value_entered_text), ShadowToast.getTextOfLatestToast())
        assertNull(searchStep.childFragmentManager.findFragmentByTag(ProgressDialogFragment.TAG))
    }

    /** On a small phone (320x470) each step's button lies below the screen's end: the patient drags the step up to it. */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun aPatientAddsAPrescriptionAtARecentPharmacyThroughTheMenusOnTheirWords() {
        backEnd.addPharmacyAccount("web-token", "ann@example.com", "Your first pet's name?", "Rover", "P100", "Ann", "Lee", "05/06/1980")
        backEnd.addRecentPharmacy("P100", "66000001")
        val home = signInFromPharmacyHome(openPharmacyHomeFromDrawer(), "web-token", "Rover")
        home.findViewById<View>(R.id.pharmacy_menu_transfer_or_add_prescription_id).performClick()
        val select = start(nextScreen(home))
        select.findViewById<Spinner>(R.id.pharmacy_add_prescription_patient_order_type_filter).setSelection(1)
        select.findViewById<View>(R.id.pharmacy_add_prescription_signed_in_next_button).performClick()
        val information = start(shadowOf(select).nextStartedActivity)
        runService(information, PatientRecentPharmaciesIntentService::class.java)
        val step = information.supportFragmentManager().findFragmentByTag("Primary") as PrescriptionInformationFragment
        await { step.model.recentStores != null }

        // "Select An Action", tapped on its words, opens the actions; a new prescription is chosen
        val list = information.findViewById<ListView>(R.id.pharmacy_add_or_transfer_prescription_list)
        tap(list.getChildAt(0).findViewById<Spinner>(R.id.pharmacy_add_prescription_prescription_filter).selectedView)
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        tap(options.getChildAt(1))
        await { list.getChildAt(0).findViewById<View>(R.id.pharmacy_edit_text_add_prescription_medication_name).isShown }
        type(list.getChildAt(0), R.id.pharmacy_edit_text_add_prescription_medication_name, "Amoxicillin")
        type(list.getChildAt(0), R.id.pharmacy_edit_text_add_prescription_prescriber_name, "Jo Jones")
        type(list.getChildAt(0), R.id.pharmacy_edit_text_add_prescription_prescriber_phone_number, "(513) 555-1234")
        // "Next", in the list's footer, is dragged up to and tapped
        dragUp(information)
        tap(information.findViewById(R.id.pharmacy_add_prescription_next_button_two))

        // the recent pharmacy, tapped on its words, opens the frame's menu of recent pharmacies; the one chosen goes on
        val pickUp = start(shadowOf(information).nextStartedActivity)
        tap(pickUp.findViewById(R.id.pharmacy_add_transfer_select_recent_button))
        val recent = pickUp.findViewById<Spinner>(R.id.pharmacy_add_prescription_pharmacy_filter)
        // it looks and reads as a live control: "Choose one" and its arrow are not greyed out
        assertTrue(recent.isEnabled && recent.selectedView.isEnabled)
        tap(recent.selectedView)
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // a second later the menu is still the only list open
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertSame(menu, shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow)
        tap((menu.contentView as ListView).getChildAt(1))
        awaitService(PickUpStoreIntentService::class.java)
        runService(pickUp, PickUpStoreIntentService::class.java)
        awaitService(PromiseTimeIntentService::class.java)
        runService(pickUp, PromiseTimeIntentService::class.java)
        await { shadowOf(pickUp).peekNextStartedActivity() != null }
        assertFalse(menu.isShowing)
        val details = start(shadowOf(pickUp).nextStartedActivity)
        assertEquals("Taltelin Camelback", details.findViewById<TextView>(R.id.add_prescription_prescription_store).text.toString())
        // the pharmacy's hours, as the back end gives them for the whole week
        assertEquals("9 AM - 9 PM", details.findViewById<TextView>(R.id.add_prescription_pharmacy_hours_mon_to_fri).text.toString())
        // the pharmacy's name under its heading, not under a blank line
        val heading = details.findViewById<TextView>(R.id.add_prescription_pickup_location)
        assertEquals(details.getString(R.string.pharmacy_confirmation_pickup_location_text), heading.text.toString())
        assertTrue(heading.bottom <= details.findViewById<View>(R.id.add_prescription_prescription_store).top)

        // the review shows one submit button, "Submit request", and a tap on it sends the request; both are dragged up to
        dragUp(details)
        tap(details.findViewById(R.id.pharmacy_add_prescription_review_request_button))
        val review = start(shadowOf(details).nextStartedActivity)
        assertEquals(listOf("Submit request"), shownSubmitButtons(review).map { it.text.toString() })
        // the prescription's row reads what is asked for, then the medicine, its doctor and phone, with no blank line
        assertEquals(listOf(review.getString(R.string.pharmacy_add_prescription_step_four_call_my_doctor_txt), "Amoxicillin", "Jo Jones", "(513) 555-1234"),
            linesOf(review.findViewById<RecyclerView>(R.id.new_and_transfer_prescriptions_list).getChildAt(0)))
        // the pick-up time under its heading
        assertEquals(review.getString(R.string.pharmacy_promise_time),
            review.findViewById<TextView>(R.id.add_prescription_pharmacy_promise_time_head).text.toString())
        dragUp(review)
        tap(shownSubmitButtons(review).single())
        runService(review, AddPrescriptionIntentService::class.java)
        await { backEnd.addedPrescriptions().isNotEmpty() }
        assertEquals(listOf("P100", "RETAIL", "66000001"),
            listOf("patientNumber", "type", "facilityId").map { backEnd.addedPrescriptions().single().get(it).asString })
        await { shadowOf(review).peekNextStartedActivity()?.component?.className == OrderConfirmationActivity::class.java.name }
        // the confirmation scrolls down to its last button, which a finger then reaches and which goes on to the pharmacy
        val confirmed = start(shadowOf(review).nextStartedActivity)
        val back = confirmed.findViewById<View>(R.id.pharmacy_add_prescription_back_to_prescriptions_button)
        generateSequence(back.parent) { it.parent }.filterIsInstance<androidx.core.widget.NestedScrollView>().first().scrollTo(0, 10000)
        tap(back)
        assertEquals(com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity::class.java.name, shadowOf(confirmed).nextStartedActivity?.component?.className)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun anAccountHolderAddsADependentsPrescriptionByMailOrder() {
        backEnd.addPharmacyAccount("web-token", "ann@example.com", "Your first pet's name?", "Rover", "P100", "Ann", "Lee", "05/06/1980")
        backEnd.signInPharmacyPatient("P101", "Max", "Lee", "02/03/2015")
        backEnd.setPharmacyPatientProfile("P101", "02/03/2015", "CHILD", true)
        backEnd.addPharmacyPatientAddress("P101", "A1", "1 Main St", "Phoenix", "AZ", "85004")
        backEnd.addPharmacyPatientAddress("P101", "A2", "2 Oak Ave", "Tempe", "AZ", "85281")
        backEnd.addPharmacyPatientCard("P101", "C1", "VISA", "4242", "12", "2099")
        val home = signInFromPharmacyHome(openPharmacyHomeFromDrawer(), "web-token", "Rover")
        home.findViewById<View>(R.id.pharmacy_menu_transfer_or_add_prescription_id).performClick()
        val select = start(nextScreen(home))

        // the account's patients, the holder first, and how the prescriptions get to them
        val patients = select.findViewById<Spinner>(R.id.pharmacy_add_prescription_patient_filter)
        assertEquals(listOf("Ann Lee", "Max Lee"), (0 until patients.adapter.count).map { patients.adapter.getItem(it).toString() })
        patients.setSelection(1)
        val orderTypes = select.findViewById<Spinner>(R.id.pharmacy_add_prescription_patient_order_type_filter)
        assertEquals(select.getString(R.string.pharmacy_add_prescription_mail_order_text), orderTypes.adapter.getItem(2).toString())
        // the order type left at its prompt: the step says to choose one and stays
        val next = select.findViewById<View>(R.id.pharmacy_add_prescription_signed_in_next_button)
        next.performClick()
        assertEquals(select.getString(R.string.pharmacy_add_prescription_choose_order_type), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(select).nextStartedActivity)
        orderTypes.setSelection(2)
        next.performClick()

        val information = start(shadowOf(select).nextStartedActivity)
        val list = information.findViewById<ListView>(R.id.pharmacy_add_or_transfer_prescription_list)
        row(list).findViewById<View>(R.id.pharmacy_add_prescription_prescription_filter_frame_Layout).performClick()
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        options.performItemClick(options.adapter.getView(1, null, options), 1, 1)
        type(row(list), R.id.pharmacy_edit_text_add_prescription_medication_name, "Amoxicillin")
        type(row(list), R.id.pharmacy_edit_text_add_prescription_prescriber_name, "Jo Jones")
        type(row(list), R.id.pharmacy_edit_text_add_prescription_prescriber_phone_number, "(513) 555-1234")
        information.findViewById<View>(R.id.pharmacy_add_prescription_next_button_two).performClick()
        val pickUp = start(shadowOf(information).nextStartedActivity)
        assertEquals("Max Lee\nAmoxicillin (Jo Jones)",
            pickUp.findViewById<TextView>(R.id.pharmacy_pick_up_information_summary).text.toString())
        assertEquals(listOf("Mail order", "Mail order"), listOf((pickUp as androidx.appcompat.app.AppCompatActivity).supportActionBar?.title.toString(), pickUp.findViewById<TextView>(R.id.pharmacy_pick_up_information_title).text.toString()))

        // mail order: the patient's address and card, the first of each ticked on arrival and taken as they are:
        // "Review request" reaches the review, which is sent them and shows the first address
        val review = pickUp.findViewById<View>(R.id.pharmacy_add_prescription_pickup_info_next_button)
        val addresses = pickUp.findViewById<RecyclerView>(R.id.add_prescription_address_list)
        fun ticks() = (0..1).map { addresses.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<RadioButton>(R.id.pharmacy_shipping_address_selected) }
        val card = pickUp.findViewById<RecyclerView>(R.id.add_prescription_billing_list).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<RadioButton>(R.id.pharmacy_select_payment_card_button)
        assertEquals(listOf(true, false, true), ticks().map { it.isChecked } + card.isChecked)
        tap(review)
        assertEquals(ReviewRequestActivity::class.java.name, shadowOf(pickUp).peekNextStartedActivity()?.component?.className)
        val firstReview = start(shadowOf(pickUp).nextStartedActivity)
        val sent = firstReview.intent.getParcelableExtra<AddPrescriptionModel>("rx.add.prescription.model")!!
        assertEquals(listOf("A1", "C1"), listOf(sent.shippingAddressId, sent.cardId))
        assertEquals("1 Main St", linesOf(firstReview.findViewById<View>(R.id.pharmacy_add_prescription_edit_text_order_type).parent as View)[6])
        firstReview.onBackPressed()
        tap(ticks()[0])
        // the second address tapped: only its button is ticked, and it is the one sent
        tap(ticks()[1])
        assertEquals(listOf(false, true), ticks().map { it.isChecked })
        pickUp.findViewById<RecyclerView>(R.id.add_prescription_billing_list).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.pharmacy_select_payment_card_button).performClick()
        review.performClick()

        val reviewing = start(shadowOf(pickUp).nextStartedActivity)
        assertTrue(reviewing is ReviewRequestActivity)
        // one submit button, "Submit", below the review: scrolled to and tapped, it sends the request
        assertEquals(listOf("Submit"), shownSubmitButtons(reviewing).map { it.text.toString() })
        val submit = shownSubmitButtons(reviewing).single()
        submit.requestRectangleOnScreen(android.graphics.Rect(0, 0, submit.width, submit.height), true)
        tap(submit)
        runService(reviewing, AddPrescriptionIntentService::class.java)
        await { backEnd.addedPrescriptions().isNotEmpty() }
        val taken = backEnd.addedPrescriptions().single()
        assertEquals(listOf("P101", "MAIL_ORDER", "A2", "C1"),
            listOf("patientNumber", "type", "shippingAddressId", "cardId").map { taken.get(it).asString })
        assertEquals("Amoxicillin", taken.getAsJsonArray("prescriptions")[0].asJsonObject.get("medName").asString)
        // the confirmation reads as the review did: how and for whom, the prescription, then the address, with no blank
        // pick-up time or pharmacy lines, which mail order has none of
        await { shadowOf(reviewing).peekNextStartedActivity()?.component?.className == OrderConfirmationActivity::class.java.name }
        val confirmed = start(shadowOf(reviewing).nextStartedActivity)
        val reviewed = linesOf(reviewing.findViewById<View>(R.id.pharmacy_add_prescription_edit_text_order_type).parent as View)
        assertEquals(reviewed.take(7), linesOf(confirmed.findViewById<View>(R.id.pharmacy_add_prescription_order_type_name).parent as View).take(7))
        assertEquals("2 Oak Ave", reviewed[6])
    }

    @Test
    fun aPharmacyWhoseHoursAreUnknownStillShowsItsDetails() {
        val pharmacy = TaltelinStore(null, null, "66000001", null, 0.0, "Taltelin Camelback", "", false, null,
            "6025550100", Address(), null, null, null as Set<String>?, null, null, false, null, null, null, null, null, false)
        val details = start(PickUpInformationActivity.buildIntent(RuntimeEnvironment.getApplication(), AddPrescriptionModel(store = pharmacy))
            .putExtra(PickUpLocationSearchFragment.PROMISE_TIME_RECEIVED, true))
        assertEquals("Taltelin Camelback", details.findViewById<TextView>(R.id.add_prescription_prescription_store).text.toString())
    }

    /** Waits until the next service the app started, past its start's, is one of the class. */
    private fun awaitService(service: Class<*>) = await {
        val started = shadowOf(RuntimeEnvironment.getApplication())
        while (started.peekNextStartedService()?.component?.className == BootstrapFeaturesIntentService::class.java.name) started.nextStartedService
        started.peekNextStartedService()?.component?.className == service.name
    }

    /** The words [view] shows on the screen, top to bottom: each line that takes room, blank or not. */
    private fun linesOf(view: View): List<String> {
        fun lines(v: View): List<TextView> = when {
            v.visibility != View.VISIBLE -> emptyList()
            v is TextView -> listOf(v).filter { it.width > 0 && it.height > 0 }
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { lines(v.getChildAt(it)) }
            else -> emptyList()
        }
        val at = { v: View -> IntArray(2).also { v.getLocationOnScreen(it) }.let { it[1] * 10000 + it[0] } }
        return lines(view).sortedBy(at).map { it.text.toString() }
    }

    /** The review's submit buttons that show. */
    private fun shownSubmitButtons(review: Activity) =
        listOf(R.id.pharmacy_add_prescription_submit_request_button, R.id.pharmacy_add_prescription_submit_button)
            .mapNotNull { review.findViewById<TextView>(it) }.filter { it.isShown }

    /** The list's first row, laid out as the screen shows it. */
    private fun row(list: ListView): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.getChildAt(0)
    }

    private fun Activity.supportFragmentManager() = (this as androidx.fragment.app.FragmentActivity).supportFragmentManager

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    private fun type(row: View, id: Int, text: String) {
        row.findViewById<EditText>(id).setText(text)
    }
}
