package com.taltelin.mobile.pharmacy.addprescription

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Spinner
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.nextScreen
import com.taltelin.mobile.pharmacy.openPharmacyHomeFromDrawer
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel
import com.taltelin.mobile.pharmacy.domain.addprescription.RelationType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * Adding a prescription without a pharmacy sign-in, from the drawer's pharmacy home: the shopper
 * enters their details as a guest patient and a new prescription with its doctor's phone (a too
 * short one refused, a whole one kept as typed and formatted), then goes on to choose the pharmacy.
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
        assertTrue(searching.supportFragmentManager().findFragmentByTag("Primary") is PickUpLocationSearchFragment)
    }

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
