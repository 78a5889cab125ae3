package com.taltelin.mobile.navigation

import android.view.View
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import org.junit.After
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
 * The app starts through its application and component to home; the user opens the drawer and taps
 * an entry, and that entry's screen is started. The drawer follows the start's bootstrap, which goes
 * out with the app's headers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DrawerNavigationTest {

    private val backEnd = HomeScreen.startBackEnd()

    @After
    fun stopBackEnd() = HomeScreen.stopBackEnd(backEnd)

    @Test
    fun theStartsBootstrapCarriesTheAppsHeadersAndTurnsItsDrawerEntriesOn() {
        backEnd.setFeature("frys", null, "DeliBakery", true)
        backEnd.setFeature("frys", null, "OptUpMenuLink", true)
        val home = HomeScreen.start().get()
        home.openNavigationDrawer()
        assertNull(home.window.decorView.findViewWithTag<View>("DELI_BAKERY"))

        HomeScreen.runStartedBootstrap()
        HomeScreen.idleUntil { home.window.decorView.findViewWithTag<View>("OPTUP") != null }
        assertTrue(home.isNavigationDrawerOpen())
        val (userAgent, tenant) = backEnd.bootstrapCallers().first()
        assertTrue(userAgent, userAgent.startsWith("frys/"))
        assertEquals("frys", tenant)
        home.window.decorView.findViewWithTag<View>("DELI_BAKERY").performClick()
        assertEquals(
            "https://www.frys.taltelin.com/m/orderonline?cid=mobile_morelinks_delibakery",
            shadowOf(home).nextStartedActivity.dataString
        )
    }

    @Test
    fun tappingADrawerEntryStartsItsScreen() {
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val home = controller.setup().get()

        home.openNavigationDrawer()
        assertTrue(home.isNavigationDrawerOpen())
        home.window.decorView.findViewWithTag<View>("ABOUT").performClick()

        val started = shadowOf(home).nextStartedActivity
        assertEquals(AboutFragmentActivity::class.java.name, started.component!!.className)
        assertFalse(home.isNavigationDrawerOpen())
    }
}
