package com.taltelin.mobile.pharmacy

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.widget.TextView
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.nextStartedServiceAfterBootstrap
import com.taltelin.mobile.pharmacy.domain.patient.PatientProfile
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.home.PharmacyHomeActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The pharmacy tests' steps through the app: its start, the drawer, started screens and services. */

/** Starts the screen the intent names, as the app's theme shows it. */
internal fun startScreen(intent: Intent): Activity = startScreenController(intent).get()

/** Starts the screen the intent names, as the app's theme shows it, keeping its controller. */
@Suppress("UNCHECKED_CAST")
internal fun startScreenController(intent: Intent): ActivityController<Activity> {
    assertNotNull("not in the manifest: ${intent.component}",
        RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0))
    val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    controller.get().setTheme(R.style.AppTheme_NoActionBar)
    return controller.setup()
}

/** The app's start, then the drawer's pharmacy entry: the pharmacy home. */
internal fun openPharmacyHomeFromDrawer(): Activity {
    val home = startScreen(HomeActivity.buildHomeActivityIntent(RuntimeEnvironment.getApplication()))
    HomeScreen.refuseLocationPrompt(home as HomeActivity)
    home.openNavigationDrawer()
    home.window.decorView.findViewWithTag<View>("PHARMACY").performClick()
    val pharmacy = startScreen(shadowOf(home).nextStartedActivity)
    assertTrue(pharmacy is PharmacyHomeActivity)
    return pharmacy
}

/**
 * Signs in to the pharmacy from the pharmacy home's sign-in: the app's sign-in (a stand-in, played
 * here) hands the account's web sign-in token on to the screen it names, whose security question
 * is answered. Returns the pharmacy home the sign-in goes back to.
 */
internal fun signInFromPharmacyHome(home: Activity, webLoginToken: String, answer: String): Activity {
    home.findViewById<View>(R.id.pharmacy_menu_signin_id).performClick()
    val signIn = shadowOf(home).nextStartedActivity
    val next = signIn.getStringExtra(AuthenticationActivity.EXTRA_POST_AUTH_CLASS_NAME)!!
    val login = startScreen(Intent(Intent.ACTION_MAIN).setClassName(home, next)
        .putExtras(signIn.extras!!).putExtra("EXTRA_ACCESS_TOKEN", webLoginToken))
    await { login.findViewById<TextView>(R.id.pharmacy_login_security_question_text)?.text?.isNotEmpty() == true }
    login.findViewById<KdsGenericInput>(R.id.pharmacy_login_security_answer_text).setText(answer)
    login.findViewById<View>(R.id.pharmacy_login_security_question_submit_button_id).performClick()
    await { login.isFinishing }
    return startScreen(shadowOf(login).nextStartedActivity)
}

/** The screen the activity started, past the pharmacy home it brings forward first. */
internal fun nextScreen(from: Activity): Intent {
    var intent = shadowOf(from).nextStartedActivity
    while (intent?.component?.className == PharmacyHomeActivity::class.java.name) {
        intent = shadowOf(from).nextStartedActivity
    }
    while (shadowOf(from).peekNextStartedActivity()?.component?.className == PharmacyHomeActivity::class.java.name) {
        shadowOf(from).nextStartedActivity
    }
    return checkNotNull(intent) { "no screen started" }
}

/** Runs the next service of the class the app started, past those the app's start began. */
internal fun <T : IntentService> runService(activity: Activity, service: Class<T>) {
    var intent = nextStartedServiceAfterBootstrap(activity.application)
    while (intent.component!!.className != service.name) {
        intent = nextStartedServiceAfterBootstrap(activity.application)
    }
    Robolectric.buildService(service, intent).create().startCommand(0, 1)
}

/** Lets the main looper run, its clock going on, until the condition holds, for at most ten seconds. */
internal fun await(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
    assertTrue(condition())
}

/** The app holds the patients as signed in to the pharmacy, as its web sign-in leaves them. */
internal fun holdSignedInPatients(vararg patients: PatientProfile) {
    val context = (RuntimeEnvironment.getApplication() as TaltelinContextProvider).taltelinContext
    val repo = PharmacyUserUtil.getPharmacyUserRepo(context)
    repo.setPreferenceUserPharmacySignInStatus(true)
    repo.setPatientProfiles(patients.toList())
}

internal fun patient(number: String, firstName: String, lastName: String) = PatientProfile().apply {
    patientNumber = number
    this.firstName = firstName
    this.lastName = lastName
    relationshipType = "SELF"
}
