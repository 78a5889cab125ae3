/*
 * Seeds the pharmacy user repo directly with a signed-in state and one profile holding two cards,
 * with no back end involved. It then opens the addresses and billing activity in billing mode and
 * reads the rendered RecyclerView rows. The checks cover each row's heading, card suffix and
 * expiration text.
 */
package com.taltelin.mobile.pharmacy.patientprofile.address

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.pharmacy.domain.patient.BillingInfo
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A signed-in patient's billing list shows each card by its nickname, or by its kind without one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PatientProfileBillingListTest {

    @Test
    fun theCardsShowByNicknameOrByKind() {
        val app = RuntimeEnvironment.getApplication()
        // The cast relies on the configured MyApplication providing a TaltelinContext; the repo
        // obtained from it is what the screen reads.
        val repo = PharmacyUserUtil.getPharmacyUserRepo((app as TaltelinContextProvider).taltelinContext)
        repo.setPreferenceUserPharmacySignInStatus(true)
        repo.setPatientProfiles(listOf(PatientProfile().apply {
            patientNumber = "P100"
            // The first card has no nickname, so its row is expected to show "Visa" derived from
            // cardType "VISA". The second card's nickname "Work card" is shown instead of "AMEX".
            getBillingInfos().add(BillingInfo().apply {
                cardType = "VISA"; lastFourDigits = "1111"; expirationMonth = "4"; expirationYear = "2031"
            })
            getBillingInfos().add(BillingInfo().apply {
                cardType = "AMEX"; nickname = "Work card"; lastFourDigits = "0005"; expirationMonth = "12"; expirationYear = "2030"
            })
        }))
        // Marks the only profile, at index 0, as the one in use before the screen is built.
        repo.setPatientProfileIndexBeingUsed(0)

        val intent = PatientProfileAddressesBillingActivity.buildIntent(app)
            .putExtra(PatientProfileAddressesBillingFragment.EXTRA_SCREEN_TYPE, PatientProfileAddressesBillingFragment.SCREEN_TYPE_BILLING)
        val controller = Robolectric.buildActivity(PatientProfileAddressesBillingActivity::class.java, intent)
        // The theme is set before setup, because setup runs onCreate and inflates the layout with
        // whatever theme is current.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val screen = controller.setup().get()

        val list = screen.findViewById<RecyclerView>(R.id.allItemsId)
        assertEquals(2, list.childCount)
        assertEquals("Visa", list.getChildAt(0).findViewById<TextView>(R.id.nicknameId).text.toString())
        assertEquals("Ending in 1111", list.getChildAt(0).findViewById<TextView>(R.id.creditCardSuffixId).text.toString())
        assertEquals("Work card", list.getChildAt(1).findViewById<TextView>(R.id.nicknameId).text.toString())
        // Month "12" and year "2030" are expected to render as "12/30", month then the year's last
        // two digits. endsWith allows for label text before it.
        assertTrue(list.getChildAt(1).findViewById<TextView>(R.id.creditCardExpirationDateId).text.endsWith(" 12/30"))
    }
}
