/*
 * Shows the home screen's quick link row. Links come from QuickLinksData and feed a
 * QuickLinksAdapter, and clicks come back here through QuickLinkClickListener. A click reports an
 * analytics event through the activity-scoped QuickLinksViewModel, then starts the activity that
 * matches the link's id. The adapter is built in onViewCreated and refreshed in onResume.
 */
package com.taltelin.mobile.home.quicklinks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.rewards.ui.LoyaltyRewardsActivity
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/***
 * This simple fragment constructs a list of "Quick Link" buttons displayed on the home fragment.
 */
class QuickLinksFragment :
    BaseFragment(R.layout.fragment_home_quick_links),
    QuickLinkClickListener {

    /**
     * Assigned in onViewCreated; onResume and click handling read it, so they rely on the view
     * having been created first.
     */
    private lateinit var adapter: QuickLinksAdapter

    @Inject
    internal lateinit var quickLinksData: QuickLinksData

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so this instance is shared with other users in that activity;
     * viewModelFactory must be injected before first access.
     */
    private val viewModel: QuickLinksViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val quickLinks: List<QuickLink> = quickLinksData.getQuickLinks()
        adapter = QuickLinksAdapter(this, quickLinks)

        requireView().findViewById<RecyclerView>(R.id.quick_links_recycler).adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Links are rebuilt on every resume so changes to the flags or the Taltelin Pay user state
        // show up after returning to the screen.
        adapter.refreshQuickLinks(quickLinksData.getQuickLinks())
    }


    override fun onQuickLinkClicked(position: Int) {
        // The position indexes the adapter's current list, which has two or three items. For
        // example, with Taltelin Pay hidden, position 0 is past purchases.
        val link = (adapter.quickLinks[position])
        // Analytics is sent before navigation, even when no context is available.
        viewModel.sendStartNavigateAnalytic(getString(link.title), position)
        // When the fragment has no context, nothing is launched.
        context?.let {
            // Each QuickLinkId value has its own branch here, so a new id needs a new branch.
            when (link.id) {
                QuickLinkId.TALTELIN_PAY -> launchActivity(
                    it,
                    Intent(it, TaltelinPayActivity::class.java)
                )
                QuickLinkId.PAST_PURCHASES -> launchActivity(
                    it,
                    Intent(it, MyPurchasesActivity::class.java)
                )
                QuickLinkId.FUEL_REWARDS -> launchActivity(
                    it,
                    Intent(it, LoyaltyRewardsActivity::class.java)
                )
            }
        }
    }

    /**
     * Starts the intent from the given context with no extra flags and no result expected.
     */
    private fun launchActivity(context: Context, intent: Intent) {
        context.startActivity(intent)
    }
}
