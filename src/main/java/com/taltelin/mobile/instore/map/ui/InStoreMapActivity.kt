package com.taltelin.mobile.instore.map.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.context.TaltelinContextProvider
import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity

/**
 * The in-store map, the landing screen in place of home while in-store mode shows the map. On first
 * use (the onboarding not yet recorded as shown), or when asked to, it first opens the map's
 * onboarding over it, until the shopper taps done. A plain
 * stand-in: it draws no store map itself.
 */
class InStoreMapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        val onBoardingSeen = (application as TaltelinContextProvider).taltelinContext.preferencesManager
            .getBoolean(InStoreMapOnBoardingFragment.IN_STORE_MAP_ON_BOARDING_PREF, false)
        if (savedInstanceState == null && (MapArgs.from(intent).showOnBoarding || !onBoardingSeen)) {
            startActivity(InStoreOnBoardingActivity.buildInStoreOnBoarding(this, InStoreOnBoardingActivity.InStoreOnBoarding.MAP))
        }
    }

    /**
     * @property showOnBoarding whether the map opens under its onboarding
     */
    data class MapArgs(val showOnBoarding: Boolean) : ActivityArgs {
        override fun intent(activity: Context): Intent =
            Intent(activity, InStoreMapActivity::class.java).putExtra(EXTRA_SHOW_ON_BOARDING, showOnBoarding)

        companion object {
            private const val EXTRA_SHOW_ON_BOARDING = "EXTRA_SHOW_ON_BOARDING"

            fun from(intent: Intent) = MapArgs(intent.getBooleanExtra(EXTRA_SHOW_ON_BOARDING, false))
        }
    }
}
