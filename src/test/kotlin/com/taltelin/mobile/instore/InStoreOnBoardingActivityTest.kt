package com.taltelin.mobile.instore

import android.os.Looper
import com.taltelin.mobile.MyApplication
import com.taltelin.mobile.R
import com.taltelin.mobile.instore.map.ui.InStoreMapOnBoardingFragment
import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The in-store map onboarding is remembered as seen once shown, and done closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class InStoreOnBoardingActivityTest {

    @Test
    fun theMapOnboardingIsRememberedAndDoneClosesIt() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        val preferences = app.taltelinContext.preferencesManager
        assertFalse(preferences.getBoolean(InStoreMapOnBoardingFragment.IN_STORE_MAP_ON_BOARDING_PREF, false))

        val controller = Robolectric.buildActivity(
            InStoreOnBoardingActivity::class.java,
            InStoreOnBoardingActivity.buildInStoreOnBoarding(app, InStoreOnBoardingActivity.InStoreOnBoarding.MAP)
        )
        controller.get().setTheme(R.style.AppTheme_NoActionBar)
        val onBoarding = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(preferences.getBoolean(InStoreMapOnBoardingFragment.IN_STORE_MAP_ON_BOARDING_PREF, false))
        onBoarding.findViewById<android.view.View>(R.id.done_btn).performClick()
        assertTrue(onBoarding.isFinishing)
    }
}
