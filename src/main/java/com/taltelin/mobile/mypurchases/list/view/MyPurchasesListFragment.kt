/*
 * Shows the user's purchases in a vertical list with swipe-to-refresh, paging on scroll and eSpot
 * content. On every resume it subscribes to the list view model's state and events, then asks for
 * a refresh. Each state sets which views are visible. A Success state also replaces the adapter
 * items, rebuilds the divider and requests eSpot content. Scroll listeners and adapter callbacks
 * pass paging, navigation and order actions to view models scoped to the activity, so the host
 * activity and its other screens share them.
 */
package com.taltelin.mobile.mypurchases.list.view

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.components.recyclerview.LinearLayoutScrollToEndListener
import com.taltelin.mobile.databinding.MyPurchasesListFragmentBinding
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.view.listeners.ESpotToaRecyclerViewScrollListener
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.mypurchases.MyPurchasesActivity
import com.taltelin.mobile.mypurchases.MyPurchasesStateViewModel
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.actions.MyPurchasesActionViewModel
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.mypurchases.list.MyPurchasesListViewModel
import com.taltelin.mobile.mypurchases.list.model.MyPurchasesListAdapterItem
import com.taltelin.mobile.mypurchases.list.model.MyPurchasesListState
import com.taltelin.mobile.mypurchases.list.view.adapter.MyPurchasesListAdapter
import com.taltelin.mobile.postorder.actions.model.MyPurchasesAction
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.setTextOrGone
import com.taltelin.mobile.ui.recyclerview.SimpleDividerItemDecoration
import com.taltelin.mobile.util.LayoutTypeSpecifications
import javax.inject.Inject

/**
 * Renders the lists from their adapter. Observes the appropriate viewModels to display data.
 */
