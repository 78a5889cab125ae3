/*
 * Launches one of two InStore onboarding screens. Callers build the Intent with the companion
 * factory, which stores the chosen enum value as a serializable extra, and onCreate reads it back
 * to choose the fragment shown in the layout container.
 */
package com.taltelin.mobile.instore.ui.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.taltelin.mobile.R
import com.taltelin.mobile.instore.map.ui.InStoreMapOnBoardingFragment
import com.taltelin.mobile.instore.ui.view.InStoreOnBoardingFragment
import com.taltelin.mobile.ui.BaseActivity

/**
 * This activity manages launching InStore onboarding
 */
class InStoreOnBoardingActivity : BaseActivity(R.layout.activity_in_store_on_boarding) {

    companion object {

        /**
         * The factory and onCreate must share this key, or the extra is not found.
         */
        private const val EXTRA_ON_BOARDING = "inStoreOnBoarding"

        fun buildInStoreOnBoarding(context: Context, onBoarding: InStoreOnBoarding): Intent {
            val intent = Intent(context, InStoreOnBoardingActivity::class.java)
            intent.putExtra(EXTRA_ON_BOARDING, onBoarding)
            return intent
        }
    }

    /**
     * Enum that lists out the available On Boarding experiences
     */
    enum class InStoreOnBoarding {
        /**
         * Shows the [InStoreOnBoardingFragment]
         */
        EGGPLANT,

        /**
         * Shows the [InStoreMapOnBoardingFragment]
         */
        MAP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Intent must come from buildInStoreOnBoarding, because the cast expects a non-null
        // enum value.
        val onBoarding = intent.getSerializableExtra(EXTRA_ON_BOARDING) as InStoreOnBoarding
        val selectedFragment = when (onBoarding){
            InStoreOnBoarding.EGGPLANT -> InStoreOnBoardingFragment()
            InStoreOnBoarding.MAP -> InStoreMapOnBoardingFragment()
        }
        // Calling replace removes any fragment already in the container before adding the selected
        // one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.in_store_on_boarding_container, selectedFragment, "InStoreOnBoardingFragment")
            .commit()
    }
}
