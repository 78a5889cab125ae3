package com.taltelin.mobile.navigation

import android.view.MotionEvent
import android.view.View
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.esbg.tap
import com.taltelin.mobile.esbg.waitFor
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app starts through its application and component to home; the user opens the drawer with the
 * toolbar's menu button (or a drag from the start edge) and taps an entry, and that entry's screen is started. The drawer follows the start's bootstrap, which goes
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
    @Config(qualifiers = "w360dp-h740dp")
    fun theToolbarsMenuButtonOpensTheDrawerAndAnEntryStartsItsScreen() {
        val home = HomeScreen.start().get()
        val button = ArrayList<View>().also {
            home.findViewById<View>(R.id.toolbar).findViewsWithText(it, "Open menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        }.single()
        tap(button)
        waitFor { home.isNavigationDrawerOpen() }
        assertTrue(home.isNavigationDrawerOpen())
        tap(home.window.decorView.findViewWithTag("ABOUT"))

        val started = shadowOf(home).nextStartedActivity
        assertEquals(AboutFragmentActivity::class.java.name, started.component!!.className)
        assertFalse(home.isNavigationDrawerOpen())

        // A drag from the start edge toward the end opens the drawer too.
        val drawer = home.findViewById<View>(R.id.drawer_layout)
        val dp = home.resources.displayMetrics.density
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 4, MotionEvent.ACTION_MOVE to 120, MotionEvent.ACTION_UP to 200)) {
            drawer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * dp, 300 * dp, 0))
        }
        assertTrue(home.isNavigationDrawerOpen())
    }
}
