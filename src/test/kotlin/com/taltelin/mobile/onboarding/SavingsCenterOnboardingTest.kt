package com.taltelin.mobile.onboarding

import android.app.Application
import android.widget.Button
import androidx.fragment.app.FragmentActivity
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnBoardingFragment
import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnBoardingFragment_MembersInjector
import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnboardingFeature
import com.taltelin.mobile.ui.BaseActivity_MembersInjector
import com.taltelin.mobile.ui.dialog.BaseDialogFragment_MembersInjector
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The savings center onboarding: offered while its bootstrap feature is on, shown over the home
 * page, and not offered again once the shopper has gone through it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SavingsCenterOnboardingTest.TestApplication::class)
class SavingsCenterOnboardingTest {

    /** Stands where the app's Dagger component will: injects the modal screen and its fragment. */
    class TestApplication : Application(), HasAndroidInjector {
        val taltelinContext by lazy { TaltelinContext(this) }
        private val injector: DispatchingAndroidInjector<Any> by lazy {
            val factories = mapOf<Class<*>, Provider<AndroidInjector.Factory<*>>>(
                HomePageModalActivity::class.java to Provider {
                    AndroidInjector.Factory<HomePageModalActivity> { activity ->
                        AndroidInjector { BaseActivity_MembersInjector.injectAndroidInjector(activity, injector) }
                    }
                },
                SavingsCenterOnBoardingFragment::class.java to Provider {
                    AndroidInjector.Factory<SavingsCenterOnBoardingFragment> { fragment ->
                        AndroidInjector {
                            BaseDialogFragment_MembersInjector.injectAndroidInjector(fragment, injector)
                            SavingsCenterOnBoardingFragment_MembersInjector.injectPreferencesManager(
                                fragment, taltelinContext.preferencesManager
                            )
                        }
                    }
                }
            )
            DispatchingAndroidInjector_Factory.newInstance(factories, emptyMap())
        }

        override fun androidInjector(): AndroidInjector<Any> = injector
    }

    @Test
    fun shownOverTheHomePageUntilTheShopperGoesThroughIt() {
        val app = org.robolectric.RuntimeEnvironment.getApplication() as TestApplication
        val configuration = ConfigurationClient().apply {
            updateBootstrapFeatures(
                listOf(ConfigurationFeature(BootstrapFeatureWrapper.BootstrapFeature.SAVINGS_CENTER.bootstrapKey, true)),
                emptyList()
            )
        }
        val feature = SavingsCenterOnboardingFeature(configuration, app.taltelinContext.preferencesManager)
        assertTrue(feature.isEnabled)
        assertEquals(OnboardingPriority.MEDIUM, feature.priority)

        val home = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        feature.launchOnboarding(home)
        val launched = shadowOf(home).nextStartedActivity
        val modal = Robolectric.buildActivity(HomePageModalActivity::class.java, launched).setup().get()

        val onboarding = modal.supportFragmentManager
            .findFragmentByTag(SavingsCenterOnBoardingFragment::class.java.name) as SavingsCenterOnBoardingFragment
        onboarding.requireView().findViewById<Button>(R.id.savings_center_onboarding_button).performClick()

        assertTrue(modal.isFinishing)
        assertFalse(feature.isEnabled)
    }
}
