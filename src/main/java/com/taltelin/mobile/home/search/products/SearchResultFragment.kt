/*
 * Shows search results for an activity-scoped BaseSearchViewModel and passes nearly every call to
 * it. The overrides required by AbstractSearchResultFragment hand analytics, pagination, filtering
 * and "what's next" work to the view model. onViewCreated subscribes to the view model's LiveData
 * and feeds search results, quantity updates, authentication changes and scroll requests into the
 * adapter or list. Sort/filter data and intent args are read from that shared view model rather
 * than kept here. Adding a product may first show a create-list dialog, and in that case only the
 * dialog's OK button goes on with the add.
 */
package com.taltelin.mobile.home.search.products

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.MarginLayoutParamsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.model.SearchItemType
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.util.AnalyticsUtil
import com.taltelin.mobile.home.search.util.observeForChange
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.roundToInt
import androidx.lifecycle.ViewModelProvider

class SearchResultFragment : AbstractSearchResultFragment() {

    /**
     * Must be injected before viewModel is first read, because the activityViewModels factory
     * lambda reads this field when the view model is created.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Add list dialog fragment
    internal val createNewShoppingListFragment: CreateNewShoppingListFragment by lazy { CreateNewShoppingListFragment.addListInstance }
    /**
     * Scoped to the hosting activity, so sibling fragments in the same activity get the same
     * instance and its state outlives this fragment's view.
     */
    internal val viewModel by activityViewModels<BaseSearchViewModel> {
        viewModelFactory
    }

    /**
     * Filled from arguments in onViewCreated and then passed to shouldAddRelatedTagsFragment.
     */
    private var shouldShowRelatedTags: Boolean = false

