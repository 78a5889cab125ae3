/*
 * Shows the shopper's recent items as a vertical list fed by RecentItemsViewModel, with an eSpot
 * loaded through ESpotToaViewModel. onViewCreated wires the list, its scroll listeners,
 * pull-to-refresh and retry, sets up the observers and then asks for the first page with a
 * refresh. Each screen state decides which of the spinner, list, error and empty views show,
 * replaces the adapter's rows and may start an eSpot load. Row callbacks from the adapter go
 * straight to the view model, and navigation and dialogs come back as LiveData observed on the
 * view lifecycle.
 */
package com.taltelin.mobile.recentitems.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.components.recyclerview.LinearLayoutScrollToEndListener
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.view.listeners.ESpotToaRecyclerViewScrollListener
import com.taltelin.mobile.espot.viewmodel.ESpotToaViewModel
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.postorder.util.PostOrderNavHelper
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.recentitems.R
import com.taltelin.mobile.recentitems.RecentItemsViewModel
import com.taltelin.mobile.recentitems.databinding.RecentItemsFragmentBinding
import com.taltelin.mobile.recentitems.model.RecentItemsErrorMessage
import com.taltelin.mobile.recentitems.model.RecentItemsScreenState
import com.taltelin.mobile.recentitems.utility.RecentItemsAnalytics
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.openAlertDialog
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.util.LayoutTypeSpecifications
import javax.inject.Inject

/**
 * The recent items tab of my purchases: the products the shopper bought lately, a page at a time,
 * each with its cart stepper, under an eSpot.
 */
