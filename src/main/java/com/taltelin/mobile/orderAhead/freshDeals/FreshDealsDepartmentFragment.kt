/*
 * Shows fresh deals by department and lets the user open one department's deal or all deals. On
 * view creation it attaches the adapter, observes the view model's LiveData, requests a fetch and
 * then wires the see-all button. Loaded deals fill the list, the empty flag toggles a message,
 * errors raise an alert, and the loader flag drives the host activity's progress indicator. Both
 * navigation paths send analytics first, then give the navigator manager the deals to show in
 * fl_container.
 */
package com.taltelin.mobile.orderAhead.freshDeals

import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.FragmentOhFreshDealsDeptBinding
import com.taltelin.mobile.orderAhead.OrderAheadActivity
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.FreshDeal
import com.taltelin.mobile.orderAhead.navigation.OrderAheadNavigatorManager
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

class FreshDealsDepartmentFragment : ViewBindingFragment<FragmentOhFreshDealsDeptBinding>(
    FragmentOhFreshDealsDeptBinding::inflate,
) {

    @Inject
    lateinit var navigatorManager: OrderAheadNavigatorManager

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access, so the injected field must be set before
     * viewModel is first used.
     */
    private val viewModel: FreshDealsViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Tapping a department row opens the deals screen with only that deal in a new list, after
     * logging the department name and row position.
     */
    private val adapter = FreshDealsDepartmentAdapter(
        onItemClick = { deal, adapterPos ->
            viewModel.sendFreshDealDepartmentClickAnalytics(deal.department.name, adapterPos)
            val supportFragmentManager = requireActivity().supportFragmentManager
            navigatorManager.navigateToFreshDealsFragment(
                R.id.fl_container,
                supportFragmentManager,
                deals = mutableListOf(deal),
            )
        },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.title = getString(R.string.order_ahead_fresh_deals_title)
        binding.rvDeptList.adapter = adapter
        // The observers are tied to viewLifecycleOwner, so they stop receiving updates once this
        // view is destroyed.
        observeViewModel()
        // Load the fresh deals; results arrive through the observed LiveData
        viewModel.fetchFreshDeals()
        attachListener()
    }

    private fun attachListener() {
        binding.btnSeeAll.setOnClickListener {
            // Before any deals have loaded the value is null and the tap does nothing; otherwise
            // the full list is passed with seeAll set.
            viewModel.freshDeals.value?.let { deals ->
                viewModel.sendSeeAllDealsAnalytics(getString(R.string.order_ahead_all_fresh_deals_title))
                val supportFragmentManager = requireActivity().supportFragmentManager
                navigatorManager.navigateToFreshDealsFragment(
                    R.id.fl_container,
                    supportFragmentManager,
                    deals = deals,
                    seeAll = true,
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.errorMessage.observe(viewLifecycleOwner, { errorMessage ->
            Utils.showMessageAlert(requireContext(), message = errorMessage)
        })
        viewModel.loader.observe(viewLifecycleOwner, { loader ->
            (requireActivity() as? OrderAheadActivity)?.showHideLoader(loader)
        })
        viewModel.freshDeals.observe(viewLifecycleOwner, { freshDeals ->
            showFreshDeals(freshDeals)
        })
        viewModel.noFreshDeals.observe(viewLifecycleOwner, { isNoFreshDeals ->
            setNoFreshDealsMessageVisibility(isNoFreshDeals)
        })
    }

    private fun showFreshDeals(freshDeals: List<FreshDeal>?) {
        // A null emission leaves the list untouched, and this path only shows the list and button,
        // never hides them.
        freshDeals?.let {
            adapter.items = freshDeals
            binding.rvDeptList.visibility = VISIBLE
            binding.btnSeeAll.visibility = VISIBLE
        }
    }

    private fun setNoFreshDealsMessageVisibility(isNoFreshDeals: Boolean) {
        binding.tvNoFreshDealsMsg.visibility = if (isNoFreshDeals) VISIBLE else GONE
    }
}
