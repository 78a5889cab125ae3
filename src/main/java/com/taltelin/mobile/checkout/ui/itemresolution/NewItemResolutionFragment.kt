/*
 * Hosts the find-new-item screen: a search box, a progress bar, a message line and a list of
 * products driven by ItemResolutionViewModel. Submitting a query asks the view model to search.
 * The view model answers through itemResResult, whose Loading, Empty or Success state sets what is
 * visible and fills the adapter. Row taps and quantity actions come back from the adapter through
 * the host callbacks, pick up the text currently in the search box, and go to the view model. Its
 * navigation and toast LiveData then open product details or show a toast.
 */
package com.taltelin.mobile.checkout.ui.itemresolution

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.components.input.KdsSearchInput
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.ui.TaltelinToast
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.ui.util.GUIUtil

import javax.inject.Inject

class NewItemResolutionFragment : AbstractFragment(), NewItemResolutionAdapter.NewItemResHost {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    /**
     * Built by the injected factory on first access, so it must not be touched before injection.
     */
    private val viewModel: ItemResolutionViewModel by viewModels { viewModelFactory }

    /**
     * Created lazily on first use in onViewCreated and kept for the fragment's lifetime, so the
     * list it holds survives view recreation.
     */
    private val adapter: NewItemResolutionAdapter by lazy {
        NewItemResolutionAdapter(this, taltelinContext, viewModel.modalityType, lafSelectors.hideStoreBasedFeatures())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before initViewModel, so the fragment is already listening when
        // the view model starts.
        setupObservers()
        viewModel.initViewModel()
        requireView().findViewById<RecyclerView>(R.id.resolution_recycler).apply {
            adapter = this@NewItemResolutionFragment.adapter
            itemAnimator = DefaultItemAnimator().apply {
                // Without change animations, rows rebind in place without a crossfade when
                // quantities or lists refresh.
                supportsChangeAnimations = false
            }
        }
        requireView().findViewById<KdsSearchInput>(R.id.find_new_item_search).apply {
            setShowIcon(false)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves SearchView's default submit handling in place.
                    viewModel.searchForNewProduct(query)
                    return false
                }
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Typing is marked handled and does nothing, so a search runs only on submit.
                    return true
                }
            })
        }
    }

    private fun setupObservers() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and attach again
        // with the new view.
        viewModel.itemResResult.observe(viewLifecycleOwner, Observer(::handleSearchResult))
        viewModel.navigateToPDPLD.observe(viewLifecycleOwner, Observer(::navigateToPdp))
        viewModel.showTaltelinToastLD.observe(viewLifecycleOwner, Observer(::showTaltelinToast))
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs only once results have been shown, for example on coming back from the
        // product details screen opened by navigateToPdp. Focus moves to the container instead of
        // staying on the search box.
        if (adapter.getCartProductList().isNotEmpty()) {
            requireView().findViewById<ConstraintLayout>(R.id.find_new_item_container).requestFocus()
            viewModel.fetchUpdatedCartProducts(adapter.getCartProductList())
        }
    }

    private fun handleSearchResult(result: ItemResolutionViewModel.ItemResState) {
        // Each state sets the progress bar, the message text and the list. Loading hides the last
        // two but leaves the adapter's data as it is.
        when (result) {
            is ItemResolutionViewModel.ItemResState.Loading -> {
                requireView().findViewById<ProgressBar>(R.id.find_new_item_progress_bar).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.find_new_item_text_view).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.resolution_recycler).visibility = View.GONE
            }
            is ItemResolutionViewModel.ItemResState.Empty -> {
                requireView().findViewById<ProgressBar>(R.id.find_new_item_progress_bar).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.find_new_item_text_view).apply {
                    visibility = View.VISIBLE
                    text = result.message
                }
                requireView().findViewById<RecyclerView>(R.id.resolution_recycler).visibility = View.GONE
            }
            is ItemResolutionViewModel.ItemResState.Success -> {
                // The adapter is filled before the list is made visible. Unlike Empty, Success
                // shows the message text together with the list.
                adapter.setCartProductList(
                    result.productsList,
                    result.resultType,
                    result.searchId,
                    result.analyticsPageName
                )
                requireView().findViewById<ProgressBar>(R.id.find_new_item_progress_bar).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.resolution_recycler).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.find_new_item_text_view).apply {
                    text = result.message
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when the screen pauses, so it does not stay open over the next
        // screen.
        GUIUtil.hideSoftKeyboard(requireView().findViewById<KdsSearchInput>(R.id.find_new_item_search))
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the list before the view goes.
        view?.findViewById<RecyclerView>(R.id.resolution_recycler)?.adapter = null
        super.onDestroyView()
    }

    private fun navigateToPdp(productDetailsNavigation: ItemResolutionViewModel.ProductDetailsNavigation) {
        activity?.let {
            // Does nothing when the fragment is not attached to an activity. A null search id is
            // passed as an empty string.
            ProductDetailFragmentActivity.launchForProductCartOnlyActions(
                it,
                productDetailsNavigation.upc,
                productDetailsNavigation.productAnalytic,
                productDetailsNavigation.productSearchId ?: "",
                productDetailsNavigation.fulfillmentType
            )
        }
    }

    private fun showTaltelinToast(toastData: ItemResolutionViewModel.ItemResToastData) {
        activity?.let {
            with(TaltelinToast(it)) {
                showWithCustomIcon(toastData.message, toastData.icon)
            }
        }
    }

    override fun onItemSelected(
        product: CartProduct,
        adapterPos: Int,
        resultType: ItemResolutionViewModel.ResultType,
        searchId: String?
    ) {
        // The term is read from the box at tap time, so it may differ from the query that produced
        // the list if the box was edited since.
        viewModel.navigateToPDP(product, adapterPos, getSearchTerm(), resultType, searchId)
    }

    override fun onItemAction(
        product: CartProduct,
        adapterPos: Int,
        itemAction: ItemAction,
        resultType: ItemResolutionViewModel.ResultType,
        searchId: String?
    ) {
        // The product already carries the quantity the adapter set, and itemAction tells the view
        // model which change was made.
        viewModel.addOrUpdateProduct(product, adapterPos, itemAction, getSearchTerm(), resultType, searchId)
    }

    override fun onMaxQuantityReached(resultType: ItemResolutionViewModel.ResultType) {
        viewModel.fireMaxQuantityReachedEvent(resultType)
    }

    // Current search query, or null when the search box is blank
    private fun getSearchTerm(): String? {
        return requireView().findViewById<KdsSearchInput>(R.id.find_new_item_search).run {
            // A whitespace-only query such as "   " also yields null.
            if (query.isNullOrBlank()) null else query.toString()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_find_new_item

    companion object {
        /**
         * Constant name for tagging this fragment; buildItemResFragment takes no arguments.
         */
        const val TAG = "NewItemResolutionFragment"
        fun buildItemResFragment() = NewItemResolutionFragment()
    }
}
