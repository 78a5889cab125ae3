/*
 * Shows a list of rewards transactions for one fuel-points collection, chosen through the fragment
 * arguments. The view model is shared with the host activity, and each state update is mapped to
 * one or two fuel-points summaries that are handed to the adapter. Row clicks go back to the view
 * model, and the terms link opens a web page. Create the fragment through build so that the
 * collection argument is set.
 */
package com.taltelin.mobile.rewards.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.FragmentLoyaltyViewAllTransactionsBinding
import com.taltelin.mobile.rewards.domain.RewardsProgramTransaction
import com.taltelin.mobile.rewards.domain.TransactionCollection
import com.taltelin.mobile.rewards.util.fuelPointsTermsUrl
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.IntentUtil
import javax.inject.Inject

internal class ViewAllTransactionsFragment :
    ViewBindingFragment<FragmentLoyaltyViewAllTransactionsBinding>(FragmentLoyaltyViewAllTransactionsBinding::inflate),
    ViewAllTransactionsAdapter.AdapterHost {

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so this fragment shares state with anything else in that activity
     * using LoyaltyRewardsViewModel; the factory is read only on first access, which must come
     * after injection.
     */
    private val viewModel by activityViewModels<LoyaltyRewardsViewModel> { viewModelFactory }

    private val adapter = ViewAllTransactionsAdapter(this)

    /**
     * Read from the arguments on every access; a missing bundle or key falls back to ALL, so a
     * fragment created without build shows both summaries.
     */
    private val transactionCollection: TransactionCollection
        get() = arguments
                ?.getSerializable(TRANSACTION_KEY) as TransactionCollection?
            ?: TransactionCollection.ALL

    override fun updateActionBar() {
        activity?.setTitle(R.string.loyalty_rewards_transactions_title)
    }

    private fun initObservers() =
        viewModel.stateUpdates()
            .observe(viewLifecycleOwner) { viewModelState ->

                val summaries = when (transactionCollection) {
                    // ALL yields two summaries in primary-then-secondary order; PRIMARY and
                    // SECONDARY each yield a single-element list.
                    TransactionCollection.ALL -> listOf(
                        viewModelState.primaryFuelPointsSummary,
                        viewModelState.secondaryFuelPointsSummary
                    )
                    TransactionCollection.PRIMARY -> listOf(viewModelState.primaryFuelPointsSummary)
                    TransactionCollection.SECONDARY -> listOf(viewModelState.secondaryFuelPointsSummary)
                }

                adapter.setSummaries(summaries)
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.transactions.adapter = adapter

        setupListeners()
        // Observes with viewLifecycleOwner, so updates stop when the view is destroyed and a
        // recreated view registers anew.
        initObservers()
    }

    private fun setupListeners() {
        binding.termsAndConditions.setOnClickListener {
            startActivity(IntentUtil.buildIntentForOpeningWebpage(banner.fuelPointsTermsUrl()))
        }
    }

    /**
     * The position is ignored; only the transaction is passed on.
     */
    override fun onTransactionClicked(position: Int, transaction: RewardsProgramTransaction) {
        viewModel.transactionClicked(transaction)
    }

    companion object {

        /**
         * Data key for the transaction collection enum in the bundle.
         */
        internal const val TRANSACTION_KEY = "TRANSACTION_KEY"

        /**
         * Factory method that creates a new instance of the fragment.
         */
        fun build(transactionCollection: TransactionCollection): ViewAllTransactionsFragment {

            val fragment = ViewAllTransactionsFragment()

            val bundle = Bundle()

            bundle.putSerializable(TRANSACTION_KEY, transactionCollection)

            fragment.arguments = bundle

            return fragment
        }

        const val TAG = "ViewAllTransactionsFragment"
    }
}
