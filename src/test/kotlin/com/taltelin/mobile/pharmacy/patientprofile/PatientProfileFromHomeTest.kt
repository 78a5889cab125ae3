/*
 * Walks from the pharmacy home into the patient profile under Robolectric. It signs in through
 * shared pharmacy test helpers against a BackEndStandIn that startBackEnd seeds with one account
 * for patient P100, two allergies and one address. Screens open by click or tap: nextScreen takes
 * the intent the tap started and startScreen builds it. Whenever a screen saves, runService runs
 * the queued PatientProfilesIntentService and await polls until the back end's stored profile
 * shows the change. Assertions read both the views and backEnd.pharmacyPatientProfile, so what is
 * checked is what the back end kept, not only what the screen displays.
 */
package com.taltelin.mobile.pharmacy.patientprofile

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.scanCode
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.pharmacy.await
import com.taltelin.mobile.pharmacy.nextScreen
import com.taltelin.mobile.pharmacy.openPharmacyHomeFromDrawer
import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileAddressesBillingActivity
import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileEditAddressActivity
import com.taltelin.mobile.pharmacy.patientprofile.contacts.PatientProfileContactsActivity
import com.taltelin.mobile.pharmacy.runService
import com.taltelin.mobile.pharmacy.service.`is`.PatientProfilesIntentService
import com.taltelin.mobile.pharmacy.signInFromPharmacyHome
import com.taltelin.mobile.pharmacy.startScreen
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The signed-in account holder's patient profile, from the pharmacy home: their details and
 * allergies as the pharmacy holds them, their address, and how the pharmacy reaches them; email
 * notifications are refused without a valid address and kept once one is given. The shopper's
 * card is read by the camera into the profile (a product's short code is no card number) and kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PatientProfileFromHomeTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        // The token and security answer seeded here are the ones every test passes to
        // signInFromPharmacyHome.
        backEnd.addPharmacyAccount("web-token", "ann@example.com", "Your first pet's name?", "Rover", "P100", "Ann", "Lee", "05/06/1980")
        // Two allergies: the profile shows them as a count, and Latex becomes the second row of
        // the allergies list.
        backEnd.setPharmacyPatientAllergies("P100", "Penicillin", "Latex")
        // The single address, A1, is the one row of the address list in each test that opens it.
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
        // The two seeded allergies give the text 2 allergies.
        assertEquals("2 allergies", profile.findViewById<TextView>(R.id.pharmacy_profile_multiple_allergies_text_id).text.toString())

        profile.findViewById<View>(R.id.address_section).performClick()
        val addresses = startScreen(nextScreen(profile))
        assertTrue(addresses is PatientProfileAddressesBillingActivity)
        val rows = addresses.findViewById<RecyclerView>(R.id.allItemsId)
        // The address list fills only after its request is answered, so await polls for its single
        // row.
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
        // The valid save queues the profiles service, which runs here.
        runService(contacts, PatientProfilesIntentService::class.java)
        // await polls until the back end records the switch as on.
        await { backEnd.pharmacyPatientProfile("P100").getAsJsonObject("notificationSettings").get("notifyByEmail").asBoolean }
        assertEquals("ann@example.com",
            backEnd.pharmacyPatientProfile("P100").getAsJsonObject("notificationSettings").get("email").asString)
    }

    /**
     * The fixed screen size gives views real bounds for the taps and for reading their texts in
     * order.
     */
    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theAllergiesAndAnAddressOpenByFinger() {
        val signedIn = signInFromPharmacyHome(openPharmacyHomeFromDrawer(), "web-token", "Rover")
        signedIn.findViewById<View>(R.id.pharmacy_menu_patientprofile_id).performClick()
        val profile = startScreen(nextScreen(signedIn))
        // the count of allergies, then the link that opens them, in words
        assertEquals(listOf("2 allergies", "View all"), shownTexts(profile.findViewById(R.id.pharmacy_profile_multiple_allergies_layout_id)))
        // the allergies list shows them, without a "No data to display" under them
        tap(profile.findViewById(R.id.pharmacy_profile_multiple_allergies_link_id))
        val allergies = startScreen(nextScreen(profile)).findViewById<ListView>(android.R.id.list)
        // Child 1 is the second seeded allergy, so the rows keep the seeded order.
        assertEquals("Latex", allergies.getChildAt(1).findViewById<TextView>(R.id.allergyNameId).text.toString())
        // The empty-list message is in the layout but must not be shown while allergies are
        // listed.
        assertFalse(allergies.rootView.findViewById<View>(R.id.textViewNoRefillsMessage).isShown)

        tap(profile.findViewById(R.id.address_section))
        val addresses = startScreen(nextScreen(profile))
        val rows = addresses.findViewById<RecyclerView>(R.id.allItemsId)
        await { rows.adapter?.itemCount == 1 }
        // a finger on the address's words opens its editor
        tap(rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.addressLine1Id))
        val editor = nextScreen(addresses)
        assertEquals(PatientProfileEditAddressActivity::class.java.name, editor.component!!.className)

        // the state, chosen by finger from its drop-down, reads under the city, and Save stands below the fields it saves;
        // each field reads its name before it, and Save stays off until something is changed
        val edit = startScreen(editor)
        // Save starts disabled while nothing has changed.
        assertFalse(edit.findViewById<View>(R.id.saveButton).isEnabled)
        // The first field's parent holds the whole form, Save included, so its texts are read in
        // layout order.
        val form = edit.findViewById<View>(R.id.address1).parent as View
        tap(edit.findViewById<View>(R.id.stateOrProvince).findViewById(com.taltelin.design.R.id.spinner_entry))
        // The drop-down opens as a popup window whose content is the list of states.
        val states = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        // Picks the row whose only shown text is AK; first throws if no row matches.
        tap((0 until states.childCount).map { states.getChildAt(it) }.first { shownTexts(it) == listOf("AK") })
        await { shownTexts(form).contains("AK") }
        // The empty string is the blank optional second line, and State is followed by the chosen
        // AK.
        assertEquals(listOf("Street address", "1 Main St", "Apt, suite or unit (optional)", "", "City", "Phoenix",
            "State", "AK", "ZIP code", "85004", "Save"), shownTexts(form))
        tap(edit.findViewById(R.id.saveButton))
        runService(edit, PatientProfilesIntentService::class.java)
        // Waits until the editor is finishing after the save.
        await { edit.isFinishing }
        // the pharmacy keeps it as the patient's address, so profiles loaded later show it
        assertEquals("AK", backEnd.pharmacyPatientProfile("P100").getAsJsonArray("addresses")[0].asJsonObject
            .getAsJsonObject("addressDetails").get("state").asString)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun theShoppersCardIsScannedIntoTheProfileAndKept() {
        val app = RuntimeEnvironment.getApplication()
        // The camera feature and permission are granted up front, so tapping the scan icon starts
        // the scanner for a result, as scanCard expects.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val signedIn = signInFromPharmacyHome(openPharmacyHomeFromDrawer(), "web-token", "Rover")
        signedIn.findViewById<View>(R.id.pharmacy_menu_patientprofile_id).performClick()
        val profile = startScreen(nextScreen(signedIn))
        val card = profile.findViewById<KdsGenericInput>(R.id.pharmacy_profile_shopper_card_id)
        val save = profile.findViewById<View>(R.id.pharmacy_profile_save_button)
        // Save, which keeps the card, reads after the card's heading, field and note
        val texts = shownTexts(save.parent as View)
        // Save must directly follow the note text; the texts form the failure message.
        assertEquals(texts.toString(), texts.indexOf("Add your shopper's card to your pharmacy profile.") + 1, texts.indexOf("Save"))

        // A UPC-E code is shown in the field but leaves Save disabled.
        scanCard(profile, Barcode("01234565", Barcode.Symbology.UpcE))
        assertEquals("01234565", card.text.toString())
        assertFalse(save.isEnabled)

        // A Code128 number is taken as the card number.
        scanCard(profile, Barcode("490000123456", Barcode.Symbology.Code128))
        assertEquals("490000123456", card.text.toString())
        // the shopper scrolls the profile down to Save
        generateSequence(save.parent) { it.parent }.filterIsInstance<ScrollView>().first().scrollTo(0, save.top)
        tap(save)
        runService(profile, PatientProfilesIntentService::class.java)
        // Polls until the stored profile has a loyaltyCardNumber field.
        await { backEnd.pharmacyPatientProfile("P100").has("loyaltyCardNumber") }
        assertEquals("490000123456", backEnd.pharmacyPatientProfile("P100").get("loyaltyCardNumber").asString)
    }

    /** Taps the card field's scan icon; the scanner it opens reads the code and answers the profile. */
    private fun scanCard(profile: Activity, code: Barcode) {
        profile.findViewById<View>(R.id.pharmacy_profile_shopper_card_scanner_id).performClick()
        // The scan icon starts the scanner for a result; the recorded request keeps its intent and
        // request code.
        val request = shadowOf(profile).nextStartedActivityForResult
        val scanner = startScreen(request.intent) as SplitWindowCaptureActivity
        scanCode(scanner, code.value, code.symbology)
        // The scanner finishes itself once the code is read.
        assertTrue(scanner.isFinishing)
        // Delivers the scanner's result code and intent back to the profile, matched by the
        // request's intent, as happens when a started activity returns.
        shadowOf(profile).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }
}
