/*
 * Shows recent items in a product carousel and passes each carousel callback to
 * RecentItemsViewModel. Items are reloaded on every resume, and the view model answers through
 * observed streams: screen state fills the carousel, while one-off events open the product detail
 * page, an error dialog or the create-list dialog. Returning from the detail page with the
 * matching request code asks the view model to refresh only the quantities. The injected factory
 * and nav helper must be set before the view model or navigation is first used.
 */
package com.taltelin.mobile.recentitems.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.components.carousel.ProductCarouselAdapterModel
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.postorder.util.PostOrderNavHelper
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.recentitems.R
import com.taltelin.mobile.recentitems.RecentItemsViewModel
import com.taltelin.mobile.recentitems.databinding.RecentItemsCarouselFragmentBinding
import com.taltelin.mobile.recentitems.model.RecentItemsErrorMessage
import com.taltelin.mobile.recentitems.model.RecentItemsScreenState
import com.taltelin.mobile.recentitems.utility.productCarouselAdapterModel
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.extensions.openAlertDialog
import javax.inject.Inject

/**
 * The fragment for displaying "Recent Items" in a carousel view
 */
class RecentItemsCarouselFragment :
    ViewBindingFragment<RecentItemsCarouselFragmentBinding>(
        bindingInflater = RecentItemsCarouselFragmentBinding::inflate,
    ),
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {

    /**
     * Must be injected before viewModel is first read, because the viewModels lambda resolves this
     * lateinit on first access and would throw if it were still unset.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var navHelper: PostOrderNavHelper

    private val viewModel: RecentItemsViewModel by viewModels { viewModelFactory }

    // Carousel adapter
    private val adapter: ProductCarouselAdapter<CartProduct> by lazy {
        // Lazy, so getString runs only when the adapter is first used in onViewCreated, when the
        // fragment already has a context.
        ProductCarouselAdapter(
            ProductCarouselAdapterModel(
                displayStepper = true
            ),
            this,
            R.drawable.kds_icons_groceries,
            getString(R.string.recent_items_empty_subheader)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers, so the first delivered state already has
        // an adapter to update.
        binding.carouselRecyclerView.adapter = adapter
        setupObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including returns from other screens, so the list is requested
        // again with shouldRefresh every time the fragment becomes visible.
        viewModel.getRecentItems(
            shouldRefresh = true,
            fromCarousel = true
        )
    }

    private fun setupObservers() {
        viewModel.run {
            // Observing with viewLifecycleOwner stops the observers when the view is destroyed and
            // avoids duplicates when the view is recreated.
            screenState.observe(viewLifecycleOwner, ::onStateChange)
            goToPdpEvent
                .observe(viewLifecycleOwner) { (position, upc) ->
                    launchPDP(position, upc)
                }
            showErrorEvent.observe(viewLifecycleOwner, ::showError)
            showCreateListEvent.observe(viewLifecycleOwner, ::showCreateListDialog)
        }
    }

    private fun onStateChange(state: RecentItemsScreenState) {
        // Only update the carousel once the state is no longer refreshing
        if (!state.refreshing) {
            // Once loading is done, the spinner is hidden and the carousel is shown; nothing in
            // this class switches them back.
            binding.carouselRecyclerView.visibility = View.VISIBLE
            binding.loadingSpinnerContainer.visibility = View.GONE
            // The carousel content comes from the productCarouselAdapterModel extension on the
            // view model, not from the state object passed in.
            adapter.updateViewModel(
                viewModel.productCarouselAdapterModel
            )
        }
    }

    private fun launchPDP(position: Int, upc: String) {
        navHelper.goToPdpFromPostOrder(
            fragment = this,
            upc,
            position
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        /*
         * When returning from the PDP, refresh
         * the recent items quantities
         */
        if (requestCode == PostOrderNavHelper.POST_ORDER_PDP_NAVIGATE_RESULT) {
            // Only the quantities are refreshed here; the full reload still happens in onResume.
            viewModel.refreshProductQuantities()
        }
    }

    private fun showError(error: RecentItemsErrorMessage) =
        openAlertDialog(
            title = error.title,
            subtitle = error.message
        )

    /**
     * The dialog is shown on the parent fragment manager; afterwards the whole adapter is redrawn,
     * and the dialog's onInterestReceived callback goes straight to viewModel.addItem.
     */
    private fun showCreateListDialog(
        itemToBeAdded: ShoppingListInteractor.ItemActionData
    ) = CreateNewShoppingListFragment.showDialog(
        fragmentManager = parentFragmentManager,
        itemActionData = itemToBeAdded,
        updateUi = adapter::notifyDataSetChanged,
        onInterestReceived = viewModel::addItem
    )

    override fun onItemAction(
        position: Int,
        product: CartProduct,
        itemAction: ItemAction,
        qty: Int,
    ) {
        viewModel.handleItemAction(
        qty = qty,
        position = position,
        itemAction = itemAction,
        product = product
    ) }

    /**
     * fromWaysToBuy is ignored, so every product click takes the same goToPdp path.
     */
    override fun onProductClick(
        position: Int,
        product: CartProduct,
        fromWaysToBuy: Boolean
    ) = viewModel.goToPdp(
        position = position,
        product = product
    )

    companion object {

        /**
         * The tag to use when launching this fragment
         */
        const val FRAGMENT_TAG = "MY PURCHASES RECENT ITEMS FRAGMENT"

        /**
         * The title to use for the fragment's tab on the parent fragment
         */
        val TAB_TITLE = R.string.recent_items_title

        // Takes no arguments, so the fragment reads nothing from its arguments bundle.
        fun newInstance(): RecentItemsCarouselFragment {
            return RecentItemsCarouselFragment()
        }
    }
}