class MyPurchasesListFragment :
    ViewBindingFragment<MyPurchasesListFragmentBinding>(MyPurchasesListFragmentBinding::inflate),
    MyPurchasesListAdapter.Host,
    LinearLayoutScrollToEndListener.Host {

    @StringRes
    private val FRAGMENT_TITLE_ID = R.string.my_purchases_list_title

    /**
     * Provides analytics methods specific to My Purchases functionality
     */
    @Inject
    internal lateinit var analytics: MyPurchasesAnalytics

    /**
     * The viewModel factory used to create this fragment's viewModels
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * These three view models are scoped to the activity, so navigation, actions and list state
     * outlive this fragment and are shared with the activity. The eSpot view model below is scoped
     * to this fragment alone.
     */
    private val stateViewModel: MyPurchasesStateViewModel by activityViewModels { viewModelFactory }
    private val actionViewModel: MyPurchasesActionViewModel by activityViewModels { viewModelFactory }

    private val listViewModel: MyPurchasesListViewModel by activityViewModels { viewModelFactory }

    private val eSpotViewModel by viewModels<ESpotToaViewModel> { viewModelFactory }

    /**
     * The adapter to use for the list of past orders
     */
    private val adapter: MyPurchasesListAdapter by lazy {
        // Built on first read and kept for the fragment's lifetime. That first read must happen
        // while a view exists, because viewLifecycleOwner throws otherwise; onViewCreated reads it
        // when it sets the adapter.
        MyPurchasesListAdapter(this, eSpotViewModel, viewLifecycleOwner)
    }

    companion object {
        const val FRAGMENT_TAG = "MY PURCHASES LIST FRAGMENT"

        /**
         * Factory constructor to create the MyPurchasesListFragment
         */
        fun newInstance(): MyPurchasesListFragment {
            return MyPurchasesListFragment()
        }

        /**
         * Handed to LinearLayoutScrollToEndListener as its offset; that listener calls
         * onScrollEnd, which loads the next batch of purchases.
         */
        private const val LOAD_MORE_OFFSET = 3
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.setTitle(FRAGMENT_TITLE_ID)

        val layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.myPurchasesListRecyclerView.apply {
            setLayoutManager(layoutManager)
        }

        // Both listeners share the one layout manager, so they read the same scroll positions.
        binding.myPurchasesListRecyclerView.addOnScrollListener(
            LinearLayoutScrollToEndListener(
                layoutManager,
                this,
                LOAD_MORE_OFFSET
            )
        )
        binding.myPurchasesListRecyclerView.addOnScrollListener(
            ESpotToaRecyclerViewScrollListener(
                eSpotViewModel,
                layoutManager
            )
        )
        binding.myPurchasesListRecyclerView.adapter = adapter
        // Only asks for a refresh. The spinner stops when a later state arrives with isRefreshing
        // false, through setupView.
        binding.myPurchasesListSwipeRefresh.setOnRefreshListener {
            listViewModel.refreshList()
        }

        analytics.ordersPageLoaded()
    }

    override fun onResume() {
        super.onResume()
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is
        // destroyed. The refresh comes after subscribing so the new state reaches handleState.
        setupObservers()

        listViewModel.refreshList()

        (activity as? MyPurchasesActivity)?.setupForListScreen()
    }

    @Suppress("LongMethod")
    private fun setupObservers() {
        listViewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }

        // Goes through the same state view model call as navigateToOrderDetails from the adapter,
        // so both paths navigate alike.
        listViewModel.goToOrderDetailsEvent.observe(viewLifecycleOwner) {
            stateViewModel.goToDetails(it)
        }

        eSpotViewModel.goToESpotToaEvent.observe(viewLifecycleOwner) {
            launchEspotDeepLink(it)
        }
    }

    private fun handleState(state: MyPurchasesListState) {
        setupView(state)
        if (state is MyPurchasesListState.Success) {
            adapter.setItems(state.adapterItems)
            context?.let { context ->
                binding.myPurchasesListRecyclerView.apply {
                    // Removes the divider from the previous Success state so that each new state
                    // adds its own. The predicate captures this state's item list. Example: with 4
                    // items whose positions 0 to 2 are PastOrder, dividers go below positions 0, 1
                    // and 2, but never below position 3, since it must be under 3.
                    if (itemDecorationCount == 1) removeItemDecorationAt(0)
                    addItemDecoration(SimpleDividerItemDecoration(context) {
                        it != RecyclerView.NO_POSITION &&
                            it < state.adapterItems.size - 1 &&
                            state.adapterItems[it] is MyPurchasesListAdapterItem.PastOrder
                    })
                }
            }
            // Waits until the fragment is resumed before loading eSpot content. It skips the load
            // when the list view model has no eSpot request or the fragment has no context.
            lifecycleScope.launchWhenResumed {
                listViewModel.eSpotRequest?.let { request ->
                    context?.let { context ->
                        eSpotViewModel.loadToa(
                            request,
                            LayoutTypeSpecifications.deviceType(context),
                            ESpotAnalyticsScope.MyPurchasesList
                        )
                    }
                }
            }
        }
    }

    /**
     * Yields null and launches nothing when the fragment has no activity.
     */
    private fun launchEspotDeepLink(url: String): Unit? =
        activity?.let {
            DeepLinkLauncher.launch(it, url)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sends the eSpot end analytics each time the view is torn down, after the observers tied
        // to it are gone.
        eSpotViewModel.sendEspotEndAnalytics()
    }

    override fun onScrollEnd() {
        listViewModel.loadPurchases()
    }

    override fun navigateToOrderDetails(summary: OrderSummary) {
        stateViewModel.goToDetails(summary)
    }

    override fun handleMyPurchasesAction(
        clickedOrder: PurchaseDetails?,
        action: MyPurchasesAction,
        position: Int
    ) {
        // Passes the adapter position along with the order and action so the action view model can
        // refer back to that row.
        actionViewModel.takeAction(clickedOrder, action, position)
    }

    private fun setupView(state: MyPurchasesListState) {
        binding.myPurchasesListHeader.setTextOrGone(state.headerMessageResource)
        binding.myPurchasesListSubHeader.setTextOrGone(state.subHeaderMessageResource)
        // The message container and the list are always shown opposite each other. When the list
        // is hidden, the host activity's app bar is also expanded.
        binding.myPurchasesListMessageContainer.isVisible = !state.listVisible
        binding.myPurchasesListLoadingSpinner.isVisible = state.spinnerVisible
        binding.myPurchasesListEmptyIcon.isVisible = state.iconVisible
        binding.myPurchasesListRecyclerView.isVisible = state.listVisible
        binding.myPurchasesListSwipeRefresh.isRefreshing = state.isRefreshing

        if (!state.listVisible) {
            (activity as? MyPurchasesActivity)?.expandAppBar()
        }
    }
}
