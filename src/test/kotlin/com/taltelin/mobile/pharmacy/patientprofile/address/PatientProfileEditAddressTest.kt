/*
 * Edits a saved address's zip code on the edit-address screen and checks that the change reaches
 * the back end. The back end and the local repo start with the same address A1, whose zip "4520"
 * has only four digits. Save stays disabled for that zip and becomes enabled for "45202". Clicking
 * it starts the patient-profile service, which the test runs by hand, then polls until the screen
 * closes. Finally the back end's first address is read for the new zip and a country of "US".
 */
package com.taltelin.mobile.pharmacy.patientprofile.address

import android.os.Looper
import android.widget.EditText
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.nextStartedServiceAfterBootstrap
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddress
import com.taltelin.mobile.pharmacy.domain.patient.PPSRXAddressDetails
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.service.`is`.PatientProfilesIntentService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in patient fixes the zip code of their address and saves it to the pharmacy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PatientProfileEditAddressTest {

    /**
     * Replaced before each test and stopped after it, together with the base URL property.
     */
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
    fun savingAnEditedAddressSendsItToThePharmacy() {
        // The back end holds address A1 with zip "4520"; the local profile built below mirrors it,
        // so the screen and the back end start in agreement.
        backEnd.signInPharmacyPatient("P100", "Ann", "Lee", "05/06/1980")
        backEnd.setPharmacyPatientProfile("P100", "05/06/1980", "SELF", false)
        backEnd.addPharmacyPatientAddress("P100", "A1", "1014 Vine St", "Cincinnati", "OH", "4520")
        val app = RuntimeEnvironment.getApplication()
        val repo = PharmacyUserUtil.getPharmacyUserRepo((app as TaltelinContextProvider).taltelinContext)
        // The repo is given a signed-in status and the same profile, since the screen works from
        // local data rather than fetching it.
        repo.setPreferenceUserPharmacySignInStatus(true)
        val profile = PatientProfile().apply {
            patientNumber = "P100"
            getAddresses().add(PPSRXAddress().apply {
                addressId = "A1"
                addressDetails = PPSRXAddressDetails().apply {
                    addressLine1 = "1014 Vine St"; city = "Cincinnati"; state = "OH"; zipCode = "4520"
                }
            })
        }
        repo.setPatientProfiles(listOf(profile))

        val controller = Robolectric.buildActivity(PatientProfileEditAddressActivity::class.java,
            PatientProfileEditAddressActivity.buildIntent(app, 0, profile))
        // The theme goes on before setup, so the inflated layout gets it.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val screen = controller.setup().get()
        val save = screen.findViewById<android.view.View>(R.id.saveButton)
        // Re-entering the four-digit "4520" leaves Save disabled, while the five-digit "45202"
        // enables it. Enablement therefore follows the zip text as it changes.
        screen.findViewById<EditText>(R.id.zip).setText("4520")
        assertFalse(save.isEnabled)
        screen.findViewById<EditText>(R.id.zip).setText("45202")
        assertTrue(save.isEnabled)
        save.performClick()

        // Robolectric only records the service the click started; the test takes that intent,
        // checks it names PatientProfilesIntentService and runs it itself.
        val intent = nextStartedServiceAfterBootstrap(screen.application)
        assertEquals(PatientProfilesIntentService::class.java.name, intent.component!!.className)
        Robolectric.buildService(PatientProfilesIntentService::class.java, intent).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        // Idles the main looper every 20 ms until the activity is finishing or 10 000 ms pass. A
        // timeout surfaces in the isFinishing assertion that follows.
        while (!screen.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(screen.isFinishing)
        // Reads the first address the back end now holds for P100.
        val held = backEnd.pharmacyPatientProfile("P100").getAsJsonArray("addresses")[0].asJsonObject
        assertEquals("45202", held.getAsJsonObject("addressDetails").get("zipCode").asString)
        // "US" is expected although the test never set a country, so the save path supplies it.
        assertEquals("US", held.getAsJsonObject("addressDetails").get("country").asString)
    }
}
