/*
 * Landing screen that puts the shopper's total fuel points, or else a message, in one body text,
 * with a link to the transactions screen. That screen gets its own view model instance, so opening
 * it loads the points again.
 */
package com.taltelin.mobile.rewards.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/**
 * The rewards landing screen: the shopper's fuel points, from the loyalty service, and the way to
 * their transactions; a signed-out shopper is told to sign in.
 */
class RewardsLandingActivity : BaseActivity(R.layout.rewards_landing_activity) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<LoyaltyRewardsViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.rewards_landing_title).setText(R.string.side_menu_rewards)
        val body = findViewById<TextView>(R.id.rewards_landing_body)
        val transactions = findViewById<View>(R.id.rewards_landing_transactions)
        viewModel.stateUpdates().observe(this) { body.text = resources.getQuantityString(R.plurals.loyalty_rewards_points, it.totalPoints, it.totalPoints) }
        // A message hides the link and replaces the body text. Null only shows the link, because
        // the points observer fills the body.
        viewModel.message.observe(this) { text ->
            transactions.visibility = if (text == null) View.VISIBLE else View.GONE
            text?.let { body.setText(it) }
        }
        transactions.setOnClickListener { startActivity(Intent(this, LoyaltyRewardsActivity::class.java)) }
        // While signed out this sets the message at once and makes no service call.
        viewModel.loadFuelPoints()
    }
}
