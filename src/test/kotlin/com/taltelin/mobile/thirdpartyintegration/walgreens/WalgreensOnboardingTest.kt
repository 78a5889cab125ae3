/*
 * Follows a signed-out shopper through the partner onboarding screen, opened from a link that
 * names a store id. The test first sets a bootstrap feature on the back end and runs the app's
 * start and its bootstrap, so the feature's division list is loaded before the intent is built.
 * After the sign-in screen is launched, the test sets the user directly and pauses and resumes the
 * activity. The store then appears, and the main button leads to the home screen and finishes the
 * onboarding screen.
 */
package com.taltelin.mobile.thirdpartyintegration.walgreens

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.esbg.runTheStartsBootstrap
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.thirdpartyintegration.walgreens.ui.WalgreensOnboardingActivity
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.DefaultUserManagerComponent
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
 * A shopper who is not signed in follows the partner pharmacy's link to store 00001, once the
 * app's start has brought in the bootstrap feature naming the divisions to look it up in: the
 * welcome screen asks them to sign in, hides the store, and its main button opens sign-in; once
 * signed in it shows the store (found in the second division named) and starts shopping there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class WalgreensOnboardingTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = HomeScreen.startBackEnd()
    }

    @After
    fun stopBackEnd() {
        HomeScreen.stopBackEnd(backEnd)
    }

    /**
     * Idles the main looper, then sleeps 10 ms, up to 3000 times. When time runs out it just
     * returns, and the next assertion reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun aSignedOutShopperIsSentToSignInAndOnceSignedInStartsShoppingAtTheLinkedStore() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The feature value lists two division numbers; the class comment says the linked store is
        // found in the second.
        backEnd.setFeature("frys", null, BootstrapFeatureWrapper.BootstrapFeature.SHOP_AT_WALGREENS_V2.bootstrapKey, true, "620,660")
        HomeScreen.start()
        // Runs before the intent is built so the feature is already loaded when the screen reads
        // it.
        runTheStartsBootstrap()
        val intent = WalgreensOnboardingActivity.newInstance(
            app, "walgreens", mapOf("storeId" to "1", "cid" to "spring", "customerId" to null), Intent()
        )
        val controller = Robolectric.buildActivity(WalgreensOnboardingActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val welcome = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = welcome.findViewById<View>(R.id.toolbar)
        // The toolbar must have a height and end above the content container, not overlap it.
        assertTrue("the toolbar lies over the welcome", toolbar.height > 0 && toolbar.bottom <= welcome.findViewById<View>(R.id.content_container).top)

        val action = welcome.findViewById<Button>(R.id.action_button)
        assertEquals(app.getString(R.string.unauthenticated_button), action.text.toString())
        // While signed out, the store stays hidden.
        assertEquals(View.GONE, welcome.findViewById<View>(R.id.store_container).visibility)

        action.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(welcome).nextStartedActivity
        assertEquals(AuthenticationActivity::class.java.name, started.component!!.className)

        // The sign-in stand-in answers cancelled; the test signs the shopper in and comes back.
        val users = app.taltelinContext.getComponent(TaltelinUserManagerComponent::class.java) as DefaultUserManagerComponent
        // The user is set with a credentials object directly, since no real sign-in completes.
        users.updateUser(TaltelinUser(TaltelinUser.Credentials("token", null)))
        // Gives the screen a resume pass after the user changed, so it can pick up the signed-in
        // state.
        controller.pause().resume()
        waitFor { welcome.findViewById<View>(R.id.store_container).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.store_container).visibility)
        assertEquals("Taltelin Camelback", welcome.findViewById<TextView>(R.id.store_vanity_name).text.toString())
        assertEquals(app.getString(R.string.common_start_shopping_now), action.text.toString())

        action.performClick()
        // The wait ends when the screen is finishing; the home activity is then read from the
        // started activities.
        waitFor { welcome.isFinishing }
        assertEquals(HomeActivity::class.java.name, shadowOf(welcome).nextStartedActivity.component!!.className)
        assertTrue(welcome.isFinishing)
    }
}
