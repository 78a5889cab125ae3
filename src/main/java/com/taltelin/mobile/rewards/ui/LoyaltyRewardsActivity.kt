/*
 * Shows the shopper's total fuel points above a list of all transactions from both programs, or a
 * message in place of both. The activity observes the view model's state for the total and its
 * message for which views to show. It adds the transactions fragment once, then asks the view
 * model to load, and the view model chooses between sign-in, unavailable or points.
 */
package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.rewards.domain.TransactionCollection
import com.taltelin.mobile.ui.BaseActivity
import javax.inject.Inject

/**
 * The shopper's fuel points: the points of both programs and all their transactions, loaded from
 * the loyalty service; a signed-out shopper is told to sign in.
 */
class LoyaltyRewardsActivity : BaseActivity(R.layout.loyalty_rewards_activity) {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by viewModels<LoyaltyRewardsViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.loyalty_rewards_transactions_title)
        val points = findViewById<TextView>(R.id.loyalty_rewards_points)
        val message = findViewById<TextView>(R.id.loyalty_rewards_message)
        // The total is both the plural quantity and the format argument, so a total of 1 picks the
        // singular text.
        viewModel.stateUpdates().observe(this) { points.text = resources.getQuantityString(R.plurals.loyalty_rewards_points, it.totalPoints, it.totalPoints) }
        // A null message shows the points and the container; any message hides both.
        viewModel.message.observe(this) { text ->
            message.visibility = if (text == null) View.GONE else View.VISIBLE
            points.visibility = if (text == null) View.VISIBLE else View.GONE
            findViewById<View>(R.id.loyalty_rewards_container).visibility = points.visibility
            text?.let { message.setText(it) }
        }
        // On recreation the fragment manager restores the fragment itself, so replacing again
        // would only rebuild it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.loyalty_rewards_container, ViewAllTransactionsFragment.build(TransactionCollection.ALL),
                    ViewAllTransactionsFragment.TAG)
                .commit()
        }
        // This runs on every onCreate, so a rotation reloads too.
        viewModel.loadFuelPoints()
    }
}
