/*
 * Wires the shared e-spot search result screen to an EspotSearchViewModel that is scoped to the
 * host activity. Nearly every hook the abstract fragment asks for is forwarded to that view model.
 * When the view is created, the fragment subscribes to the view model's streams for deep search
 * results, pagination failures, quantity updates and authentication changes. It hands each value
 * to the adapter or to a base-class handler. The "what's next" suggestions, the carousel and the
 * filters are turned off by returning empty, false or null, so the base fragment skips those
 * features for this screen.
 */
package com.taltelin.mobile.home.search.products

import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.viewmodel.EspotSearchViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import javax.inject.Inject

class EspotSearchResultFragment : AbstractSearchResultFragment() {

    /**
     * Read only when the lazy delegate first resolves. Injection must therefore finish before the
     * first getViewModel call, or the lateinit access throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Uses the activity's viewModelStore, so the instance is shared with other fragments of the
     * same activity and outlives this fragment's view. It is created on the first access to value,
     * not at construction.
     */
    private val viewModelDelegate: Lazy<EspotSearchViewModel> =
        createViewModelLazy(
            viewModelClass = EspotSearchViewModel::class,
            storeProducer = { requireActivity().viewModelStore },
            factoryProducer = { viewModelFactory }
        )

    /**
     * Only forwards the products. The adapter receives the result later, through
     * updateCartAndListQuantitiesLiveData, which is observed in onViewCreated.
     */
    override fun updateCartAndListQuantities(cartProducts: List<CartProduct>) {
        getViewModel().updateCartAndListQuantities(cartProducts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each observer is bound to viewLifecycleOwner. Because the view model outlives the view,
        // a recreated view gets fresh observers and the old ones are dropped instead of piling up.
        getViewModel().deepSearchResultLiveData.observe(viewLifecycleOwner) {
            handleDeepSearchResult(it)
        }
        getViewModel().paginationFailedEvent.observe(viewLifecycleOwner) {
            handlePaginationFailure(it)
        }
        // The two quantity observers differ. This one replaces the adapter data with the emitted
        // value, while the one below only asks the base fragment to refresh and ignores the
        // emitted payload.
        observeUpdateCartAndListQuantities()
        getViewModel().authenticationChangeEvent.observe(viewLifecycleOwner) {
            // The adapter is told whether the user is signed in whenever the view model reports a
            // change.
            searchResultProductAdapter.setAuthenticated(it)
        }
        observeUpdateCartAndListQuantity()
    }

    /**
     * Updating cart and list quantity in product widget in search result Page
     */
    private fun observeUpdateCartAndListQuantity() {
        getViewModel().updateCartAndListQtyEvent.observe(viewLifecycleOwner) {
            refreshCartAndListQuantity()
        }
    }

    private fun observeUpdateCartAndListQuantities() {
        getViewModel().updateCartAndListQuantitiesLiveData.observe(viewLifecycleOwner) {
            searchResultProductAdapter.updateData(it)
        }
    }

    // ------------------------------------------------------------
    // Start -- Abstract Function Overrides
    // --------------------------------------------------------------

    override fun canFetchNextSetOfProducts(): Boolean {
        // The view model alone decides whether another page may be requested. The base fragment
        // checks this before calling performPaginatedSearch.
        return getViewModel().canFetchNextSetOfProducts()
    }

    override fun performPaginatedSearch(basketType: BasketType) {
        getViewModel().performPaginationForEspotSearch(basketType)
    }

    override fun actionButtonClicked(
        searchTerm: String,
        searchType: Int,
        product: CartProduct,
        itemAction: ItemAction,
        productSearchId: String?,
        itemPosition: Int
    ) {
        // The analytic is built before the view model call. It uses the base method's default
        // orderId and isListItemClick, because only five arguments are passed.
        getViewModel().addProductAction(
            product = product,
            position = itemPosition,
            productSearchId = productSearchId,
            productAnalytic = getProductAnalytic(
                searchTerm,
                searchType,
                product,
                itemPosition,
                productSearchId
            ),
            action = itemAction
        )
    }

    /**
     * Returns [ProductAnalytic] based on product, product index position and productSearchID
     */
    override fun getProductAnalytic(
        searchTerm: String,
        searchType: Int,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String?,
        isListItemClick: Boolean
    ): ProductAnalytic {
        // searchType is accepted but not forwarded, so the view model builds the analytic without
        // it.
        return getViewModel().getProductAnalytic(
            searchTerm,
            product,
            itemPosition,
            productSearchId,
            orderId,
            isListItemClick
        )
    }

    override fun sendSubcomLimitAnalytics(
        searchType: Int,
        product: CartProduct,
        modalityType: ModalityType
    ) {
        getViewModel().sendSubcomLimitAnalytics(searchType, product, modalityType)
    }

    override fun sendCouponAnalytics(
        searchTerm: String,
        searchType: Int,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?
    ) {
        // searchType is dropped here as well; only the term, product, position, action and search
        // id reach the view model.
        getViewModel().sendCouponAnalytics(
            searchTerm, cartProduct, itemPosition, action, productSearchId
        )
    }

    /**
     * A new empty list is returned on each call, so the screen never shows "what's next"
     * suggestions.
     */
    override fun whatsNextSuggestions(): MutableList<SearchItem> {
        return mutableListOf()
    }

    // ------------------------------------------------------------
    // End -- Abstract Function Overrides
    // --------------------------------------------------------------

    // -------------------------------------------------------------------
    // Start -- Abstract Function Overrides to satisfy extension of abstract fragment
    // -------------------------------------------------------------------
    /*
    * These functions are only meant to satisfy extension for Abstract Product Search Fragment
    * for determining the modality desired by E spot screen
    * */

    override fun updateWhatsNext(updateWhatsNext: Boolean) {
        // for e-spot screen no whats next.
    }

    /**
     * The same view model value is also returned by fetchSelectedWaysToShopFilterAsActiveModality.
     * The screen's modality and the active modality can therefore never differ.
     */
    override fun getModalityType(): ModalityType {
        return getViewModel().getModalityType()
    }

    /**
     * Always false, so the base fragment never refreshes "what's next" for this screen.
     */
    override fun shouldUpdateWhatsNext(): Boolean = false

    /*
    * The e-spot screen uses the view model's modality as the active modality.
    * */
    override fun fetchSelectedWaysToShopFilterAsActiveModality(): ModalityType =
        getViewModel().getModalityType()

    /**
     * Always false, so no "what's next" carousel is added to the results.
     */
    override fun shouldAddWhatsNextCarousel(): Boolean = false

    override fun sendEspotTappedAnalytics(espot: Espot) = getViewModel().sendEspotTappedAnalytics(espot)

    /**
     * Null means there is no sort or filter state to apply, and clearing filters does nothing.
     */
    override fun getFilterData(): SortAndFilterData? = null
    override fun onClearFilters() = Unit
    // -------------------------------------------------------------------
    // End -- Abstract Function Overrides to satisfy extension of abstract fragment
    // -------------------------------------------------------------------

    override fun getStoreNumber(): String? = getViewModel().getStoreNumber()
    override fun getDivNumber(): String? = getViewModel().getDivNumber()
    override fun sendSearchErrorAnalytics(searchErrorData: SearchErrorData?, errorMessage: String) {
        getViewModel().sendSearchErrorAnalytics(searchErrorData, errorMessage)
    }

    /**
     * A zero-result search is reported as a user engagement analytic that carries only the usage
     * context.
     */
    override fun sendZeroResultsAnalytic(usageContext: String) {
        getViewModel().sendUserEngagementAnalytics(usageContext)
    }

    override fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchType: Int,
        searchTerm: String
    ) {
        // searchType is not passed on; the view model gets the search term and the product
        // details.
        getViewModel().sendViewProductAnalytics(
            fromViewOptions,
            product,
            itemPosition,
            productSearchId,
            searchTerm
        )
    }

    override fun sendMaxQtyReachedAnalytics(searchType: Int) {
        getViewModel().sendMaxQtyReachedAnalytics(searchType)
    }

    /**
     * The intent args are held by the activity-scoped view model, so they remain available after
     * this fragment's view is recreated.
     */
    override fun getIntentArgs(): SearchIntentArgs = getViewModel().intentArgs

    override fun performSearchFromWhatsNext(searchTerm: String, itemIndex: Int) {
        // no op
    }

    /**
     * Every caller goes through this accessor, so the first call to it triggers the lazy creation
     * of the view model with the injected factory.
     */
    private fun getViewModel(): EspotSearchViewModel {
        return viewModelDelegate.value
    }

    companion object {
        const val TAG = "EspotSearchResultFragment"
        const val PDP_ACTIVITY_REQUEST_CODE = 2
    }
}
