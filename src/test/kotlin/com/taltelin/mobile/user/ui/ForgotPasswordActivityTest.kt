/*
 * Runs the password recovery flow through the real application against a local back end, whose
 * base URL is passed in a system property. There are two paths: an emailed reset link and a texted
 * code. enterEmail opens the recovery screen, submits an email and waits for the recovery options.
 * waitFor idles the main looper between short sleeps because network answers arrive on other
 * threads. The back end's outbox holds the sent email or text, and its password lookup confirms
 * the reset; the second test also signs in and follows the profile through to the loyalty card
 * screen.
 */
package com.taltelin.mobile.user.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.loyalty.ui.BannerLoyaltyCardActivity
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** A shopper who forgot the password asks for a reset email, through the real app and back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ForgotPasswordActivityTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = BackEndStandIn.start()
        // Set before any activity starts so the app is pointed at this back end; cleared in
        // stopBackEnd so the property does not carry into other tests.
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    /** Lets the main thread run until [condition] holds (the calls answer on OkHttp's threads). */
    private fun waitFor(condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        // After 3000 rounds of at least 10 ms each, about 30 seconds plus idle time, the test
        // fails here instead of going on.
        throw AssertionError("timed out")
    }

    /** Opens the screen and asks for the recovery options of the shopper's account. */
    private fun enterEmail(): ForgotPasswordActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity::class.java)
        val controller = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar) // the theme its manifest entry names
        val activity = controller.setup().get()
        activity.findViewById<KdsEmailInput>(R.id.account_recovery_email_field).setText("shopper@example.test")
        activity.findViewById<Button>(R.id.enter_email_account_recovery_continue).performClick()
        // The options screen is ready once the SMS choice exists.
        waitFor { activity.findViewById<RadioButton>(R.id.radio_button_sms) != null }
        return activity
    }

    @Test
    fun aShopperGetsAResetEmailAndItsLinkResetsThePassword() {
        val activity = enterEmail()

        // The masked subhead keeps only the last four digits of the account's phone.
        assertEquals("Text a code to (***) ***-0123", activity.findViewById<TextView>(R.id.radio_button_sms_subhead).text.toString())
        activity.findViewById<RadioButton>(R.id.radio_button_email).performClick()
        activity.findViewById<Button>(R.id.account_recovery_options_continue_button).performClick()
        waitFor { activity.findViewById<Button>(R.id.resend_forgot_password_email_button) != null }

        // single fails unless exactly one message was sent.
        val sent = backEnd.outbox().single()
        // The message is the recipient, a colon, the subject text and then the link.
        assertTrue(sent, sent.startsWith("shopper@example.test: Reset your password: https://www.frys.taltelin.com/account/reset?qs="))

        // The emailed link, opened from outside the app as a phone would, opens the new password screen,
        // and saving there resets the password.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(sent.substringAfter("Reset your password: ")))
        // Resolving through the package manager checks that some activity's intent filter takes
        // the link, as it would for a link opened outside the app.
        val target = activity.packageManager.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY)
        assertNotNull("no activity takes the link", target)
        // Naming the class makes the built activity the very one the filter picked.
        link.setClassName(target!!.activityInfo.packageName, target.activityInfo.name)
        // Class.forName turns the resolved name into the activity class to build.
        val controller = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity::class.java), link)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val linked = controller.setup().get()
        waitFor { linked.findViewById<KdsPasswordInput>(R.id.new_password_field) != null }
        // Passwords that do not match are not saved.
        linked.findViewById<KdsPasswordInput>(R.id.new_password_field).setText("Bright-morning-3")
        linked.findViewById<KdsPasswordInput>(R.id.new_password_field_2).setText("Bright-morning-4")
        linked.findViewById<Button>(R.id.save_new_password_button).performClick()
        // shows searches the alert's view tree, since the message may sit in a child text view.
        assertTrue(shows(linked.findViewById(R.id.password_match_alert_message), "The passwords do not match."))
        assertEquals(View.VISIBLE, linked.findViewById<View>(R.id.password_match_alert_message).visibility)
        linked.findViewById<KdsPasswordInput>(R.id.new_password_field_2).setText("Bright-morning-3")
        linked.findViewById<Button>(R.id.save_new_password_button).performClick()
        // With matching passwords, saving closes the screen once the back end accepts them.
        waitFor { linked.isFinishing }
        // The back end now holds the new password for that email.
        assertEquals("Bright-morning-3", backEnd.password("shopper@example.test"))
    }

    /** Whether a view under [root] shows [text]. */
    private fun shows(root: View, text: String): Boolean = when (root) {
        is TextView -> root.text.toString() == text
        is ViewGroup -> (0 until root.childCount).any { shows(root.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun aShopperResetsThePasswordWithATextedCodeAndIsSignedIn() {
        val activity = enterEmail()
        val continueButton = activity.findViewById<Button>(R.id.account_recovery_options_continue_button)
        // Continue stays disabled until an option is chosen.
        assertFalse(continueButton.isEnabled)
        activity.findViewById<RadioButton>(R.id.radio_button_sms).performClick()
        assertTrue(continueButton.isEnabled)
        continueButton.performClick()
        waitFor { activity.findViewById<KdsGenericInput>(R.id.validate_sms_field) != null }
        // Under the empty field the shopper reads what to enter, not that a value is wrong.
        assertTrue(shows(activity.findViewById(R.id.validate_sms_field), "Enter the 6-digit code from the text message."))

        // A wrong code is refused with the service's message, and the screen stays.
        val code = backEnd.outbox().single().substringAfter("5205550123: Your verification code is: ")
        // Chooses a code that surely differs: if the real code is 000000 the wrong one is 111111,
        // otherwise it is 000000.
        val wrong = if (code == "000000") "111111" else "000000"
        activity.findViewById<KdsGenericInput>(R.id.validate_sms_field).setText(wrong)
        activity.findViewById<Button>(R.id.validate_code_button).performClick()
        waitFor { shows(activity.window.decorView, "That code is not right.") }
        // No new password field means the screen did not move on.
        assertNull(activity.findViewById<KdsPasswordInput>(R.id.new_password_field))

        activity.findViewById<KdsGenericInput>(R.id.validate_sms_field).setText(code)
        activity.findViewById<Button>(R.id.validate_code_button).performClick()
        waitFor { activity.findViewById<KdsPasswordInput>(R.id.new_password_field) != null }

        activity.findViewById<KdsPasswordInput>(R.id.new_password_field).setText("Bright-morning-3")
        activity.findViewById<KdsPasswordInput>(R.id.new_password_field_2).setText("Bright-morning-3")
        activity.findViewById<Button>(R.id.save_new_password_button).performClick()
        // The screen closes once the shopper is signed in and the shopper's modalities are read back.
        waitFor { activity.isFinishing }

        val users = (activity.application as MyApplication).taltelinContext.getComponent(TaltelinUserManagerComponent::class.java)
        assertTrue(users.isAuthenticated)
        assertEquals("Bright-morning-3", backEnd.password("shopper@example.test"))

        // Signed in, the app reads the shopper's profile: Shopper's Card in the drawer shows the account's card.
        val app = activity.application as MyApplication
        // The profile arrives in the background after sign-in; each round builds a new repository
        // over the app's preferences and user manager until one sees an active profile.
        waitFor { CustomerProfileRepository(app.taltelinContext.preferencesManager, users).activeProfile != null }
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
            .apply { get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup()
        home.get().openNavigationDrawer()
        // The drawer entry is found by its tag and opens the card screen.
        home.get().window.decorView.findViewWithTag<View>("BANNER_CARD").performClick()
        // The card activity is built from the intent the home screen started, so it gets the same
        // extras.
        val card = Robolectric.buildActivity(BannerLoyaltyCardActivity::class.java, shadowOf(home.get()).nextStartedActivity).setup().get()
        assertEquals("Card number 49000012345", card.findViewById<TextView>(R.id.banner_loyalty_card_body).text.toString())
        // Takes the home activity through to destroy so it does not outlive the test.
        home.pause().stop().destroy()
    }
}
