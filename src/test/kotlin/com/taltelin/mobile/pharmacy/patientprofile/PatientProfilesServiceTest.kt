/*
 * Runs the patient-profile intent service against a local back end, fetching a signed-in user's
 * profiles and saving notification settings. The back end is started fresh for each test, and its
 * base URL is put in a system property so the app talks to it. Each request goes through ask,
 * which starts the service with an intent carrying the shared handler. It then idles the main
 * looper until the handler has collected the reply Bundle. Replies are checked for an "ERROR"
 * string, and saved settings are checked by reading the profile back from the back end.
 */
package com.taltelin.mobile.pharmacy.patientprofile

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.pharmacy.domain.PhoneNumber
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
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

/**
 * The signed-in pharmacy user's patients through the app's profile service: the account holder
 * comes first, and notification settings are saved, except email notifications without an email
 * address, which the pharmacy refuses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PatientProfilesServiceTest {

    /**
     * Set in startBackEnd before every test and stopped in stopBackEnd, so no test sees another's
     * patients or gateway state.
     */
    private lateinit var backEnd: BackEndStandIn
    /**
     * Every Bundle the service sends to the handler. ask clears it before each request and
     * requires exactly one entry afterwards.
     */
    private val answers = mutableListOf<Bundle>()
    /**
     * Bound to the main looper, so messages reach handleMessage only when ask idles that looper,
     * and answers is filled on the test thread.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            answers.add(msg.data)
        }
    }

    /**
     * Sets the base URL property from the freshly started back end before any intent is built in
     * the test.
     */
    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    /**
     * Clears the property before stopping the back end, so no later code is left pointing at a
     * stopped server.
     */
    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    @Test
    fun theAccountHolderComesFirstAndSettingsAreSaved() {
        // The patients are signed in as Zed, Ann, Bob, yet Ann, Bob, Zed is expected back. The
        // order therefore comes from the service or back end, not from insertion order. Only P100
        // (SELF) gets true as the last argument, and mailOrder is expected true on the first
        // profile.
        backEnd.signInPharmacyPatient("P101", "Zed", "Lee", "02/03/2015")
        backEnd.setPharmacyPatientProfile("P101", "02/03/2015", "CHILD", false)
        backEnd.signInPharmacyPatient("P100", "Ann", "Lee", "05/06/1980")
        backEnd.setPharmacyPatientProfile("P100", "05/06/1980", "SELF", true)
        backEnd.signInPharmacyPatient("P102", "Bob", "Lee", "07/08/2012")
        backEnd.setPharmacyPatientProfile("P102", "07/08/2012", "CHILD", false)
        val app = RuntimeEnvironment.getApplication()

        // The !! makes the test fail at once if the reply lacks the profile list, as an error
        // reply would.
        val profiles = ask(PatientProfilesIntentService.buildGetPatientProfilesIntent(app, handler))
            .getParcelableArrayList<PatientProfile>(PatientProfilesIntentService.EXTRA_PHARMACY_PATIENT_PROFILE_DATA)!!
        assertEquals(listOf("Ann", "Bob", "Zed"), profiles.map { it.firstName })
        assertTrue(profiles[0].mailOrder)
        assertEquals("05/06/1980", profiles[0].dateOfBirth)

        // Email notifications are switched on while no email is set, which is the case the
        // pharmacy refuses.
        val settings = NotificationSettings("P100").apply {
            isNotifyByEmail = true
            mobilePhone = PhoneNumber("(602) 555-0101")
            phoneNotification = "TEXT"
        }
        // The refusal shows up as an "ERROR" string in the reply, and notifyByEmail stays false at
        // the back end, so nothing was stored.
        val refused = ask(PatientProfilesIntentService.buildSaveNotificationSettingsIntent(app, handler, settings))
        assertTrue(refused.getString("ERROR")!!.contains("An email address is needed"))
        assertFalse(backEnd.pharmacyPatientProfile("P100").getAsJsonObject("notificationSettings").get("notifyByEmail").asBoolean)

        // The same settings object is reused with only the email added, so the second save differs
        // from the refused one in that field alone.
        settings.email = "ann@example.com"
        val saved = ask(PatientProfilesIntentService.buildSaveNotificationSettingsIntent(app, handler, settings))
        assertFalse(saved.containsKey("ERROR"))
        val held = backEnd.pharmacyPatientProfile("P100").getAsJsonObject("notificationSettings")
        assertEquals("ann@example.com", held.get("email").asString)
        // The entered "(602) 555-0101" is held as phoneNumber "5550101": the area code is split
        // off and the dash dropped.
        assertEquals("5550101", held.getAsJsonObject("mobilePhone").get("phoneNumber").asString)
    }

    /**
     * With the profiles gateway taken down, the fetch yields a reply whose only checked content is
     * an "ERROR" key.
     */
    @Test
    fun aGatewayErrorPageAnswersAnError() {
        backEnd.signInPharmacyPatient("P100", "Ann", "Lee", "05/06/1980")
        backEnd.takeDownPharmacyProfilesGateway()
        val app = RuntimeEnvironment.getApplication()

        val answer = ask(PatientProfilesIntentService.buildGetPatientProfilesIntent(app, handler))
        assertTrue(answer.containsKey("ERROR"))
    }

    /**
     * Starts the service by hand with flags 0 and start id 1, because Robolectric records started
     * services without running them. It then polls every 20 ms for up to 10 000 ms, idling the
     * main looper each time so the handler's messages are delivered.
     */
    private fun ask(intent: Intent): Bundle {
        answers.clear()
        Robolectric.buildService(PatientProfilesIntentService::class.java, intent).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // single() throws if no reply arrived before the deadline or if more than one did.
        return answers.single()
    }
}
