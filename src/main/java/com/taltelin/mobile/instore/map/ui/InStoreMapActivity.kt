package com.taltelin.mobile.instore.map.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.components.ActivityArgs

/**
 * The in-store map, the landing screen in place of home while in-store mode shows the map. When
 * asked to, it first lays the map's onboarding over it until the shopper taps done. A plain
 * stand-in: the store map itself, a renderer that the first commit lacks, is not rebuilt.
 */
class InStoreMapActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.in_store_on_boarding_container }
        setContentView(container)
        if (savedInstanceState == null && MapArgs.from(intent).showOnBoarding) {
            val onBoarding = LayoutInflater.from(this)
                .inflate(R.layout.fragment_in_store_map_on_boarding, container, false)
            onBoarding.findViewById<android.view.View>(R.id.done_btn)
                .setOnClickListener { container.removeView(onBoarding) }
            container.addView(onBoarding)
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
