package com.taltelin.mobile.myaccount

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.taltelin.backend.BackEndStandIn
import com.taltelin.design.components.KdsMessage
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.myaccount.ui.MyAccountActivity
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * My account, opened from the drawer by a signed-in shopper: the shopper links the account to the
 * Google account of the same email address; a Google account of another address is refused with
 * the app's message and nothing is linked. A signed-out shopper's Sign in opens the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class MyAccountTest {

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

    /**
     * Runs up to 3000 rounds of idling the main looper and sleeping 10 ms, about 30 s, before
     * failing.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** Picks [email]'s Google account in the picker the link button opened, as the shopper returns from it. */
    private fun pickGoogleAccount(controller: ActivityController<MyAccountActivity>, email: String, idToken: String) {
        val account = controller.get()
        // The button starts the picker for a result. Its intent is kept so that the result can be
        // addressed to it.
        account.findViewById<Button>(R.id.google_link_unlink_btn).performClick()
        val picker = shadowOf(account).nextStartedActivityForResult.intent
        // Pausing and stopping, then restarting, mirrors the app going behind the picker and
        // coming back.
        controller.pause().stop()
        controller.restart().start()
        // Twenty rounds of idling and sleeping let the work started by the restart settle before
        // the result arrives.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The result carries the picked account, built from [email] and [idToken], under
        // GoogleSignIn.EXTRA_SIGN_IN_ACCOUNT.
        shadowOf(account).receiveResult(
            picker, Activity.RESULT_OK,
            Intent().putExtra(GoogleSignIn.EXTRA_SIGN_IN_ACCOUNT, GoogleSignInAccount(email, idToken))
        )
        // The activity is resumed only after the result, as Android delivers a result before
        // onResume.
        controller.resume()
    }

    @Test
    fun aSignedInShopperLinksTheGoogleAccountOfTheSameEmail() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val users = app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java)
        // The shopper's session is handed to the app as a sign-in would.
        (users as DefaultUserManagerComponent).updateUser(
            TaltelinUser(TaltelinUser.Credentials(backEnd.signIn("shopper@example.test", "Sunny-day-1"), null))
        )
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        home.openNavigationDrawer()
        home.window.decorView.findViewWithTag<View>("MY_ACCOUNT").performClick()
        val controller = Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(home).nextStartedActivity)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup()
        val account = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(
            "Link your Google account to sign in to Taltelin with Google.",
            account.findViewById<TextView>(R.id.google_sign_in_header_text).text.toString()
        )
        // Reads the same preferences and user component as the app, so it sees the profile the app
        // loads.
        val profiles = CustomerProfileRepository(app.taltelinContext.preferencesManager, users)
        // The account picks below wait until the shopper's profile is present.
        waitFor { profiles.activeProfile != null }

        pickGoogleAccount(controller, "other@example.test", "google-other")
        val mismatch = account.findViewById<KdsMessage>(R.id.google_link_email_does_not_match)
        assertEquals(View.VISIBLE, mismatch.visibility)
        assertEquals(
            "The Google account other@example.test does not match the email address of your Taltelin account. " +
                "Choose the Google account with the same email address.",
            mismatch.messageLabel.toString()
        )
        assertNull(backEnd.googleLink("shopper@example.test"))

        pickGoogleAccount(controller, "shopper@example.test", "google-shopper")
        waitFor { account.findViewById<Button>(R.id.google_link_unlink_btn).text.toString() == "Unlink Google account" }
        assertEquals(
            "You sign in with the Google account shopper@example.test.",
            account.findViewById<TextView>(R.id.google_sign_in_header_text).text.toString()
        )
        assertEquals(View.GONE, mismatch.visibility)
        assertEquals("google-shopper", backEnd.googleLink("shopper@example.test"))

        // Opened again, My Account reads the link the account service holds: the shopper can unlink it.
        val again = Robolectric.buildActivity(MyAccountActivity::class.java, Intent(app, MyAccountActivity::class.java))
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        // The safe call lets the wait keep polling while the button is not yet in the layout; a
        // null text reads as "null".
        waitFor { again.findViewById<Button>(R.id.google_link_unlink_btn)?.text.toString() == "Unlink Google account" }
        assertEquals(
            "You sign in with the Google account shopper@example.test.",
            again.findViewById<TextView>(R.id.google_sign_in_header_text).text.toString()
        )
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aSignedOutShopperTapsSignInAndReadsThatSigningInIsNotAvailableHere() {
        // This test hands no user to the app, so the shopper is signed out.
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(RuntimeEnvironment.getApplication()))
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        home.openNavigationDrawer()
        tap(home.window.decorView.findViewWithTag("MY_ACCOUNT"))
        val account = Robolectric.buildActivity(MyAccountActivity::class.java, shadowOf(home).nextStartedActivity)
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        tap(account.findViewById(R.id.login_button))
        // The started intent must open the authentication screen, which is built here so its
        // message can be read.
        val signIn = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(account).nextStartedActivity).setup().get()
        assertEquals("Signing in is not available here.", signIn.findViewById<TextView>(R.id.authentication_message).text.toString())
    }
}
