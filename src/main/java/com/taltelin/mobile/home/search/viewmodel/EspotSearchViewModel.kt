/*
 * Runs the deep "espot" product search for a search screen and publishes its loading, success and
 * error states through LiveData. A new search turns the optional screen arguments into a query
 * map, stores it after the first successful response, and keeps the latest result in
 * previousDeepSearchResult. Pagination reuses that term, map and next-batch index, and appends
 * each new page after the products already shown. A failed page restores the previous result and
 * fires paginationFailedEvent instead of showing an error. Quantity updates, add-to-cart actions
 * and analytics go to the two use cases, using the div, store and modality values held in
 * intentArgs.
 */
package com.taltelin.mobile.home.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.model.ErrorStateData
import com.taltelin.mobile.home.search.model.LoadingStateData
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchDataCache
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseUpdateSearchResults
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * ViewModel for Deep Search related logic operations
 * */
class EspotSearchViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val useCaseUpdateSearchResults: UseCaseUpdateSearchResults,
    private val useCaseSearchAnalytics: UseCaseSearchAnalytics,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    // Product search result
    private var previousDeepSearchResult: ProductSearchResultData? = null
    /**
     * Backing state for deepSearchResultLiveData; only this class writes to it, and observers see
     * the read-only view below.
     */
    private val _deepSearchResultLiveData: MutableLiveData<ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>> =
        MutableLiveData()
    val deepSearchResultLiveData: LiveData<ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>> =
        _deepSearchResultLiveData

    // product list that is updating quantities
    private val _updateCartAndListQuantitiesLiveData = MutableLiveData<List<CartProduct>>()
    val updateCartAndListQuantitiesLiveData: LiveData<List<CartProduct>> =
        _updateCartAndListQuantitiesLiveData

    val authenticationChangeEvent = SingleLiveEvent<Boolean>()

    // cache and result models
    private val searchDataCache: SearchDataCache = SearchDataCache()
    /**
     * Mutable screen arguments; a search that has a modalityType overwrites divNumber and
     * storeNumber here, so later cart and analytics calls use the updated values.
     */
    var intentArgs = SearchIntentArgs()

    // event triggered when there is a failure while loading next set of products
    val paginationFailedEvent = SingleLiveEvent<SearchErrorData?>()

    // event to update cart and list quantities
    val updateCartAndListQtyEvent = SingleLiveEvent<Unit>()

    //update cart
    fun updateCartAndListQuantities(searchResultProducts: List<CartProduct>) {
        // The use case is awaited inside the coroutine, and its result is posted afterwards with
        // postValue.
        viewModelScope.launch {
            val updatedProducts = useCaseUpdateSearchResults.updateCartAndListQuantities(
                searchResultProducts,
                intentArgs.sourceView.getBasketType(),
                getDivNumber(),
                getStoreNumber(),
                getModalityType()
            )
            // Writing the updated quantities back into the cached result means the next pagination
            // prepends the updated products, not the stale ones; it does nothing if no search has
            // succeeded yet.
            previousDeepSearchResult?.cartProducts = updatedProducts
            _updateCartAndListQuantitiesLiveData.postValue(updatedProducts)
        }
    }

    /**
     * Resolved each time from the source view, fulfillment type and modality type in intentArgs,
     * so changes to intentArgs take effect on the next call.
     */
    fun getModalityType(): ModalityType {
        return useCaseUpdateSearchResults.getModalityType(
            intentArgs.sourceView,
            intentArgs.fulfillmentType,
            intentArgs.modalityType
        )
    }

    /**
     * Return modality type for the given modality name
     */
    fun getUpdatedModalityType(modality: String?): ModalityType? =
        useCaseUpdateSearchResults.getUpdatedModalityType(modality)

    /**
     * Loads the next page with the previous result's term and the cached parameters; with no
     * earlier success, the starting index falls back to 0.
     */
    fun performPaginationForEspotSearch(basketType: BasketType) {
        val searchTerm = previousDeepSearchResult?.searchTerm ?: ""
        performEspotSearch(
            searchTerm,
            searchDataCache.espotParameters,
            basketType,
            shouldPaginate = true
        )
    }

    /**
     * When performing a new search for the first time, shouldPaginate is false and
     * the parameters passed in are used.
     */
    fun performEspotSearch(
        searchTerm: String,
        parameters: Map<String, String>,
        basketType: BasketType,
        count: Int = 50,
        shouldPaginate: Boolean = false
    ) {
        // Read before the Loading state replaces the LiveData value, because the index comes from
        // previousDeepSearchResult and not from the LiveData.
        val startingIndex = getStartingIndex(shouldPaginate)
        // Set synchronously with value, so this must run on the main thread; the Loading state
        // also makes canFetchNextSetOfProducts return false until a response is posted. The last
        // flag is true only for a new search.
        _deepSearchResultLiveData.value =
            ViewState.Loading(
                LoadingStateData.EspotSearch(
                    searchTerm,
                    // search result page type for espot deep search
                    9,
                    !shouldPaginate
                )
            )

        viewModelScope.launch {
            // Runs before the repository call because the call reads intentArgs.divNumber and
            // intentArgs.storeNumber, which this step replaces with the selectors' values for the
            // modality.
            intentArgs.modalityType?.run {
                updateModality(lafSelectors.divNumber(this), lafSelectors.storeNumber(this))
            }
            when (val result = searchRepository.performEspotSearch(
                searchTerm,
                parameters,
                startingIndex,
                count,
                basketType = basketType,
                divNumber = intentArgs.divNumber,
                storeNumber = intentArgs.storeNumber
            )
            ) {
                is Either.Left -> handleErrorResponse(searchTerm, result.left(), shouldPaginate)
                is Either.Right -> {
                    // The first successful response, or if a new search is initiated, store the
                    // parameters
                    searchDataCache.espotParameters = parameters
                    // The success state is posted before analytics are sent, so the analytics call
                    // does not hold up the UI update.
                    val searchResult = result.right()
                    handleSuccessResponse(searchResult, shouldPaginate)
                    useCaseSearchAnalytics.sendDeepSearchAnalytics(searchResult)
                }
            }
        }
    }

    /**
     * In general, this method should be treated as the entry point to Deep Search
     */
    fun performEspotSearch(
        searchTerm: String,
        monetization: String?,
        searchModalityType: String?,
        personalization: String?,
        basketType: BasketType,
        brands: String?,
        keyword: String?
    ) {
        // The entry point passes no count or paging flag, so a new search asks for 50 products
        // from index 0.
        val queryItems =
            getEspotQueryItems(
                searchTerm,
                monetization,
                searchModalityType,
                personalization,
                keyword,
                brands
            )
        performEspotSearch(searchTerm, queryItems, basketType)
    }

    /**
     * Returns the launched Job so the caller can wait for the action or cancel it; the cart call
     * gets its div, store and modality from intentArgs, not from the product.
     */
    fun addProductAction(
        product: CartProduct,
        position: Int,
        productSearchId: String?,
        productAnalytic: ProductAnalytic,
        action: ItemAction
    ): Job = viewModelScope.launch {
        useCaseUpdateSearchResults.addProductAction(
            position,
            product,
            action,
            intentArgs.fulfillmentType,
            intentArgs.divNumber,
            intentArgs.storeNumber,
            intentArgs.modalityType,
            intentArgs.sourceView.getBasketType(),
            null,
            productSearchId,
            productAnalytic,
            empathyClickEvent = null
        )
    }

    /**
     * False when no state has been set or when successDataOrNull gives null for the current state.
     */
    fun canFetchNextSetOfProducts(): Boolean {
        return deepSearchResultLiveData.value?.successDataOrNull()?.canFetchNextSetOfProducts()
            ?: false
    }

    /**
     * Only called from the search coroutine; it overwrites both values even when a selector
     * returns null.
     */
    private fun updateModality(divNumber: String?, storeNumber: String?) {
        intentArgs.divNumber = divNumber
        intentArgs.storeNumber = storeNumber
    }

    // Intent args details used
    fun getDivNumber(): String? = intentArgs.divNumber ?: lafSelectors.divNumber()
    fun getStoreNumber(): String? = intentArgs.storeNumber ?: lafSelectors.storeNumber()
    fun getIntentModalityType(): ModalityType? =
        intentArgs.modalityType ?: lafSelectors.activeModalityType()

    // Analytics delegate functions
    fun sendEspotTappedAnalytics(espot: Espot) =
        useCaseSearchAnalytics.sendEspotTappedAnalytics(espot)

    /**
     * Adds the category name from intentArgs to the search type the caller supplies.
     */
    fun sendMaxQtyReachedAnalytics(searchType: Int) =
        useCaseSearchAnalytics.sendMaxQtyReachedAnalytics(
            searchType,
            intentArgs.categoryName
        )

    /**
     * Passes fixed values for this screen: not a broader search, search type 9, an empty string
     * and two nulls, with the modality resolved through getIntentModalityType.
     */
    fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchTerm: String
    ) = useCaseSearchAnalytics.sendViewProductAnalytics(
        fromViewOptions,
        product,
        itemPosition,
        false,
        9,
        "",
        productSearchId,
        searchTerm,
        getIntentModalityType(),
        null,
        null
    )

    /**
     * Adds the category name and source view from intentArgs to what the caller supplies.
     */
    fun sendSubcomLimitAnalytics(
        searchType: Int,
        product: CartProduct,
        modalityType: ModalityType
    ) = useCaseSearchAnalytics.sendSubcomLimitAnalytics(
        searchType,
        intentArgs.categoryName,
        product,
        modalityType,
        intentArgs.sourceView
    )

    /**
     * Search type is fixed at 9 and isBroaderCategorySearch at false, with no filter data; the
     * source view, category and page type come from intentArgs.
     */
    fun sendCouponAnalytics(
        searchTerm: String,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?
    ) = useCaseSearchAnalytics.sendCouponAnalytics(
        searchTerm = searchTerm,
        searchType = 9,
        cartProduct = cartProduct,
        itemPosition = itemPosition,
        action = action,
        productSearchId = productSearchId,
        isBroaderCategorySearch = false,
        filterDataResult = null,
        sourceView = intentArgs.sourceView,
        categoryName = intentArgs.categoryName,
        searchPageType = intentArgs.searchPageType
    )

    /**
     * Builds the analytic with search type 9, the source view from intentArgs, and a null and an
     * empty string for the slots this screen does not fill.
     */
    fun getProductAnalytic(
        searchTerm: String,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String? = null,
        isListItemClick: Boolean = false
    ): ProductAnalytic = useCaseSearchAnalytics.getProductAnalytic(
        9,
        searchTerm,
        product,
        itemPosition,
        productSearchId,
        null,
        intentArgs.sourceView,
        "",
        orderId,
        isListItemClick
    )

    /**
     * Passes the error data and message to the analytics use case unchanged.
     */
    fun sendSearchErrorAnalytics(searchErrorData: SearchErrorData?, errorMessage: String) =
        useCaseSearchAnalytics.sendSearchErrorAnalytics(searchErrorData, errorMessage)

    fun sendUserEngagementAnalytics(usageContext: String) =
        useCaseSearchAnalytics.sendUserEngagementAnalytics(usageContext)

    /**
     * Drops entries whose value is null, and returns an empty map for a null input; for example
     * {"a" to "1", "b" to null} becomes {"a" to "1"}.
     */
    fun getQueryParams(queryItems: Map<String, String?>?): Map<String, String> {
        val values = hashMapOf<String, String>()
        queryItems?.forEach { (key, value) ->
            value?.let {
                values[key] = value
            }
        }
        return values
    }

    private fun handleErrorResponse(
        searchTerm: String,
        searchError: SearchErrorData?,
        shouldPaginate: Boolean
    ) {
        // Copied to a local so the null check can smart-cast it, which a mutable property does not
        // allow.
        val previousSearchResult = previousDeepSearchResult
        // A first search, or a page request made before any success, falls through to the error
        // state, so the user is not left on an empty screen.
        if (shouldPaginate && previousSearchResult != null) {
            // The pagination request failed, just revert back to the state of the previous search
            paginationFailedEvent.postValue(searchError)
            // Posting the previous result again replaces the Loading state set for the page, so
            // the list and canFetchNextSetOfProducts work again.
            _deepSearchResultLiveData.postValue(
                ViewState.Success(previousSearchResult)
            )
        } else {
            // There was an error for either a new search or the very first successful search, so
            // notify the user that an error occurred.
            _deepSearchResultLiveData.postValue(
                ViewState.Error(
                    ErrorStateData(
                        searchTerm,
                        9,
                        searchError
                    )
                )
            )
        }
    }

    /**
     * A new search always starts at 0. A page starts where the previous result says the next batch
     * begins: for example, 50 after a first batch of 50.
     */
    private fun getStartingIndex(shouldPaginate: Boolean): Int {
        var startingIndex = 0
        if (shouldPaginate) {
            val previousSearchResult = previousDeepSearchResult
            if (previousSearchResult != null) {
                // No need to check if pagination is available since
                // we check this before enabling pagination
                startingIndex = previousSearchResult.startingIndexForNextBatch
            }
        }
        return startingIndex
    }

    private fun handleSuccessResponse(
        searchResult: ProductSearchResultData,
        shouldPaginate: Boolean
    ) {
        // On a page, the products already shown are passed to the new result so that the posted
        // state holds the full list; a new search starts fresh.
        if (shouldPaginate) {
            searchResult.prependPreviousSearchProducts(previousDeepSearchResult?.cartProducts ?: listOf())
        }
        // Stored before posting, so that a later page, error fallback or quantity update works on
        // this result.
        previousDeepSearchResult = searchResult
        _deepSearchResultLiveData.postValue(ViewState.Success(searchResult))
    }

    private fun getEspotQueryItems(
        query: String?,
        monetization: String?,
        searchModalityType: String?,
        personalization: String?,
        keyword: String?,
        brands: String?
    ): Map<String, String> {
        // Optional arguments that are null are left out, while the deep search flag is always
        // added; for example, a query of "milk" with all other arguments null gives {"query" to
        // "milk", "deepsearch:" to "true"}.
        return hashMapOf<String, String>().apply {
            query?.let { this[QUERY] = it }
            monetization?.let { this[MONET] = it }
            searchModalityType?.let { this[FULFILLMENT_TYPE] = it }
            personalization?.let { this[PERSONALIZATION] = it }
            keyword?.let { this[KEYWORD] = it }
            brands?.let { this[BRAND_NAME] = it }
            this[DEEP_SEARCH_TYPE] = true.toString()
        }
    }

    /**
     * Key names used in the query map built by getEspotQueryItems.
     */
    companion object {
        private const val QUERY = "query"
        private const val MONET = "monet"
        private const val FULFILLMENT_TYPE = "fulfillment"
        private const val PERSONALIZATION = "personalization"
        private const val KEYWORD = "keyword"
        private const val BRAND_NAME = "brandName"
        private const val DEEP_SEARCH_TYPE = "deepsearch:"
    }
}
