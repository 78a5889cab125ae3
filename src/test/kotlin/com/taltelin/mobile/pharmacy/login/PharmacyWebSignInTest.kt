package com.taltelin.mobile.pharmacy.login

import android.app.AlertDialog
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.pharmacy.await
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import com.taltelin.mobile.pharmacy.login.web.ui.activity.PharmacyWebLoginActivity
import com.taltelin.mobile.pharmacy.openPharmacyHomeFromDrawer
import com.taltelin.mobile.pharmacy.startScreen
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
import org.robolectric.shadows.ShadowDialog

/**
 * Signing in to the pharmacy from the pharmacy home: after the app's sign-in (a stand-in, played
 * here by handing its web sign-in token on to the screen it names), the account's security
 * question shows; a wrong answer is refused, the right one signs the patient in and the pharmacy
 * home then offers the signed-in services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class PharmacyWebSignInTest {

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
    fun theSecurityQuestionRefusesAWrongAnswerAndTheRightOneSignsIn() {
        backEnd.addPharmacyAccount("web-token", "pat@example.com", "Your first pet's name?", "Rover", "P100", "Pat", "Lee", "05/06/1980")
        val home = openPharmacyHomeFromDrawer()
        // Auto refills is hidden while no one is signed in; it is checked again on the home
        // reached after sign-in.
        assertEquals(View.GONE, home.findViewById<View>(R.id.pharmacy_menu_auto_refills_id).visibility)
        home.findViewById<View>(R.id.pharmacy_menu_signin_id).performClick()
        val signIn = shadowOf(home).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, signIn.component!!.className)
        // AuthenticationActivity is never run; the class it would open next is read from its extra
        // and started directly.
        val next = signIn.getStringExtra(AuthenticationActivity.EXTRA_POST_AUTH_CLASS_NAME)
        assertEquals(PharmacyWebLoginActivity::class.java.name, next)

        // the sign-in service hands its token on to the screen it was asked to open
        val login = startScreen(Intent(Intent.ACTION_MAIN).setClassName(home, next!!)
            .putExtras(signIn.extras!!).putExtra("EXTRA_ACCESS_TOKEN", "web-token"))
        // Looked up on every call, since the view may not exist until the screen has loaded.
        val question = { login.findViewById<TextView>(R.id.pharmacy_login_security_question_text) }
        await { question()?.text?.toString() == "Your first pet's name?" }

        answer(login, "Spot")
        // the dialogs shown over the question
        val shown = { ShadowDialog.getShownDialogs().filter { it.isShowing && generateSequence(it.context) { c -> (c as? ContextWrapper)?.baseContext }.contains(login) } }
        // Picks the dialog titled Incorrect answer from those shown over the login, and is null
        // until it appears.
        val refused = { shown().filterIsInstance<AlertDialog>().find { shadowOf(it).title.toString() == "Incorrect answer" } }
        await { refused() != null }
        assertEquals("That answer is not correct. Please try again.", shadowOf(refused()!!).message.toString())
        // Fetched through the application's TaltelinContext, so it reflects what the login screen
        // stored.
        val repo = PharmacyUserUtil.getPharmacyUserRepo((RuntimeEnvironment.getApplication() as TaltelinContextProvider).taltelinContext)
        assertFalse(repo.isUserPharmacySignedIn)
        // Dismissing with the positive button must leave no dialog over the question, a progress
        // dialog included, as the next check asserts.
        tap(refused()!!.getButton(AlertDialog.BUTTON_POSITIVE))
        // nothing, not "Checking your answer…", stays over the question
        assertEquals(emptyList<Dialog>(), shown())

        // The stored answer is capitalised and this one is typed in lower case; it still signs in.
        answer(login, "rover")
        await { login.isFinishing }
        assertTrue(repo.isUserPharmacySignedIn)
        // After sign-in the repository holds the account's patient profile, P100, first.
        assertEquals("P100", repo.patientProfiles[0].patientNumber)
        // Login finishes by starting the pharmacy home, which now shows the signed-in items and
        // hides sign in.
        val landing = shadowOf(login).nextStartedActivity
        assertEquals(PharmacyHomeActivity::class.java.name, landing.component!!.className)
        val signedInHome = startScreen(landing)
        assertEquals(View.VISIBLE, signedInHome.findViewById<View>(R.id.pharmacy_menu_auto_refills_id).visibility)
        assertEquals(View.VISIBLE, signedInHome.findViewById<View>(R.id.pharmacy_menu_signout_id).visibility)
        assertEquals(View.GONE, signedInHome.findViewById<View>(R.id.pharmacy_menu_signin_id).visibility)
    }

    /**
     * Sets the answer text and taps submit, the same way for both tries.
     */
    private fun answer(login: android.app.Activity, text: String) {
        login.findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text).setText(text)
        tap(login.findViewById(R.id.pharmacy_login_security_question_submit_button_id))
    }
}
