package com.taltelin.mobile.settings

import android.app.Application
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import com.taltelin.mobile.R
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity_MembersInjector
import com.taltelin.mobile.fragments.common.AbstractFragment_MembersInjector
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.util.AppSettingsUtil
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The settings screen, as a shopper uses it: picking a theme saves and applies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SettingsFragmentActivityTest.TestApplication::class)
class SettingsFragmentActivityTest {

    /** Stands where the app's Dagger component will: injects the settings screen's members. */
    class TestApplication : Application(), HasAndroidInjector, TaltelinContextProvider {
        private val context by lazy { TaltelinContext(this) }
        private val injector: DispatchingAndroidInjector<Any> by lazy {
            val factories = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                SettingsFragmentActivity::class.java to Provider {
                    AndroidInjector.Factory<AbstractFragmentActivity> { activity ->
                        AndroidInjector { AbstractFragmentActivity_MembersInjector.injectAndroidInjector(activity, injector) }
                    }
                },
                SettingsFragment::class.java to Provider {
                    AndroidInjector.Factory<SettingsFragment> { fragment ->
                        AndroidInjector {
                            AbstractFragment_MembersInjector.injectAndroidInjector(fragment, injector)
                            SettingsFragment_MembersInjector.injectSettingsPresenter(
                                fragment,
                                SettingsPresenter(
                                    context.getComponent(TaltelinUserManagerComponent::class.java),
                                    context.getComponent(ConfigurationComponent::class.java),
                                    context,
                                    context.preferencesManager
                                )
                            )
                        }
                    }
                }
            )
            DispatchingAndroidInjector_Factory.newInstance(factories, emptyMap())
        }

        override fun androidInjector(): AndroidInjector<Any> = injector

        override fun getTaltelinContext(): TaltelinContext = context
    }

    @Test
    fun pickingDarkThemeSavesAndAppliesIt() {
        val activity = Robolectric.buildActivity(SettingsFragmentActivity::class.java).setup().get()
        val taltelinContext = (activity.application as TaltelinContextProvider).taltelinContext

        activity.findViewById<RadioButton>(R.id.dark_mode_dark).performClick()

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, DarkModeUtil.getPreferenceNightMode(taltelinContext.preferencesManager))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(activity.findViewById<RadioButton>(R.id.dark_mode_dark).isChecked)
    }

    @Test
    fun vibrateSwitchIsHiddenWhenSignedOutAndTogglingItSavesTheSetting() {
        val activity = Robolectric.buildActivity(SettingsFragmentActivity::class.java).setup().get()
        val taltelinContext = (activity.application as TaltelinContextProvider).taltelinContext

        // No one is signed in, so the vibrate row is not offered.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.vibrate_field).visibility)
        assertTrue(AppSettingsUtil.getPreferenceSoundVibrateOnScan(taltelinContext))

        activity.findViewById<SwitchCompat>(R.id.profile_vibrate_switch).isChecked = true
        activity.findViewById<SwitchCompat>(R.id.profile_vibrate_switch).isChecked = false

        assertFalse(AppSettingsUtil.getPreferenceSoundVibrateOnScan(taltelinContext))
    }
}
