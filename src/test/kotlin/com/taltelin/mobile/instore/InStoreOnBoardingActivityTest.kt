/*
 * Drives the in-store onboarding screens under Robolectric in two ways: through the whole app
 * against a local back end reached through the base-URL system property, and by launching the
 * onboarding activity directly from its own intent. Both tests idle the main looper by hand after
 * starting screens and after taps, so layout and posted work finish before views are read. They
 * read the screen back through shownTexts, which checks the reading order as well as the words.
 */
package com.taltelin.mobile.instore

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.esbg.inStoreWithAnEmptyBag
import com.taltelin.mobile.esbg.openScanBagGo
import com.taltelin.mobile.esbg.shownTexts
import com.taltelin.mobile.esbg.signInAsTheShopper
import com.taltelin.mobile.esbg.startedActivity
import com.taltelin.mobile.esbg.throughTheEntrance
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instore.map.ui.InStoreMapActivity
import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity
import com.taltelin.mobile.instore.ui.view.InStoreOnBoardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The in-store onboardings: the welcome pages step from one to the next, and the map opens its
 * onboarding on first use; done closes each.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class InStoreOnBoardingActivityTest {

    /**
     * In store, the drawer's home is the in-store map while the banner shows it: the first time the map opens its
     * onboarding, which tells how the map finds items and closes on done; the next time the map opens alone.
     */
    @Test
    fun theMapFromTheDrawerOpensItsOnboardingOnFirstUseOnly() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // Started first so its URL can go into the system property the app reads; the finally
        // block clears that property and stops the server even when an assertion fails.
        val backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
        try {
            // This feature is what makes the drawer's home the in-store map in this test.
            backEnd.setFeature("frys", null, BootstrapFeature.IN_STORE_MAP_ON_SEARCH.bootstrapKey, true)
            // Order matters: the shopper is placed in store with an empty bag and signed in before
            // scan-bag-go opens, and passes the entrance before the drawer is used.
            inStoreWithAnEmptyBag(backEnd)
            signInAsTheShopper(backEnd)
            val inStore = openScanBagGo()
            throughTheEntrance(inStore)
            // Opens the drawer and clicks the view tagged as home, then returns the activity that
            // started, or null if none did.
            fun drawersHome(): Intent? {
                inStore.openNavigationDrawer()
                inStore.window.decorView.findViewWithTag<android.view.View>(HomeActivity.HOME_ID).performClick()
                return shadowOf(app).nextStartedActivity
            }

            // The onboarding is started by the map itself, so it is read from the map's shadow,
            // not the application's.
            val map: InStoreMapActivity = startedActivity(drawersHome()!!)
            val onBoarding: InStoreOnBoardingActivity = startedActivity(shadowOf(map).nextStartedActivity)
            // Lets pending main-thread work run so the header is laid out and shown before it is
            // checked.
            shadowOf(Looper.getMainLooper()).idle()
            val header = onBoarding.findViewById<TextView>(R.id.store_welcome_on_board_instruction_header)
            assertTrue(header.isShown)
            assertEquals("Find your way in the store", header.text.toString())
            assertEquals(
                "Search for an item and the map shows you the aisle it's in.",
                onBoarding.findViewById<TextView>(R.id.store_welcome_on_board_instruction).text.toString()
            )
            // It reads as it shows: the heading, the words, then done.
            assertEquals(
                listOf(header.text.toString(), "Search for an item and the map shows you the aisle it's in.", "Done"),
                shownTexts(onBoarding.findViewById(R.id.in_store_on_boarding_container))
            )
            // Done finishes the onboarding activity; isFinishing is checked at once, without
            // idling the looper.
            onBoarding.findViewById<android.view.View>(R.id.done_btn).performClick()
            assertTrue(onBoarding.isFinishing)

            // A second trip through the drawer: no activity follows the map this time, so the
            // first showing was remembered.
            val again: InStoreMapActivity = startedActivity(drawersHome()!!)
            assertNull(shadowOf(again).nextStartedActivity)
        } finally {
            // Cleared before the server stops, so no later test sees this server's URL.
            System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
            backEnd.stop()
        }
    }

    @Test
    fun theWelcomePagesShowOneAtATimeAndNextStepsToTheLast() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // The intent comes from the activity's own builder with EGGPLANT, as the app would start
        // it.
        val controller = Robolectric.buildActivity(
            InStoreOnBoardingActivity::class.java,
            InStoreOnBoardingActivity.buildInStoreOnBoarding(app, InStoreOnBoardingActivity.InStoreOnBoarding.EGGPLANT)
        )
        // The theme has to be set on the activity before setup() creates its views.
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val onBoarding = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun shown(id: Int) = onBoarding.findViewById<android.view.View>(id).isShown
        assertTrue(shown(R.id.welcome_on_board))
        assertFalse(shown(R.id.sbg_on_board) || shown(R.id.exit_on_board))
        // Showing the first page is enough to store the onboarding preference as true.
        assertTrue(app.taltelinContext.preferencesManager.getBoolean(InStoreOnBoardingFragment.IN_STORE_ON_BOARDING_PREF, false))
        // Each page reads as it shows: its words first, then its buttons.
        fun page() = shownTexts(onBoarding.findViewById(R.id.in_store_on_boarding_container))
        assertEquals(listOf("Welcome to the store", "The app finds your items in this store and keeps your list at hand.", "Next", "Skip all"), page())

        // Without scan-bag-go at the store, Next goes from the welcome straight to the last page.
        onBoarding.findViewById<android.view.View>(R.id.welcome_next_btn).performClick()
        // Idles so the page change has finished before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(R.id.exit_on_board))
        assertFalse(shown(R.id.welcome_on_board) || shown(R.id.sbg_on_board))
        // Next moved to the last page without finishing the activity.
        assertFalse(onBoarding.isFinishing)
        assertEquals(listOf("You are all set.", "Start shopping"), page())

        onBoarding.findViewById<android.view.View>(R.id.exit_btn).performClick()
        // Only the last page's button closes the onboarding here.
        assertTrue(onBoarding.isFinishing)
    }
}
