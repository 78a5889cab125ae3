package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * The rewards landing screen: what the rewards program offers the shopper.
 */
class RewardsLandingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rewards_landing_activity)
        findViewById<TextView>(R.id.rewards_landing_title).setText(R.string.side_menu_rewards)
        findViewById<TextView>(R.id.rewards_landing_body).setText(R.string.nav_menu_description_rewards)
    }
}
