package com.taltelin.mobile.instore.map.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.instore.ui.controller.InStoreOnBoardingActivity
import com.taltelin.mobile.components.ActivityArgs

/**
 * The in-store map, the landing screen in place of home while in-store mode shows the map. When
 * asked to, it first opens the map's onboarding. A plain
 * stand-in: the store map itself, a renderer that the first commit lacks, is not rebuilt.
 */
class InStoreMapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
        if (savedInstanceState == null && MapArgs.from(intent).showOnBoarding) {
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
