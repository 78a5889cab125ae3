/*
 * Checks that a pharmacy used for a signed-in patient's earlier request comes back later as that
 * patient's recent pharmacy. The test marks the user as signed in through the pharmacy user repo,
 * sends the earlier request through the add-prescription service and waits for its result code. It
 * then opens the prescription information activity, runs the fetch service that activity starts,
 * and waits for the fragment's model to fill recentStores. The returned list is compared with the
 * expected pharmacy's legal name and city.
 */
package com.taltelin.mobile.pharmacy.addprescription

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.os.ResultReceiver
import androidx.fragment.app.FragmentActivity
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.nextStartedServiceAfterBootstrap
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetail
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionDetailAction
import com.taltelin.mobile.pharmacy.domain.addprescription.AddPrescriptionModel
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.service.AddPrescriptionIntentService
import com.taltelin.mobile.pharmacy.service.`is`.PatientRecentPharmaciesIntentService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A patient signed in to the pharmacy: once a prescription was added at a pharmacy, the
 * prescription information step of the next request knows it as the patient's recent pharmacy
 * (the app names the pharmacy by its division and store number).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class RecentPharmaciesTest {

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
    fun thePharmacyOfTheLastRequestIsTheSignedInPatientsRecentOne() {
        val app = RuntimeEnvironment.getApplication()
        // The test signs the user in to the pharmacy; nobody is signed in otherwise.
        val repo = PharmacyUserUtil.getPharmacyUserRepo((app as TaltelinContextProvider).taltelinContext)
        // The sign-in flag and a profile with the same patient number as both models are set
        // together, so the request and the later fetch belong to the same patient.
        repo.preferenceUserPharmacySignInStatus = true
        repo.patientProfiles = listOf(PatientProfile().apply { patientNumber = "P100"; firstName = "Ann" })

        // The facility of this earlier request is the one the later fetch is expected to return as
        // the recent pharmacy.
        val earlier = AddPrescriptionModel(patientNumber = "P100", facilityId = "66000002", prescriptions = arrayListOf(
            AddPrescriptionDetail(action = AddPrescriptionDetailAction.NEWPRESCRIPTION, newMedName = "Amoxicillin", prescriberName = "Dr. Jones")))
        // Here -1 means no result yet, and waitFor below polls until the receiver replaces it.
        var sent = -1
        // With a null handler, onReceiveResult runs on whichever thread sends the result, so sent
        // is written outside the main looper.
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                sent = resultCode
            }
        }
        val send = AddPrescriptionIntentService.buildAnonymousAddPrescriptionIntent(app, receiver, earlier.toAddPrescriptionRequest())
        // startCommand hands the intent to the service. Its work then runs apart from the test,
        // which is why the result code is polled for.
        Robolectric.buildService(AddPrescriptionIntentService::class.java, send).create().startCommand(0, 1)
        waitFor { sent != -1 }
        // The rest of the test relies on this request having succeeded; any other code stops it
        // here.
        assertEquals(AddPrescriptionIntentService.RESULT_CODE_SUCCESS_ADD_PRESCRIPTION_RX, sent)

        val controller = Robolectric.buildActivity(PrescriptionInformationActivity::class.java,
            PrescriptionInformationActivity.buildIntent(app, AddPrescriptionModel(patientNumber = "P100")))
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val information: Activity = controller.setup().get()
        // Setting up the activity starts the recent-pharmacies fetch, expected as the first
        // service after the bootstrap one.
        val fetch = nextStartedServiceAfterBootstrap(app)
        assertEquals(PatientRecentPharmaciesIntentService::class.java.name, fetch.component!!.className)
        Robolectric.buildService(PatientRecentPharmaciesIntentService::class.java, fetch).create().startCommand(0, 1)

        // The cast fails if no fragment carries the "Primary" tag, so the test depends on the
        // activity using that tag.
        val fragment = (information as FragmentActivity).supportFragmentManager.findFragmentByTag("Primary") as PrescriptionInformationFragment
        // recentStores stays null until the fetch's answer reaches the fragment.
        waitFor { fragment.model.recentStores != null }
        val recent = fragment.model.recentStores!!.items
        // Exactly one recent pharmacy is expected, not a list holding duplicates or other stores.
        assertEquals(listOf("Taltelin Roosevelt"), recent.map { it.legalName })
        assertEquals("Phoenix", recent[0].address.city)
    }

    /**
     * Polls for up to ten seconds, idling the main looper each 20 ms pass. It never fails on
     * timeout, so the assertion after each call reports a missing result.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
