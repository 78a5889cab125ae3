/*
 * Exercises SettingsFragmentActivity under MyApplication. One test picks the dark theme and checks
 * both the saved preference and AppCompatDelegate's default night mode. Another goes through the
 * home drawer and measures the colours of the home page and its title after the change. A third
 * checks the vibrate-on-scan preference the switch writes. After each test the night mode goes
 * back to following the system, because setDefaultNightMode is process-wide and would otherwise
 * carry dark mode into later tests.
 */
package com.taltelin.mobile.settings

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.user.util.AppSettingsUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings screen, as a shopper uses it through the application and its component: picking a
 * theme saves and applies it, and the vibrate setting is kept.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SettingsFragmentActivityTest {

    private lateinit var backEnd: BackEndStandIn

    @Before
    fun startBackEnd() {
        backEnd = HomeScreen.startBackEnd()
    }

    @After
    fun stopBackEnd() {
        HomeScreen.stopBackEnd(backEnd)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Builds the settings screen directly, with no intent, and sets the theme before setup
     * inflates its views.
     */
    private fun open(): SettingsFragmentActivity =
        Robolectric.buildActivity(SettingsFragmentActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()

    @Test
    fun pickingDarkThemeSavesAndAppliesIt() {
        val activity = open()
        // The application is cast to TaltelinContextProvider to reach the same preferences the
        // screen writes to.
        val taltelinContext = (activity.application as TaltelinContextProvider).taltelinContext
        assertFalse(activity.findViewById<RadioButton>(R.id.dark_mode_dark).isChecked)

        activity.findViewById<RadioButton>(R.id.dark_mode_dark).performClick()

        // With no looper idle after the click, both the stored MODE_NIGHT_YES and the process-wide
        // mode are already in place.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, DarkModeUtil.getPreferenceNightMode(taltelinContext.preferencesManager))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(activity.findViewById<RadioButton>(R.id.dark_mode_dark).isChecked)
    }

    @Test
    fun choosingDarkFromTheDrawerDrawsTheHomeDarkWithLightText() {
        val home = HomeScreen.start()
        // Both helpers call home.get() each time instead of holding one activity, so the checks
        // follow the home once it is made again.
        fun page() = (home.get().window.decorView.background as ColorDrawable).color
        // Finds the one TextView in the toolbar whose text is the app name; single throws if there
        // are none or several.
        fun title() = home.get().findViewById<ViewGroup>(R.id.toolbar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) } }
            .filterIsInstance<TextView>().single { it.text == home.get().getString(R.string.app_name) }.currentTextColor
        // Luminance runs from 0 for black to 1 for white: above 0.8 means a light page, and below
        // 0.1 later means a dark one.
        assertTrue(Color.luminance(page()) > 0.8f)
        home.get().openNavigationDrawer()
        home.get().window.decorView.findViewWithTag<View>("SETTINGS").performClick()
        val settings = Robolectric.buildActivity(SettingsFragmentActivity::class.java, shadowOf(home.get()).nextStartedActivity)
            .also { it.get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()

        settings.findViewById<RadioButton>(R.id.dark_mode_dark).performClick()
        // Idling lets the pending re-creation of the home run before its colours are read.
        shadowOf(Looper.getMainLooper()).idle()

        // The home is made again in night mode: a dark page, its title in light ink.
        assertTrue(Color.luminance(page()) < 0.1f)
        assertTrue(Color.luminance(title()) > 0.8f)
    }

    @Test
    fun vibrateSwitchIsHiddenWhenSignedOutAndTogglingItSavesTheSetting() {
        val activity = open()
        val taltelinContext = (activity.application as TaltelinContextProvider).taltelinContext

        // No one is signed in, so the vibrate row is not offered.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vibrate_field).visibility)
        // The vibrate preference reads true before any change, even though its row is hidden.
        assertTrue(AppSettingsUtil.getPreferenceSoundVibrateOnScan(taltelinContext))

        // Because the switch is set to true first, the later set to false is a change whichever
        // state it started in. CompoundButton calls its listener only when the checked state
        // actually changes.
        activity.findViewById<SwitchCompat>(R.id.profile_vibrate_switch).isChecked = true
        activity.findViewById<SwitchCompat>(R.id.profile_vibrate_switch).isChecked = false

        assertFalse(AppSettingsUtil.getPreferenceSoundVibrateOnScan(taltelinContext))
    }
}