class RecentItemsFragment :
    ViewBindingFragment<RecentItemsFragmentBinding>(RecentItemsFragmentBinding::inflate),
    RecentItemsAdapter.Host,
    LinearLayoutScrollToEndListener.Host {

    @Inject
    internal lateinit var userManager: TaltelinUserManagerComponent

    @Inject
    internal lateinit var config: ConfigurationComponent

    @Inject
    internal lateinit var analytics: RecentItemsAnalytics

    @Inject
    internal lateinit var navHelper: PostOrderNavHelper

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    private val viewModel: RecentItemsViewModel by viewModels { viewModelFactory }

    private val eSpotViewModel by viewModels<ESpotToaViewModel> { viewModelFactory }

    /**
     * Lazy because it needs viewLifecycleOwner, which exists only once the view does; its first
     * read is in onViewCreated when the list gets its adapter.
     */
    private val adapter: RecentItemsAdapter by lazy {
        RecentItemsAdapter(userManager, config, viewModel, eSpotViewModel, viewLifecycleOwner, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.productList.layoutManager = layoutManager
        // The listener gets this fragment as its Host along with LOAD_MORE_OFFSET; its callback is
        // onScrollEnd, which asks for the next page.
        binding.productList.addOnScrollListener(LinearLayoutScrollToEndListener(layoutManager, this, LOAD_MORE_OFFSET))
        binding.productList.addOnScrollListener(ESpotToaRecyclerViewScrollListener(eSpotViewModel, layoutManager))
        binding.productList.adapter = adapter
        // A pull records the refresh attempt before reloading; the retry button below reloads the
        // same way but records nothing.
        binding.swipeRefreshLayout.setOnRefreshListener {
            analytics.attemptRefresh()
            viewModel.getRecentItems(shouldRefresh = true)
        }
        binding.recentItemsRetryButton.setOnClickListener { viewModel.getRecentItems(shouldRefresh = true) }
        setupObservers()
        analytics.recentItemsPageLoaded()
        // The first load is always a refresh, made only after the observers are in place.
        viewModel.getRecentItems(shouldRefresh = true)
    }

    private fun setupObservers() {
        viewModel.screenState.observe(viewLifecycleOwner, ::onStateChange)
        // The event is destructured as (position, upc), and the helper takes them in the other
        // order, upc first.
        viewModel.goToPdpEvent.observe(viewLifecycleOwner) { (position, upc) ->
            navHelper.goToPdpFromPostOrder(fragment = this, upc, position)
        }
        viewModel.showErrorEvent.observe(viewLifecycleOwner, ::showError)
        viewModel.showCreateListEvent.observe(viewLifecycleOwner, ::showCreateListDialog)
        eSpotViewModel.goToESpotToaEvent.observe(viewLifecycleOwner) { url ->
            activity?.let { navHelper.launchDeepLink(it, url) }
        }
    }

    private fun onStateChange(state: RecentItemsScreenState) {
        // Whether any rows exist picks the layout: with requestInProcess true and no items the
        // spinner shows and the list hides; once items arrive the spinner hides, and only the
        // pull-to-refresh indicator can show, and only while refreshing.
        val hasItems = state.items.isNotEmpty()
        binding.swipeRefreshLayout.isRefreshing = state.refreshing && hasItems
        binding.loadingSpinner.isVisible = state.requestInProcess && !hasItems
        binding.productList.isVisible = hasItems
        // The error container shows only when there are no rows; with rows it stays hidden, though
        // its message is still set on the hidden text.
        binding.errorContainer.isVisible = state.error != null && !hasItems
        state.error?.let { binding.errorMessage.setText(it.message) }
        // The empty view needs no request running, no error and no rows, so it never shows beside
        // the spinner or the error container.
        binding.noDataLayout.isVisible = !state.requestInProcess && state.error == null && !hasItems
        adapter.items = state.items
        // Each state carrying an eSpot request starts a load, sized for the device type.
        state.eSpotRequest?.let { request ->
            eSpotViewModel.loadToa(
                request,
                LayoutTypeSpecifications.deviceType(requireContext()),
                ESpotAnalyticsScope.RecentItems
            )
        }
    }

    /**
     * The result code and data are not looked at; only the request code decides.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from a product's page: its quantity in the cart may have changed.
        if (requestCode == PDP_REQUEST_CODE) viewModel.refreshProductQuantities()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        eSpotViewModel.sendEspotEndAnalytics()
    }

    /**
     * Asks for the next page and leaves shouldRefresh at its default, unlike the first load, the
     * pull and the retry.
     */
    override fun onScrollEnd() {
        viewModel.getRecentItems()
    }

    private fun showError(error: RecentItemsErrorMessage) =
        openAlertDialog(title = error.title, subtitle = error.message)

    /**
     * The dialog redraws all rows through updateUi and hands its result to viewModel.addItem
     * through onInterestReceived.
     */
    private fun showCreateListDialog(itemToBeAdded: ShoppingListInteractor.ItemActionData) =
        CreateNewShoppingListFragment.showDialog(
            fragmentManager = parentFragmentManager,
            itemActionData = itemToBeAdded,
            updateUi = adapter::notifyDataSetChanged,
            onInterestReceived = viewModel::addItem
        )

    /**
     * A tap on the row, on its options button or on its cart total all open the product page for
     * that position.
     */
    override fun onItemPressed(position: Int) = viewModel.goToPdp(position)

    override fun onViewOptionsPressed(position: Int) = viewModel.goToPdp(position)

    override fun onTotalCartQuantityPressed(position: Int) = viewModel.goToPdp(position)

    override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction) {
        viewModel.handleItemAction(cartQty, position, itemAction)
    }

    override fun onMaxQuantityReached() {
        // The stepper stops at the most allowed; recent items report nothing more.
    }

    override fun updateListQuantity(position: Int): ProductViewModel? = viewModel.getProductViewModel(position)

    companion object {
        const val FRAGMENT_TAG = "MY PURCHASES RECENT ITEMS FRAGMENT"

        /** The title of the fragment's tab in my purchases. */
        val PAGE_TITLE = R.string.recent_items_title

        /** Rows from the end at which the next page is asked for. */
        private const val LOAD_MORE_OFFSET = 3

        /** The request code the product page is opened with after an order. */
        private const val PDP_REQUEST_CODE = 3324

        fun newInstance(): RecentItemsFragment = RecentItemsFragment()
    }
}
