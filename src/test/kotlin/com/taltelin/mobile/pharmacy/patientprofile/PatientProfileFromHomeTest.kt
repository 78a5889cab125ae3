package com.taltelin.mobile.pharmacy.patientprofile

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.await
import com.taltelin.mobile.pharmacy.nextScreen
import com.taltelin.mobile.pharmacy.openPharmacyHomeFromDrawer
import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileAddressesBillingActivity
import com.taltelin.mobile.pharmacy.patientprofile.contacts.PatientProfileContactsActivity
import com.taltelin.mobile.pharmacy.runService
import com.taltelin.mobile.pharmacy.service.`is`.PatientProfilesIntentService
import com.taltelin.mobile.pharmacy.signInFromPharmacyHome
import com.taltelin.mobile.pharmacy.startScreen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The signed-in account holder's patient profile, from the pharmacy home: their details and
 * allergies as the pharmacy holds them, their address, and how the pharmacy reaches them; email
 * notifications are refused without a valid address and kept once one is given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PatientProfileFromHomeTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        backEnd.addPharmacyAccount("web-token", "ann@example.com", "Your first pet's name?", "Rover", "P100", "Ann", "Lee")
        backEnd.setPharmacyPatientAllergies("P100", "Penicillin", "Latex")
        backEnd.addPharmacyPatientAddress("P100", "A1", "1 Main St", "Phoenix", "AZ", "85004")
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun theProfileShowsWhatThePharmacyHoldsAndKeepsTheNotificationEmail() {
        val home = openPharmacyHomeFromDrawer()
        val signedIn = signInFromPharmacyHome(home, "web-token", "Rover")
        signedIn.findViewById<View>(R.id.pharmacy_menu_patientprofile_id).performClick()
        val profile = startScreen(nextScreen(signedIn))
        assertEquals("Ann Lee", profile.findViewById<TextView>(R.id.patient_name).text.toString())
        assertEquals("Primary", profile.findViewById<TextView>(R.id.pharmacy_profile_gender).text.toString())
        assertEquals("2 allergies", profile.findViewById<TextView>(R.id.pharmacy_profile_multiple_allergies_text_id).text.toString())

        profile.findViewById<View>(R.id.address_section).performClick()
        val addresses = startScreen(nextScreen(profile))
        assertTrue(addresses is PatientProfileAddressesBillingActivity)
        val rows = addresses.findViewById<RecyclerView>(R.id.allItemsId)
        await { rows.adapter?.itemCount == 1 }
        assertEquals("1 Main St", rows.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(R.id.addressLine1Id).text.toString())

        profile.findViewById<View>(R.id.contacts_section).performClick()
        val contacts = startScreen(nextScreen(profile))
        assertTrue(contacts is PatientProfileContactsActivity)
        contacts.findViewById<EditText>(R.id.emailId).setText("ann@")
        contacts.findViewById<CompoundButton>(R.id.emailSwitchId).isChecked = true
        contacts.findViewById<View>(R.id.saveButton).performClick()
        // no valid address: nothing is saved
        assertFalse(backEnd.pharmacyPatientProfile("P100").getAsJsonObject("notificationSettings").get("notifyByEmail").asBoolean)

        contacts.findViewById<EditText>(R.id.emailId).setText("ann@example.com")
        contacts.findViewById<CompoundButton>(R.id.emailSwitchId).isChecked = true
        contacts.findViewById<View>(R.id.saveButton).performClick()
        runService(contacts, PatientProfilesIntentService::class.java)
        await { backEnd.pharmacyPatientProfile("P100").getAsJsonObject("notificationSettings").get("notifyByEmail").asBoolean }
        assertEquals("ann@example.com",
            backEnd.pharmacyPatientProfile("P100").getAsJsonObject("notificationSettings").get("email").asString)
    }
}
