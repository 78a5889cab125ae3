/*
 * Calls AutoRefillsIntentService under Robolectric against a BackEndStandIn server that is seeded
 * before each test with patient P100 and two filled prescriptions: 6001 with five refills and 6002
 * with none. The service answers by Message to a main-looper Handler that appends each message's
 * data to answers. ask starts the service on an intent and polls the looper until an answer
 * arrives or ten seconds pass. It then requires exactly one answer with no ERROR key. One test
 * lists and saves enrollments end to end; the other checks only how AutoRefillEnrollmentStateList
 * splits changed choices into on and off lists.
 */
package com.taltelin.mobile.pharmacy.refillsauto

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.domain.refills.PrescriptionRefill
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillEnrollmentStateList
import com.taltelin.mobile.pharmacy.domain.refillsauto.AutoRefillPrescriptionEnrollResponseMaster
import com.taltelin.mobile.pharmacy.service.`is`.AutoRefillsGetListIntentPackager
import com.taltelin.mobile.pharmacy.service.`is`.AutoRefillsIntentService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * Auto refill through the app's service and the pharmacy: the patient's prescriptions come with
 * their enrollment, the ones switched on screen are saved as on and off lists, and the pharmacy
 * refuses to enroll a prescription with no refills left.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AutoRefillsServiceTest {

    private lateinit var backEnd: BackEndStandIn
    /**
     * Filled by the handler and cleared at the start of each ask, so each call sees only its own
     * answers.
     */
    private val answers = mutableListOf<Bundle>()
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            answers.add(msg.data)
        }
    }

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        backEnd.signInPharmacyPatient("P100", "Ann", "Lee", "05/06/1980")
        backEnd.addPharmacyPrescription("P100", "6001", "Lisinopril 10 mg", "Jo", "Jones", "Daily", "2026-09-01", 5, "00001")
        backEnd.fillPharmacyPrescription("P100", "6001", "2026-10-01", "Picked Up", 3.0, 30, 30, null)
        // Zero refills left: this is the prescription the pharmacy refuses to enroll.
        backEnd.addPharmacyPrescription("P100", "6002", "Amoxicillin 500 mg", "Jo", "Jones", "Three a day", "2026-11-01", 0, "00001")
        backEnd.fillPharmacyPrescription("P100", "6002", "2026-11-01", "Picked Up", 10.0, 30, 10, null)
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun switchedOnPrescriptionsAreEnrolledUnlessNoRefillsAreLeft() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails the test when the answer lacks the list under this key.
        val refills = ask(AutoRefillsIntentService.buildGetAutoRefillsForAPatientIntent(app, handler, "P100"))
            .getParcelableArrayList<PrescriptionRefill>(AutoRefillsGetListIntentPackager.EXTRA_AUTO_REFILLS_FOR_A_PATIENT)!!
        // sorted by medication
        assertEquals(listOf("Amoxicillin 500 mg", "Lisinopril 10 mg"), refills.map { it.drugName })
        assertFalse(refills.any { it.enrolledForAutoRefill == "Y" })

        // Switches both prescriptions on, as if toggled on screen.
        refills.forEach { it.newEnrolledForAutoRefill = "Y" }
        val choices = AutoRefillEnrollmentStateList("P100").apply { buildOnOffList(refills) }
        // The on list follows the order of refills, where Amoxicillin (6002) sorts first.
        assertEquals(listOf("6002", "6001"), choices.onList)
        val saved = ask(AutoRefillsIntentService.buildSavePrescriptionEnrollmentStatesIntent(app, handler, choices))
            .getParcelable<AutoRefillPrescriptionEnrollResponseMaster>(AutoRefillsIntentService.EXTRA_AUTO_REFILLS_ENROLLMENT_RESPONSE_KEY)!!
        // The pharmacy splits one on request into updated and refused ids: 6001 has refills left,
        // 6002 has none.
        assertEquals(listOf("6001"), saved.onResponse.updated)
        assertEquals(listOf("6002"), saved.onResponse.refused)
        // nothing switched off, so nothing was sent for it
        assertNull(saved.offResponse)
        // Checks the server's own record, not just what the response reported.
        assertTrue(backEnd.isEnrolledInAutoRefill("P100", "6001"))
        assertFalse(backEnd.isEnrolledInAutoRefill("P100", "6002"))
    }

    @Test
    fun onlyChangedChoicesAreSaved() {
        // A refill goes on the on list only when its new choice is "Y" and the third constructor
        // argument is false. It goes on the off list only when the choice is "N" and the argument
        // is true.
        val on = PrescriptionRefill("1", "A", false).apply { newEnrolledForAutoRefill = "Y" }
        val off = PrescriptionRefill("2", "B", true).apply { newEnrolledForAutoRefill = "N" }
        // The choice matches the third argument, so this refill appears in neither list; neither
        // does the one below with no new choice set.
        val same = PrescriptionRefill("3", "C", true).apply { newEnrolledForAutoRefill = "Y" }
        val untouched = PrescriptionRefill("4", "D", false)
        val choices = AutoRefillEnrollmentStateList("P100").apply { buildOnOffList(listOf(on, off, same, untouched)) }
        assertEquals(listOf("1"), choices.onList)
        assertEquals(listOf("2"), choices.offList)
    }

    private fun ask(intent: Intent): Bundle {
        answers.clear()
        // The service replies from its own thread, so the loop below sleeps to let it run and
        // idles the main looper to deliver its message.
        Robolectric.buildService(AutoRefillsIntentService::class.java, intent).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() throws on zero answers, which is how a ten-second timeout shows up, and also on
        // more than one answer.
        assertFalse("the service answered an error", answers.single().containsKey("ERROR"))
        return answers.single()
    }
}
