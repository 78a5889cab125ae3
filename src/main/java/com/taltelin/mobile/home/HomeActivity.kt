package com.taltelin.mobile.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.espot.ESpotFragment
import com.taltelin.mobile.home.hero.HomeScreenHeroFragment
import com.taltelin.mobile.ui.navigation.BaseNavigationActivity

/**
 * The launcher: the home screen, under the toolbar and with the navigation drawer. Its sections
 * (hero, quick links, quick navigation, espots, carousels) are fragments placed in the layout's
 * containers.
 */
class HomeActivity : BaseNavigationActivity(R.layout.activity_home) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored fragments come back by themselves; only a fresh screen adds its sections.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.home_sections, HomeScreenHeroFragment.newInstance())
                .add(R.id.home_sections, ESpotFragment.build(), ESpotFragment.TAG)
                .commit()
        }
    }

    /** The banner espot the espot section shows now; null until the back end has sent one. */
    private var bannerEspot: Espot? = null

    /** Takes the banner espot the espot section has just shown. */
    fun setESpot(espot: Espot) {
        bannerEspot = espot
    }

    override fun getNavigationMenuSelectionId(): String = HOME_ID

    companion object {
        /** The id of the home entry in the navigation menus. */
        const val HOME_ID = "HOME"

        /**
         * Opens home on top of a new task, or brings back the one already running and closes the
         * screens above it; the context need not be an activity.
         */
        fun buildHomeActivityIntent(context: Context): Intent =
            Intent(context, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
