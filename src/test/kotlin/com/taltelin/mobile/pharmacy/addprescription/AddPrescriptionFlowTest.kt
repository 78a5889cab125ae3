package com.taltelin.mobile.pharmacy.addprescription

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.pharmacy.newhome.ui.PharmacyMenuActivity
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
 * Adding a prescription without a pharmacy sign-in, from the drawer's pharmacy menu: the shopper
 * enters their details as a guest patient, and the prescription information step then opens with
 * them.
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
    fun aGuestEntersTheirDetailsAndMovesOnToThePrescriptions() {
        val home = start(HomeActivity.buildHomeActivityIntent(RuntimeEnvironment.getApplication()))
        (home as HomeActivity).openNavigationDrawer()
        home.window.decorView.findViewWithTag<View>("PHARMACY").performClick()
        val menu = start(shadowOf(home).nextStartedActivity)
        assertTrue(menu is PharmacyMenuActivity)
        menu.findViewById<View>(R.id.pharmacy_menu_transfer_or_add_prescription_id).performClick()
        val activity = start(shadowOf(menu).nextStartedActivity)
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

        // The prescription information step opens on one empty prescription of the guest's.
        val information = start(next)
        assertTrue(information.findViewById<View>(R.id.pharmacy_add_or_transfer_prescription_list) != null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }

    private fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }
}
