package com.taltelin.mobile.instore

import android.os.Looper
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.instore.map.ui.InStoreMapActivity
import com.taltelin.mobile.instore.map.ui.InStoreMapOnBoardingFragment
import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity
import com.taltelin.mobile.instore.ui.view.InStoreOnBoardingFragment
import org.junit.Assert.assertFalse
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
 * onboarding, remembered as seen once shown; done closes each.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class InStoreOnBoardingActivityTest {

    @Test
    fun theMapOpensItsOnboardingWhichIsRememberedAndDoneClosesIt() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val preferences = app.taltelinContext.preferencesManager
        assertFalse(preferences.getBoolean(InStoreMapOnBoardingFragment.IN_STORE_MAP_ON_BOARDING_PREF, false))

        val map = Robolectric.buildActivity(InStoreMapActivity::class.java, InStoreMapActivity.MapArgs(true).intent(app)).setup().get()
        val controller = Robolectric.buildActivity(InStoreOnBoardingActivity::class.java, shadowOf(map).nextStartedActivity)
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val onBoarding = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(preferences.getBoolean(InStoreMapOnBoardingFragment.IN_STORE_MAP_ON_BOARDING_PREF, false))
        onBoarding.findViewById<android.view.View>(R.id.done_btn).performClick()
        assertTrue(onBoarding.isFinishing)
    }

    @Test
    fun theWelcomePagesShowOneAtATimeAndNextStepsToTheLast() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val controller = Robolectric.buildActivity(
            InStoreOnBoardingActivity::class.java,
            InStoreOnBoardingActivity.buildInStoreOnBoarding(app, InStoreOnBoardingActivity.InStoreOnBoarding.EGGPLANT)
        )
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val onBoarding = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        fun shown(id: Int) = onBoarding.findViewById<android.view.View>(id).isShown
        assertTrue(shown(R.id.welcome_on_board))
        assertFalse(shown(R.id.sbg_on_board) || shown(R.id.exit_on_board))
        assertTrue(app.taltelinContext.preferencesManager.getBoolean(InStoreOnBoardingFragment.IN_STORE_ON_BOARDING_PREF, false))

        // Without scan-bag-go at the store, Next goes from the welcome straight to the last page.
        onBoarding.findViewById<android.view.View>(R.id.welcome_next_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shown(R.id.exit_on_board))
        assertFalse(shown(R.id.welcome_on_board) || shown(R.id.sbg_on_board))
        assertFalse(onBoarding.isFinishing)

        onBoarding.findViewById<android.view.View>(R.id.exit_btn).performClick()
        assertTrue(onBoarding.isFinishing)
    }
}
