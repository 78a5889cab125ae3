/*
 * Builds the patient profile screen directly with Robolectric after storing one signed-in profile
 * in the pharmacy user repo and selecting it. It clicks the address section and checks the
 * recorded intent without starting the next screen. No back end is started, so only the intent's
 * target and its screen-type extra are asserted.
 */
package com.taltelin.mobile.pharmacy.patientprofile

import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileAddressesBillingActivity
import com.taltelin.mobile.pharmacy.patientprofile.address.PatientProfileAddressesBillingFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A signed-in patient's profile opens the list of their addresses from its address section. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PatientProfileActivityTest {

    @Test
    fun theAddressSectionOpensThePatientsAddresses() {
        val app = RuntimeEnvironment.getApplication()
        val repo = PharmacyUserUtil.getPharmacyUserRepo((app as TaltelinContextProvider).taltelinContext)
        repo.setPreferenceUserPharmacySignInStatus(true)
        repo.setPatientProfiles(listOf(PatientProfile().apply {
            patientNumber = "P100"; firstName = "Ann"; lastName = "Lee"; dateOfBirth = "05/06/1980"; relationshipType = "SELF"
        }))
        // Index 0 selects the only stored profile as the one the screen uses.
        repo.setPatientProfileIndexBeingUsed(0)

        val controller = Robolectric.buildActivity(PatientProfileActivity::class.java, PatientProfileActivity.buildPatientProfileIntent(app))
        // The theme must be set before setup, which runs onCreate and inflates the layout.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val profile = controller.setup().get()
        profile.findViewById<android.view.View>(R.id.address_section).performClick()

        val next = shadowOf(profile).nextStartedActivity
        assertEquals(PatientProfileAddressesBillingActivity::class.java.name, next.component!!.className)
        // -1 as the default makes a missing extra fail rather than match.
        assertEquals(PatientProfileAddressesBillingFragment.SCREEN_TYPE_ADDRESSES,
            next.getIntExtra(PatientProfileAddressesBillingFragment.EXTRA_SCREEN_TYPE, -1))
    }
}
