package com.taltelin.mobile.navigation

import android.view.View
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.dagger.ApplicationModule
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.moreinfo.AboutFragmentActivity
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
 * The app starts through its application and component to home; the user opens the drawer and taps
 * an entry, and that entry's screen is started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DrawerNavigationTest {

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
