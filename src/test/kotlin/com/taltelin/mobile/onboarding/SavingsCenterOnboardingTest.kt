package com.taltelin.mobile.onboarding

import android.os.Looper
import android.widget.Button
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.home.HomeScreen
import com.taltelin.mobile.mobileserviceselector.client.dto.ConfigurationFeature
import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnBoardingFragment
import com.taltelin.mobile.onboarding.features.savingsCenter.SavingsCenterOnboardingFeature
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The savings center onboarding: offered while its bootstrap feature is on, shown by the home
 * page over it (the modal screen and its fragment injected by the app's component), and not
 * offered again once the shopper has gone through it; backed out of, it closes, and home offers it
 * again when it starts anew.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SavingsCenterOnboardingTest {

    @Test
    fun shownOverTheHomePageUntilTheShopperGoesThroughIt() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val configuration = app.taltelinContext.getComponent(ConfigurationClient::class.java)
        val feature = SavingsCenterOnboardingFeature(configuration, app.taltelinContext.preferencesManager)
        assertFalse(feature.isEnabled)
        configuration.updateBootstrapFeatures(
            listOf(ConfigurationFeature(BootstrapFeatureWrapper.BootstrapFeature.SAVINGS_CENTER.bootstrapKey, true)),
            emptyList()
        )
        assertTrue(feature.isEnabled)
        assertEquals(OnboardingPriority.MEDIUM, feature.priority)

        val homeController = startHome(app)
        val home = homeController.get()
        val offered = shadowOf(home).nextStartedActivity
        HomeScreen.refuseLocationPrompt(home)

        // Backed out of, the dialog takes its screen with it, and home resumes in front without
        // offering it again; a later start of home offers it again.
        val first = Robolectric.buildActivity(HomePageModalActivity::class.java, offered).setup().get()
        (first.supportFragmentManager.fragments.single() as SavingsCenterOnBoardingFragment).requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.isFinishing)
        assertTrue(feature.isEnabled)
        homeController.pause().resume()
        assertFalse(home.isFinishing)
        assertNull(shadowOf(home).nextStartedActivity)
        homeController.pause().stop().destroy()
        val laterController = startHome(app)
        val later = laterController.get()
        val launched = shadowOf(later).nextStartedActivity
        HomeScreen.refuseLocationPrompt(later)
        assertEquals(HomePageModalActivity::class.java.name, launched.component!!.className)
        val modal = Robolectric.buildActivity(HomePageModalActivity::class.java, launched).setup().get()

        val onboarding = modal.supportFragmentManager
            .findFragmentByTag(SavingsCenterOnBoardingFragment::class.java.name) as SavingsCenterOnBoardingFragment
        onboarding.requireView().findViewById<Button>(R.id.savings_center_onboarding_button).performClick()

        assertTrue(modal.isFinishing)
        assertFalse(feature.isEnabled)
        laterController.pause().stop().destroy()
        val againController = startHome(app)
        val again = againController.get()
        HomeScreen.refuseLocationPrompt(again)
        assertNull(shadowOf(again).nextStartedActivity)
    }

    /** Starts home as the app does, up to its first resume. */
    private fun startHome(app: MyApplication): ActivityController<HomeActivity> {
        val controller = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.buildHomeActivityIntent(app))
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        return controller.setup()
    }
}
