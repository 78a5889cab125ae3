package com.taltelin.mobile.pharmacy.patientprofile.contacts

import android.app.Activity
import android.os.Looper
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.nextStartedServiceAfterBootstrap
import com.taltelin.mobile.pharmacy.domain.PhoneNumber
import com.taltelin.mobile.pharmacy.domain.patient.NotificationSettings
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.service.`is`.PatientProfilesIntentService
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.esbg.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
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
 * A signed-in patient changes how the pharmacy reaches them: they add an email address, switch
 * email notifications on and choose "Text my mobile phone" from the phone choice's drop-down, save,
 * and the pharmacy holds the new settings; the screen then reloads the patient's profile and closes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, qualifiers = "w360dp-h740dp")
class PatientProfileContactsTest {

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
    fun addingAnEmailForNotificationsSavesIt() {
        val screen = openForAnnLee { mobilePhone = PhoneNumber("6025550101") }
        assertEquals("(602)555-0101", screen.findViewById<EditText>(R.id.mobileNumberId).text.toString())
        // each field reads its name before it, and Save comes after the phone notification choice
        assertEquals(listOf("Email", "", "Email me", "Home phone", "", "Mobile phone", "(602)555-0101", "No phone notifications", "Save"),
            shownTexts(screen.findViewById<android.view.View>(R.id.saveButton).parent as android.view.View))

        screen.findViewById<EditText>(R.id.emailId).setText("ann@example.com")
        screen.findViewById<CompoundButton>(R.id.emailSwitchId).apply { isEnabled = true; isChecked = true }
        // the phone choice, tapped on its words, opens its drop-down; "Text my mobile phone" is tapped there
        val phoneChoice = screen.findViewById<Spinner>(com.taltelin.design.R.id.spinner_entry)
        tap(phoneChoice.selectedView)
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
        assertEquals(listOf("Text my mobile phone", "Call my mobile phone", "Call my home phone", "No phone notifications"), shownTexts(options))
        tap(options.getChildAt(0))
        waitFor { shownTexts(phoneChoice) == listOf("Text my mobile phone") }
        assertEquals(listOf("Text my mobile phone"), shownTexts(phoneChoice))
        tap(screen.findViewById(R.id.saveButton))

        run(screen)
        val held = backEnd.pharmacyPatientProfile("P100").getAsJsonObject("notificationSettings")
        assertEquals("ann@example.com", held.get("email").asString)
        assertTrue(held.get("notifyByEmail").asBoolean)
        assertEquals("textToMobileNotifications", held.get("phoneNotification").asString)

        // the saved settings are followed by a reload of the profiles, and the screen closes
        run(screen)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aFirstMobileNumberIsSaved() {
        val screen = openForAnnLee { }

        // the patient had no phone on file and enters their mobile number alone
        screen.findViewById<EditText>(R.id.mobileNumberId).setText("(602)555-0101")
        tap(screen.findViewById(R.id.saveButton))

        run(screen)
        val held = backEnd.pharmacyPatientProfile("P100").getAsJsonObject("notificationSettings").getAsJsonObject("mobilePhone")
        assertEquals("602", held.get("areaCode").asString)
        assertEquals("5550101", held.get("phoneNumber").asString)
    }

    /** Signs patient P100, Ann Lee, in at the back end and in the app with [settings] on file, and opens her contacts. */
    private fun openForAnnLee(settings: NotificationSettings.() -> Unit): PatientProfileContactsActivity {
        backEnd.signInPharmacyPatient("P100", "Ann", "Lee", "05/06/1980")
        backEnd.setPharmacyPatientProfile("P100", "05/06/1980", "SELF", false)
        val app = RuntimeEnvironment.getApplication()
        val repo = PharmacyUserUtil.getPharmacyUserRepo((app as TaltelinContextProvider).taltelinContext)
        repo.setPreferenceUserPharmacySignInStatus(true)
        repo.setPatientProfiles(listOf(PatientProfile().apply {
            patientNumber = "P100"
            notificationSettings = NotificationSettings("P100").apply { phoneNotification = "noPhoneNotifications"; settings() }
        }))
        val controller = Robolectric.buildActivity(PatientProfileContactsActivity::class.java,
            PatientProfileContactsActivity.buildIntent(app))
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup().get()
    }

    private fun run(screen: Activity) {
        val intent = nextStartedServiceAfterBootstrap(screen.application)
        assertEquals(PatientProfilesIntentService::class.java.name, intent.component!!.className)
        Robolectric.buildService(PatientProfilesIntentService::class.java, intent).create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 10_000
        while (shadowOf(screen.application).peekNextStartedService() == null && !screen.isFinishing
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
