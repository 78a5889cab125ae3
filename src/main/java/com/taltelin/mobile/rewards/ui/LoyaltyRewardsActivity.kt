package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R

/**
 * The shopper's fuel points. The loyalty account behind them cannot be had here, so the screen
 * names the program and says its points are not available.
 */
class LoyaltyRewardsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.quick_links_fuel_points_title)
        setContentView(TextView(this).apply {
            id = R.id.loyalty_rewards_message
            setText(R.string.loyalty_rewards_unavailable)
        })
    }
}
