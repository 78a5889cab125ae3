package com.taltelin.mobile.settings

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.taltelin.backend.BackEndStandIn
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.dagger.ApplicationModule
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
        backEnd = BackEndStandIn.start()
        System.setProperty(ApplicationModule.BASE_URL_PROPERTY, backEnd.baseUrl())
    }

    @After
    fun stopBackEnd() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        System.clearProperty(ApplicationModule.BASE_URL_PROPERTY)
        backEnd.stop()
    }

    private fun open(): SettingsFragmentActivity =
        Robolectric.buildActivity(SettingsFragmentActivity::class.java)
            .also { it.get().setTheme(R.style.AppTheme_NoActionBar) }
            .setup().get()

    @Test
    fun pickingDarkThemeSavesAndAppliesIt() {
        val activity = open()
        val taltelinContext = (activity.application as TaltelinContextProvider).taltelinContext
        assertFalse(activity.findViewById<RadioButton>(R.id.dark_mode_dark).isChecked)

        activity.findViewById<RadioButton>(R.id.dark_mode_dark).performClick()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, DarkModeUtil.getPreferenceNightMode(taltelinContext.preferencesManager))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(activity.findViewById<RadioButton>(R.id.dark_mode_dark).isChecked)
    }

    @Test
    fun vibrateSwitchIsHiddenWhenSignedOutAndTogglingItSavesTheSetting() {
        val activity = open()
        val taltelinContext = (activity.application as TaltelinContextProvider).taltelinContext

        // No one is signed in, so the vibrate row is not offered.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vibrate_field).visibility)
        assertTrue(AppSettingsUtil.getPreferenceSoundVibrateOnScan(taltelinContext))

        activity.findViewById<SwitchCompat>(R.id.profile_vibrate_switch).isChecked = true
        activity.findViewById<SwitchCompat>(R.id.profile_vibrate_switch).isChecked = false

        assertFalse(AppSettingsUtil.getPreferenceSoundVibrateOnScan(taltelinContext))
    }
}