    companion object {
        const val EXTRA_RELATED_TAG = "EXTRA_RELATED_TAG"
        const val TAG = "BaseSearchResultFragment"

        /**
         * The flag goes into the arguments Bundle so it survives when the system recreates the
         * fragment; onViewCreated reads it back.
         */
        fun build(isRelatedTagVisible: Boolean) =
            SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_RELATED_TAG, isRelatedTagVisible)
                }
            }

        const val PDP_ACTIVITY_REQUEST_CODE = 2
    }

    /**
     * Does nothing for ESPOT_SEARCH pages. The lookup by the "RelatedFragment" tag means that
     * running onViewCreated again after the view is recreated does not add a second child.
     */
    private fun addRelatedTagsFragment() {
        if (getIntentArgs().searchPageType == SearchPageType.ESPOT_SEARCH) return

        val fragment = childFragmentManager.findFragmentByTag("RelatedFragment") as RelatedTagsFragment?
        fragment?.let {
            // Already attached, nothing to do
        } ?: run {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.related_tags_container, RelatedTagsFragment.buildRelatedTagsFragment(), "RelatedFragment")
            }.commit()
        }
    }

    override fun updateCartAndListQuantities(cartProducts: List<CartProduct>) {
        viewModel.updateCartAndListQuantities(cartProducts)
    }

    override fun getModalityType() = viewModel.getModalityType()

    override fun sendEspotTappedAnalytics(espot: Espot) {
        viewModel.sendEspotTappedAnalytics(espot)
    }

    override fun sendSearchErrorAnalytics(searchErrorData: SearchErrorData?, errorMessage: String) {
        viewModel.sendSearchErrorAnalytics(searchErrorData = searchErrorData, errorMessage = errorMessage)
    }

    override fun sendZeroResultsAnalytic(usageContext: String) {
        viewModel.sendUserEngagementAnalytics(usageContext)
    }

    override fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchType: Int,
        searchTerm: String
    ) {
        viewModel.sendViewProductAnalytics(
            fromViewOptions,
            product,
            itemPosition,
            productSearchId,
            searchType,
            searchTerm
        )
    }

    override fun sendMaxQtyReachedAnalytics(searchType: Int) {
        viewModel.sendMaxQtyReachedAnalytics(searchType)
    }

    override fun fetchSelectedWaysToShopFilterAsActiveModality() =
        viewModel.fetchSelectedWaysToShopFilterAsActiveModality()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or no stored key, this falls back to false and related tags are not
        // requested.
        shouldShowRelatedTags = arguments?.getBoolean(EXTRA_RELATED_TAG) ?: false
        // Sort/filter data and ways-to-shop are read at the moment each result arrives, so a later
        // change to them alone does not re-render the list.
        viewModel.deepSearchResultLiveData.observe(
            viewLifecycleOwner,
            { deepSearchResult ->
                handleDeepSearchResult(
                    viewState = deepSearchResult,
                    sortAndFilterData = viewModel.sortAndFilterLiveData.value,
                    waysToShopList = viewModel.getWaysToShop()
                )
            }
        )
        viewModel.paginationFailedEvent.observe(viewLifecycleOwner) { result -> handlePaginationFailure(result) }
        // Quantity snapshots from the view model go straight into the adapter;
        // updateCartAndListQuantities above is the path that triggers them.
        viewModel.updateCartAndListQuantitiesLiveData.observe(viewLifecycleOwner) { result -> searchResultProductAdapter.updateData(result) }
        viewModel.authenticationChangeEvent.observe(viewLifecycleOwner) {
            searchResultProductAdapter.setAuthenticated(it)
        }
        viewModel.updateCartAndListQtyEvent.observe(viewLifecycleOwner) {
            refreshCartAndListQuantity()
        }
        viewModel.scrollSearchResultsToTopEvent.observe(
            viewLifecycleOwner
        ) {
            // If no layout manager is attached yet, the safe call makes this a no-op.
            binding.searchResultsView.layoutManager?.scrollToPosition(0)
        }
        viewModel.resultsFilteredLiveEvent.observe(viewLifecycleOwner) {
            // The event value is nullable; null and false are both ignored, and only true
            // refreshes the what's-next data.
            if (it != null && it) {
                searchResultProductAdapter.updateWhatsNextData()
                updateWhatsNext(true)
            }
        }

        // Header updates are observed only when the modality drawer is shown. Null headers are
        // skipped, and the map state is checked before the new search runs.
        if (getIntentArgs().isModalityDrawerVisible) {
            viewModel.lafHeaderUpdatedLiveData.observeForChange(viewLifecycleOwner) {
                it ?: return@observeForChange
                viewModel.checkForMapState()
                viewModel.performSearchOnLAFHeaderUpdate(it)
            }
        }

        // The view model makes the final call, using the argument flag as an input.
        if (viewModel.shouldAddRelatedTagsFragment(shouldShowRelatedTags)) {
            addRelatedTagsFragment()
        }
        // adjust margins if ModalityDrawer exists
        adjustBottomMarginBasedOnModalityDrawer()
    }

    override fun canFetchNextSetOfProducts() = viewModel.canFetchNextSetOfProducts()

    override fun performPaginatedSearch(basketType: BasketType) {
        viewModel.performPaginatedSearch(basketType)
    }

    override fun getFilterData() = viewModel.sortAndFilterLiveData.value

    /**
     * Replaces the existing params with new MATCH_PARENT FrameLayout params. Start, top and end
     * margins are kept when the old params are MarginLayoutParams, and otherwise become 0. The
     * bottom margin becomes kds_space_80 rounded to whole pixels (for example, 79.6 gives 80).
     * Other fields of the old params are not carried over.
     */
    private fun adjustBottomMarginBasedOnModalityDrawer() {
        if (getIntentArgs().isModalityDrawerVisible) {
            val layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            with(binding.searchResults) {
                layoutParams.setMargins(
                    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0,
                    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                    (this.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0,
                    resources.getDimension(
                        R.dimen.kds_space_80
                    ).roundToInt()
                )
                this.layoutParams = layoutParams
            }
        }
    }

    override fun actionButtonClicked(
        searchTerm: String,
        searchType: Int,
        product: CartProduct,
        itemAction: ItemAction,
        productSearchId: String?,
        itemPosition: Int
    ) {
        // Runs in lifecycleScope, so the work is cancelled if the fragment is destroyed before it
        // finishes.
        lifecycleScope.launch {
            if (viewModel.shouldListBeCreated(itemAction)) {
                // If the dialog is already showing, this tap is dropped: nothing is added and
                // quantities are not refreshed.
                if (!createNewShoppingListFragment.isAdded) {
                    // Each call installs a new listener that holds this tap's arguments, replacing
                    // any listener set by an earlier tap.
                    createNewShoppingListFragment.updateListener(object :
                            CreateNewShoppingListFragment.CreateDialogListener {
                            override fun onOkayClick() {
                                addProductAction(
                                    searchTerm = searchTerm,
                                    searchType = searchType,
                                    product = product,
                                    itemAction = itemAction,
                                    productSearchId = productSearchId,
                                    itemPosition = itemPosition
                                )
                                // The product is added first, then the dialog is dismissed.
                                createNewShoppingListFragment.onDismissDialog()
                            }

                            // No product is added on cancel, so quantities are re-synced so the
                            // item shows its unchanged state.
                            override fun onCancelClick() =
                                refreshCartAndListQuantity()
                        })
                    // Shown through parentFragmentManager, so the dialog belongs to this
                    // fragment's parent.
                    createNewShoppingListFragment.show(parentFragmentManager, "ShoppingListFragment")
                }
            } else {
                addProductAction(
                    searchTerm = searchTerm,
                    searchType = searchType,
                    product = product,
                    itemAction = itemAction,
                    productSearchId = productSearchId,
                    itemPosition = itemPosition
                )
            }
        }
    }

    /**
     * The analytic payload is built through this class's getProductAnalytic override, using the
     * declared defaults for orderId and isListItemClick because this call leaves them out.
     */
    fun addProductAction(
        searchTerm: String,
        searchType: Int,
        product: CartProduct,
        itemAction: ItemAction,
        productSearchId: String?,
        itemPosition: Int
    ) {
        viewModel.addProductAction(
            product = product,
            position = itemPosition,
            productSearchId = productSearchId,
            productAnalytic = getProductAnalytic(
                searchTerm = searchTerm,
                searchType = searchType,
                product = product,
                itemPosition = itemPosition,
                productSearchId = productSearchId
            ),
            action = itemAction
        )
    }

    override fun getProductAnalytic(
        searchTerm: String,
        searchType: Int,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String?,
        isListItemClick: Boolean
    ) = viewModel.getProductAnalytic(
        searchType = searchType,
        searchTerm = searchTerm,
        product = product,
        itemPosition = itemPosition,
        productSearchId = productSearchId,
        orderId = orderId,
        isListItemClick = isListItemClick
    )

    override fun sendSubcomLimitAnalytics(searchType: Int, product: CartProduct, modalityType: ModalityType) {
        viewModel.sendSubcomLimitAnalytics(searchType, product, modalityType)
    }

    override fun onClearFilters() {
        // Filters are cleared before the deep search so the search runs against the empty
        // sort/filter state.
        viewModel.clearSortAndFilterData()
        viewModel.performDeepSearchOnFilterChange(clearFilter = true)
    }

    override fun sendCouponAnalytics(
        searchTerm: String,
        searchType: Int,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?
    ) {
        viewModel.sendCouponAnalytics(
            searchTerm,
            searchType,
            cartProduct,
            itemPosition,
            action,
            productSearchId
        )
    }

    /**
     * Copies the suggestions into a new mutable list, so changes made by the caller do not touch
     * the view model's data.
     */
    override fun whatsNextSuggestions() = viewModel.getWhatsNextSuggestionsForCarousal().toMutableList()

    override fun shouldAddWhatsNextCarousel() = viewModel.shouldAddWhatsNextCarousel()

    override fun performSearchFromWhatsNext(searchTerm: String, itemIndex: Int) {
        // postValue delivers the click event on the main thread later, and only the latest value
        // is kept if several are posted before delivery. The search bar text is updated right
        // after the post.
        viewModel.suggestionClickEvent.postValue(
            EmpathyClickEvent(
                searchTerm,
                AnalyticsUtil.toPredictiveOption(SearchItemType.WHATS_NEXT_CAROUSEL),
                itemIndex,
                searchTerm
            )
        )
        viewModel.updateSearchBarText(
            SearchItem(
                term = searchTerm,
                type = SearchItemType.WHATS_NEXT_CAROUSEL
            )
        )
    }

    /**
     * Read as a property of the view model, not a function call, so it reflects the current shared
     * value each time it is asked for.
     */
    override fun shouldUpdateWhatsNext() = viewModel.shouldUpdateWhatsNext

    override fun updateWhatsNext(updateWhatsNext: Boolean) {
        viewModel.updateWhatsNext(updateWhatsNext)
    }

    override fun onPause() {
        super.onPause()
        // Visible espots are detached on every pause and tagged with the product search results
        // page name.
        espotAnalyticsWrapper.detachVisibleEspots(
            pageName = AnalyticsPageName.Search.ProductSearchResults
        )
    }

    override fun getDivNumber() = viewModel.getDivNumber()
    override fun getStoreNumber() = viewModel.getStoreNumber()
    /**
     * Intent args come from the shared view model, so every check in this class reads the
     * activity's search context rather than this fragment's arguments.
     */
    override fun getIntentArgs() = viewModel.intentArgs
}
