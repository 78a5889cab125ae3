/*
 * Shows candidate substitutes for one cart item: similar items requested through the initial-state
 * view model first, then product search results from the shared search view model. Both sources
 * feed the same adapter and switch the same loading, results and empty views, so whichever arrives
 * later replaces the list. The view models are activity-scoped, so search and sort-and-filter
 * state is shared with other screens of the same activity. When the user picks a product, the
 * fragment sends an updated cart item to the modify-order view model and navigates back. The sort
 * controls start hidden and are shown when sort-and-filter data is emitted.
 */
package com.taltelin.mobile.modifyorder.view.preferredsubs

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.home.search.filter.model.SortAndFilterActivityArgs
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.ErrorStateData
import com.taltelin.mobile.home.search.model.LoadingStateData
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SortAndFilterIntentData
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modifyorder.domain.ModifyOrderScenarios
import com.taltelin.mobile.modifyorder.network.RecommendationsNetworkState
import com.taltelin.mobile.modifyorder.viewmodels.ModifyOrderViewModel
import com.taltelin.mobile.modifyorder.viewmodels.PreferredSubInitialStateViewModel
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * [PreferredSubSearchFragment] A fragment which shows users similar items for a cart item
 * and the search results they can choose a preferred substitute from.
 */
class PreferredSubSearchFragment :
    BaseFragment(R.layout.preferred_subs_search_fragment),
    PreferredSubSearchAdapter.ActionListener {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configComponent: ConfigurationComponent

    @Inject
    internal lateinit var analytics: ModifyOrderScenarios

    @Inject
    internal lateinit var lafSelectors: LAFSelectors

    @Inject
    internal lateinit var toggles: Toggles

    /**
     * Obtained with activityViewModels, so this instance and the two below outlive the fragment
     * and are shared with the rest of the activity.
     */
    private val preferredSubInitialStateViewModel: PreferredSubInitialStateViewModel by activityViewModels { vmFactory }

    private val baseSearchViewModel: BaseSearchViewModel by activityViewModels { vmFactory }

    private val modifyViewModel: ModifyOrderViewModel by activityViewModels { vmFactory }

    /**
     * Lazy, so it is built only after injection has filled configComponent and lafSelectors;
     * fulfillmentType is read once, when the adapter is created.
     */
    internal val adapter: PreferredSubSearchAdapter by lazy {
        PreferredSubSearchAdapter(
            configComponent,
            modifyViewModel.fulfillmentType,
            this,
            lafSelectors.hideStoreBasedFeatures()
        )
    }

    private val args: PreferredSubSearchFragmentArgs by navArgs()
    /**
     * Read from the navigation arguments on first use and kept for later calls.
     */
    private val item: CartItem by lazy { args.item }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before getSimilarItems issues its request below.
        preferredSubInitialStateViewModel.modality = modifyViewModel.modality

        // Registered before the similar-items request; LiveData delivers its latest value to a new
        // observer, so results already held by the shared search view model can appear at once.
        setupObservers()

        requireView().findViewById<RecyclerView>(R.id.preferred_sub_search_results).adapter = adapter
        requireView().findViewById<TextView>(R.id.preferred_sub_sort_text_view).setOnClickListener {
            buildAndOpenSortActivity()
        }

        getSimilarItems()
        // Sort and filter controls stay hidden until the sortAndFilterLiveData observer calls this
        // again with true.
        showHideSortUI(false)
        analytics.substitutionsSearchPageLoaded()
    }

    private fun setupObservers() {
        baseSearchViewModel.deepSearchResultLiveData.observe(viewLifecycleOwner) {
            handleSearchResults(it)
        }
        baseSearchViewModel.sortAndFilterLiveData.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.preferred_sub_results_by_text_view).text =
                getString(R.string.results_by, it.sortItem.displayName)
            showHideSortUI(true)
        }
    }

    /**
     * On Success it logs the result count and search term with a fixed 0, then shows either the
     * list or the empty view. On Error it keeps any list already shown: if similar items had
     * filled the list, they stay visible, and the empty view appears only when the list was
     * hidden.
     */
    private fun handleSearchResults(viewState: ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>) {
        if (viewState is ViewState.Success) {
            analytics.sendSubstitutionSearchScenario(
                viewState.data.resultsCount,
                viewState.data.searchTerm,
                0
            )
            adapter.submitNewList(viewState.data.cartProducts)
            requireView().findViewById<View>(R.id.preferred_sub_search_loading_view).isVisible = false
            requireView().findViewById<View>(R.id.preferred_sub_search_results).isVisible =
                viewState.data.cartProducts.isNotEmpty()
            requireView().findViewById<View>(R.id.preferred_sub_search_empty_view).isVisible =
                viewState.data.cartProducts.isEmpty()
        } else if (viewState is ViewState.Loading) {
            requireView().findViewById<View>(R.id.preferred_sub_search_loading_view).isVisible = true
        } else if (viewState is ViewState.Error) {
            // Either show empty UI or earlier similar items.
            requireView().findViewById<View>(R.id.preferred_sub_search_loading_view).isVisible = false
            requireView().findViewById<View>(R.id.preferred_sub_search_empty_view).isVisible =
                !requireView().findViewById<View>(R.id.preferred_sub_search_results).isVisible
        }
    }

    /**
     * Each call obtains a new LiveData for the item's upc and the purchase banner; this observer
     * only reacts to similar-items states.
     */
    private fun getSimilarItems() {
        val similarItems = preferredSubInitialStateViewModel.getSimilarItems(
            item.upc,
            modifyViewModel.purchaseDetails.banner
        )
        similarItems.observe(viewLifecycleOwner) { state ->
            requireView().findViewById<View>(R.id.preferred_sub_search_loading_view).isVisible =
                state is RecommendationsNetworkState.Loading
            requireView().findViewById<View>(R.id.preferred_sub_search_results).isVisible =
                state is RecommendationsNetworkState.Success && state.data.isNotEmpty()
            requireView().findViewById<View>(R.id.preferred_sub_search_empty_view).isVisible =
                state is RecommendationsNetworkState.Success && state.data.isEmpty()

            if (state is RecommendationsNetworkState.Success) {
                adapter.submitNewList(state.data)
            }
            // The observer detaches after the first Success or Error state, so later emissions
            // from this source cannot overwrite search results shown afterwards.
            if (state !is RecommendationsNetworkState.Loading) {
                similarItems.removeObservers(viewLifecycleOwner)
            }
        }
    }

    /**
     * Writes the current sort-and-filter value back into the view model, or a default
     * SortAndFilterData when none is set yet, before building intent data; if the builder returns
     * null, no navigation event is sent and nothing opens.
     */
    private fun buildAndOpenSortActivity() {
        val sortViewModel = baseSearchViewModel
        sortViewModel.updateSortAndFilterData(
            sortViewModel.sortAndFilterLiveData.value ?: SortAndFilterData()
        )
        sortViewModel.buildSortAndFilterIntentData()?.let {
            sortViewModel.sendStartNavigateForSortAndFilter()
            launchSortActivity(it, sortViewModel.searchTerm, sortViewModel.intentArgs)
        }
    }

    private fun showHideSortUI(shouldShow: Boolean) {
        // isVisible removes these views from layout, unlike the divider below.
        requireView().findViewById<TextView>(R.id.preferred_sub_results_by_text_view).isVisible = shouldShow
        requireView().findViewById<TextView>(R.id.preferred_sub_sort_text_view).isVisible = shouldShow

        // The divider keeps its space when hidden
        requireView().findViewById<View>(R.id.preferred_subs_divider_top).isInvisible = !shouldShow
    }

    private fun launchSortActivity(filterData: SortAndFilterIntentData, searchTerm: String, intentArgs: SearchIntentArgs) {
        // No activity is launched if the fragment is no longer attached to an activity.
        activity?.let {
            // The activity is started from the host activity with request code 1, so the result
            // goes to the host activity, not to this fragment.
            it.startActivityForResult(
                SortAndFilterActivityArgs(
                    deepSearchRequest = filterData.deepSearchRequest,
                    appliedFilters = filterData.sortAndFilterData,
                    sourceView = intentArgs.sourceView,
                    searchPageType = intentArgs.searchPageType,
                    categoryId = intentArgs.categoryId,
                    searchTerm = searchTerm,
                    categoryName = intentArgs.categoryName
                ).intent(requireContext()),
                1
            )
        }
    }

    /**
     * Analytics gets a 1-based position: adapterPosition 0 is reported as 1.
     */
    override fun chooseThisItem(product: EnrichedProduct, adapterPosition: Int) {
        analytics.chooseThisItemNavigate(adapterPosition + 1)
        // The updated CartItem is built from item, stores the chosen product's title as
        // preferredSub and turns allowSubstitutes on before it goes to the modify-order view
        // model.
        modifyViewModel.updateItem(
            CartItem(
                item,
                item
            ).apply {
                preferredSub = product.title
                allowSubstitutes = true
            }
        )
        // Returns to the previous destination once the choice has been stored.
        findNavController().navigateUp()
    }

    companion object {
        const val FRAGMENT_TAG = "preferred_subs_search"
    }
}
