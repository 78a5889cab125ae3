package com.taltelin.mobile.home.search.viewmodel

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTag
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagSuggestions
import com.taltelin.mobile.commons.data.model.EmpathyRelatedTagsResult
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.components.search.SearchValidator
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.model.BroaderCategorySearchStatus
import com.taltelin.mobile.home.search.filter.model.CategoryLevel
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.home.search.model.ErrorStateData
import com.taltelin.mobile.home.search.model.LoadingStateData
import com.taltelin.mobile.home.search.model.PredictiveSearchRequest
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchDataCache
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.model.SearchItemType
import com.taltelin.mobile.home.search.model.SearchListHeaderType
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.model.SortAndFilterIntentData
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.model.toSearchItems
import com.taltelin.mobile.home.search.repository.ProductSearchHistoryRepository
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseUpdateSearchResults
import com.taltelin.mobile.instore.map.interactors.MapStateChanger
import com.taltelin.mobile.instore.map.models.InStoreProduct
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.krogerabacus.AbacusClient
import com.taltelin.mobile.krogerabacus.AbacusExperiment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.LAFLiveData
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.Either
import com.taltelin.mobile.util.time.DateTimeUtil
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * Provides all the ViewModel members and methods that are in common across Search Results (Deep Search and Category Search)
 */
class BaseSearchViewModel @Inject constructor(
    private val context: Context,
    private val taltelinBanner: TaltelinBanner,
    internal val searchRepository: SearchRepository,
    private val productSearchHistoryRepository: ProductSearchHistoryRepository,
    private val configurationComponent: ConfigurationComponent,
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper,
    private val useCaseUpdateSearchResults: UseCaseUpdateSearchResults,
    private val useCaseSearchAnalytics: UseCaseSearchAnalytics,
    private val searchCategoryCacheManager: SearchCategoryCacheManager,
    private val networkMonitor: NetworkMonitor,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val lafSelectors: LAFSelectors,
    private val inStoreComponentUtils: InStoreComponentUtils,
    private val mapStateChanger: MapStateChanger,
    private val abacusClient: AbacusClient
) : ViewModel() {

    companion object {

        const val DEFAULT_EMPATHY_SUGGESTIONS_DELAY: Long = 250 // in milliseconds
        const val INITIAL_EMPATHY_SUGGESTIONS_DELAY = 1L    // in milliseconds
        const val DEFAULT_PREDICTIVE_SEARCH_DELAY: Long = 500 // in milliseconds
        const val MAX_ALLOWED_WHAT_NEXT_CAROUSAL_SUGGESTIONS = 15
        const val MAX_ALLOWED_WHAT_NEXT_SUGGESTIONS = 5
        const val SEE_MORE_RESULTS_EVENT_SOURCE = "see more results"
        const val SEARCH_EVENT_SOURCE = "search"
        const val DEFAULT_EMPATHY_PAGE = 1
        const val DEEP_SEARCH_SOURCE_PREFIX = "deepsearch"
        const val CATEGORY_SEARCH_SOURCE_PREFIX = "categorysearch"
        const val WHAT_NEXT_TIMEOUT_DURATION = 1800000L   // 30 min in milliseconds
    }

    // Taltelin Banner
    val bannerName: String get() = taltelinBanner.displayText

    // Job of the currently running deep or category search
    private var currentSearchJob: Job? = null

    // Previous Search term and Location for deep search flow
    private var previousDeepSearchResult: ProductSearchResultData? = null
    internal var previousPredictiveSearchTerm: String? = null
    private val _deepSearchResultLiveData = MutableLiveData<ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>>()
    val deepSearchResultLiveData: LiveData<ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>>
        get() = _deepSearchResultLiveData

    // Sort and Filter Data
    private val _sortAndFilterLiveData = MutableLiveData<SortAndFilterData>()
    val sortAndFilterLiveData: LiveData<SortAndFilterData>
        get() = _sortAndFilterLiveData

    // Update cart and list quantities
    private val _updateCartAndListQuantitiesLiveData = MutableLiveData<List<CartProduct>>()
    val updateCartAndListQuantitiesLiveData: LiveData<List<CartProduct>>
        get() = _updateCartAndListQuantitiesLiveData

    // Show map tab if the in-store map is available for the store
    private val _showMapTabLiveData = MutableLiveData(false)
    val showMapTabLiveData: LiveData<Boolean>
        get() = _showMapTabLiveData

    // Event triggered when user taps on any suggestion item
    val suggestionClickEvent = SingleLiveEvent<EmpathyClickEvent>()

    // Event triggered when user taps on any suggestion item to update search bar text which is above the search results
    val updateSearchBarText = SingleLiveEvent<SearchItem>()

    // Event triggered when user taps on "See More" item from the invalid search results
    val seeMoreItemsEvent = SingleLiveEvent<String>()

    // Event triggered when user authentication changes
    val authenticationChangeEvent = SingleLiveEvent<Boolean>()

    //Event triggered when user search pagination fails
    val paginationFailedEvent = SingleLiveEvent<SearchErrorData>()

    // Event triggered when user taps on cart or list item quantity from search results
    val updateCartAndListQtyEvent = SingleLiveEvent<Unit>()

    // Event triggered when the user wants to scroll the search results to top
    val scrollSearchResultsToTopEvent = SingleLiveEvent<Unit>()

    // Event trigged when there is a change in sort and filter data and on initial search
    val resultsFilteredLiveEvent = SingleLiveEvent<Boolean>()

    // Event triggered when LAF header is updated
    val lafHeaderUpdatedLiveData: LiveData<LAFLiveData> by lazy {
        searchRepository.lafHeaderUpdatedLiveData()
    }

    // Cached data is stored here
    private val searchDataCache = SearchDataCache()

    // Intent data
    var intentArgs: SearchIntentArgs = SearchIntentArgs()

    // Empathy Suggestion Delay is based on the delay received from the Bootstrap API. It is Default to 250 ms
    internal val empathySuggestionsDelay: Long =
        configurationComponent.getBootstrapFeatureValue(BootstrapFeature.EMPATHY_PREDICTIVE_SEARCH_TIME_DELAY)
            ?.toLongOrNull() ?: DEFAULT_EMPATHY_SUGGESTIONS_DELAY

    // Predictive Search Delay is based on the delay received from the Bootstrap API. It is Default to 500 ms
    internal val predictiveSearchDelay =
        configurationComponent.getBootstrapFeatureValue(BootstrapFeature.PREDICTIVE_SEARCH_TIME_DELAY)
            ?.toLongOrNull() ?: DEFAULT_PREDICTIVE_SEARCH_DELAY

    // Empathy Search suggestions
    internal val empathyPredictiveSearchChannel = ConflatedBroadcastChannel<String>()

    // Predictive Search suggestions
    internal val predictiveSearchChannel = ConflatedBroadcastChannel<PredictiveSearchRequest>()

    // Related Tags variables
    private val isRelatedTagsEnabled: Boolean =
        configurationComponent.isBootstrapFeatureEnabled(BootstrapFeature.RELATED_TAGS)
    private val _relatedTagsSuggestions = MutableLiveData<EmpathyRelatedTagsResult>()
    val relatedTagsSuggestions: LiveData<EmpathyRelatedTagsResult>
        get() = _relatedTagsSuggestions
    @VisibleForTesting
    var previousQuery: String = ""

    @ExperimentalCoroutinesApi
    @FlowPreview
    val predictiveSearchValidatorLiveData: LiveData<ViewState<Unit, *, *>> by lazy {
        // Rapid typing is debounced, and mapLatest/flatMapLatest drop the validation of any older
        // term still running. A repeat of the previous term without a refresh request yields
        // Inactive.
        predictiveSearchChannel
            .asFlow()
            .debounce(predictiveSearchDelay)
            .mapLatest { request ->
                if (previousPredictiveSearchTerm == request.searchTerm) {
                    MutableLiveData<ViewState<Unit, *, *>>(ViewState.None)
                } else MutableLiveData(
                    if (SearchValidator.isValidSearchTerm(request.searchTerm)) ViewState.Success(Unit) else ViewState.Error(Unit)
                )
            }
            .flatMapLatest { liveData ->
                liveData.asFlow()
            }.asLiveData(viewModelScope.coroutineContext)
    }

    @ExperimentalCoroutinesApi
    @FlowPreview
    val predictiveSearchResultLiveData: LiveData<ViewState<*, *, *>> by lazy {
        // The repository call returns a LiveData, which is flattened with flatMapLatest so only
        // the newest term's response reaches the UI. Left becomes Error and Right becomes Success.
        predictiveSearchChannel
            .asFlow()
            .debounce(predictiveSearchDelay)
            .mapLatest { request ->
                searchRepository.performSuggestiveSearch(
                    request,
                    intentArgs.divNumber,
                    intentArgs.storeNumber
                )
            }.map { either ->
                if (either is Either.Right) {
                    ViewState.Success(either.right())
                } else {
                    ViewState.Error(ErrorStateData(searchErrorData = SearchErrorData(errorMessage = either.left())))
                }
            }.catch {
                emit(ViewState.Error(ErrorStateData()))
            }.asLiveData()
    }

    /**
     * Empathy Search results Live Data
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    val empathyPredictiveSearchLiveData: LiveData<EmpathyPredictiveSearchData> by lazy {
        empathyPredictiveSearchChannel
            .asFlow()
            .debounce(getEmpathySuggestionsDelay())
            .map {
                // Terms shorter than 3 characters are not sent to the server. They produce an
                // empty suggestion set so the UI can clear.
                if (it.length < 3) {
                    EmpathyPredictiveSearchData(emptyList(), SearchListHeaderType.SUGGESTIONS, it)
                } else {
                    // A failed empathy call becomes null. With no suggestions and no canned
                    // suggestions it is filtered out, so the UI keeps its last suggestions instead
                    // of clearing.
                    searchRepository.performEmpathySuggestionSearch(it, intentArgs.divStore).rightOrNull()
                        ?.let { result -> EmpathyPredictiveSearchData(result.data?.toSearchItems() ?: emptyList(), SearchListHeaderType.SUGGESTIONS, it) }
                }
            }
            .filter {
                // Results pass when they have suggestions or a non-null canned list. The empty
                // result made for short terms passes because its canned list is an empty list, not
                // null.
                !it?.suggestions.isNullOrEmpty() || it?.searchTerm?.length ?: 0 < 3
            }.filterNotNull()
            .asLiveData(viewModelScope.coroutineContext)
    }

    fun checkForMapState() {
        viewModelScope.launch {
            var showMap = false
            if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeature.IN_STORE_MAP_ON_SEARCH)) {
                when (intentArgs.sourceView) {
                    SourceView.HOME, SourceView.SHOP -> {
                        // An explicit modality from the intent takes priority over the active one
                        // from LAF. Only in-store and pickup with a known store can show the map
                        // tab; every other path posts false.
                        when (intentArgs.modalityType ?: lafSelectors.activeModalityType()) {
                            ModalityType.IN_STORE, ModalityType.PICKUP -> {
                                val divNumber = intentArgs.divNumber ?: lafSelectors.divNumber()
                                val storeNumber = intentArgs.storeNumber ?: lafSelectors.storeNumber()
                                // The map can only be checked when the store is known
                                if (!divNumber.isNullOrEmpty() && !storeNumber.isNullOrEmpty()) {
                                    showMap = inStoreComponentUtils.shouldShowMap(StoreId(divNumber, storeNumber))
                                }
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            _showMapTabLiveData.postValue(showMap)
        }
    }

    fun initiateWhatNextProducts(nextProducts: String){
        val allWhatNextSuggestions = ArrayList<SearchItem>()
        // Comma-separated terms are restored. Blank entries, such as the one after a trailing
        // comma, are skipped, and each item is created with type 4.
        nextProducts.split(",").forEach {
            if(it.trim().isNotEmpty()) {
                val searchItem =  SearchItem(it, SearchItemType.WHAT_NEXT_ITEM)
                allWhatNextSuggestions.add(searchItem)
            }
        }
        whatNextSuggestions = allWhatNextSuggestions
    }

    fun setLastWhatNextCallTimeStamp(lastTimeStamp: Long){
        _latestWhatNextCallTime.postValue(lastTimeStamp)
    }

    private fun updateDivNumber(divNumber: String?) {
        intentArgs.divNumber = divNumber
    }

    private fun updateStoreNumber(storeNumber: String?) {
        intentArgs.storeNumber = storeNumber
    }

    fun getCategoryName(categoryId: String): String {
        return if (categoryId.isEmpty()) {
            ""
        } else {
            // The category name comes from the cached categories of the resolved store; an unknown
            // id or store gives an empty name.
            val divStore = intentArgs.divStore ?: lafSelectors.divStore() ?: ""
            // Match the category tax number with exact category from the cached category list to get the category name
            // If no matching category is found, empty string will be returned
            searchCategoryCacheManager.getCategoriesForStore(divStore).allCategories.find {
                it.id.equals(categoryId, true)
            }?.name ?: ""
        }
    }

    private fun loadWhatNextProducts(searchedTerm: String){
        viewModelScope.launch {
            val searchResultData = searchRepository.performEmpathyWhatNextSuggestionSearch(searchedTerm, intentArgs.divStore).rightOrNull()
            val allWhatNextSuggestions = searchResultData?.data?.toSearchItems() ?: emptyList()
            // The response is cut to at most 15 carousel items, and the first 5 of those become
            // the plain suggestions. For example, 20 results keep 15 and 5.
            val whatNextCarousalSuggestions = if(allWhatNextSuggestions.size > MAX_ALLOWED_WHAT_NEXT_CAROUSAL_SUGGESTIONS) {
                allWhatNextSuggestions.subList(0, MAX_ALLOWED_WHAT_NEXT_CAROUSAL_SUGGESTIONS)
            } else allWhatNextSuggestions
            whatsNextCarousalSuggestions = whatNextCarousalSuggestions
            val maxAllowedSuggestions = if(whatNextCarousalSuggestions.size > MAX_ALLOWED_WHAT_NEXT_SUGGESTIONS) {
                whatNextCarousalSuggestions.subList(0, MAX_ALLOWED_WHAT_NEXT_SUGGESTIONS)
            } else whatNextCarousalSuggestions
            // The call time is stamped even when the request fails and the suggestion lists become
            // empty.
            _latestWhatNextCallTime.postValue(DateTimeUtil.getCurrentTimeInMillis())
            this@BaseSearchViewModel.whatNextSuggestions = maxAllowedSuggestions
        } }

    fun shouldAddWhatsNextCarousel() = abacusClient.getVariant(
        AbacusExperiment.WHAT_NEXT_CAROUSEL_EXPERIMENT,
        BootstrapFeature.AB_TEST_WHAT_NEXT_CAROUSEL
    ) == Variant.B && !isCategorySearch() && !isEspotSearch()

    fun isCategorySearch() = intentArgs.searchPageType == SearchPageType.CATEGORY_SEARCH

    fun getWhatsNextSuggestionsForCarousal() = whatsNextCarousalSuggestions
    var shouldUpdateWhatsNext: Boolean = true
        private set
    internal var whatNextSuggestions : List<SearchItem> = emptyList()
    private var whatsNextCarousalSuggestions:  List<SearchItem> = emptyList()
    private val _latestWhatNextCallTime = MutableLiveData<Long>()
    val latestWhatNextCallTime : LiveData<Long>
        get() = _latestWhatNextCallTime
    var originalSearchTerm: String = ""
    private var isInitialEmpathyCall = true

    /**
     * Checks if the search page opened is on context of ESPOTs
     */
    fun isEspotSearch() = intentArgs.searchPageType == SearchPageType.ESPOT_SEARCH

    fun isNetworkAvailable(): Boolean {
        return networkMonitor.isConnected()
    }

    /**
     * To map the user input search term to a potential page type
     *
     */
    fun potentialPageToBeRedirectedBySearchTerm(searchTerm: String): String? {
        // Matching is case-insensitive and exact; surrounding whitespace is not removed.
        return when (searchTerm.toLowerCase()) {
            "coupon", "coupons", "digital coupon", "digital coupons" -> "coupon"
            else -> null
        }
    }

    /**
     * Performs initial deep search
     *
     * @param searchTerm search term
     */
    fun performInitialDeepSearch(
        searchTerm: String,
        searchType: Int = 1,
        basketType: BasketType = BasketType.FULFILLABLE,
        fulfillmentType: FulfillmentType? = null,
        eventSource: String = SEARCH_EVENT_SOURCE,
        isFromSuggestions: Boolean = false
    ) {
        if (isNetworkAvailable()) {
            // The cache and the sort and filter data are reset before the new store is recorded,
            // so filters from the last search are not carried into this one.
            clearCacheData()

            searchDataCache.divNumber = intentArgs.divNumber ?: lafSelectors.divNumber()
            searchDataCache.storeNumber = intentArgs.storeNumber ?: lafSelectors.storeNumber()

            // For search type 8 the departments are set from searchDataCache. clearCacheData has
            // just run, so categoryId and categoryName here are whatever values the cleared cache
            // holds.
            if (searchType == 8) {
                _sortAndFilterLiveData.postValue(
                    SortAndFilterData(
                        departments = listOf(
                            ItemHierarchy(
                                level = CategoryLevel.DEPARTMENT,
                                taxNumber = searchDataCache.categoryId,
                                displayName = searchDataCache.categoryName
                            )
                        )
                    )
                )
            }

            performDeepSearch(
                searchTerm = searchTerm.trim(), // Trim the search term to remove any whitespace
                fulfillment = fulfillmentType?.toString(),
                activeFilter = intentArgs.sourceView.getDefaultQuickFilterValue(),
                searchType = searchType,
                basketType = basketType,
                eventSource = eventSource,
                isFromSuggestions = isFromSuggestions
            )

            // Related tags and what-next suggestions use the untrimmed term, while the deep search
            // gets the trimmed one.
            if (isRelatedTagsEnabled) {
                viewModelScope.launch {
                    fetchRelatedTags(searchTerm)
                }
            }
            loadWhatNextProducts(searchTerm)
        }
    }

    fun getModalityType(): ModalityType {
        return useCaseUpdateSearchResults.getModalityType(
            intentArgs.sourceView, intentArgs.fulfillmentType, intentArgs.modalityType
        )
    }

    fun getUpdatedModalityType(modality: String?): ModalityType? {
        return useCaseUpdateSearchResults.getUpdatedModalityType(modality)
    }

    /**
     * Performs Deep search on filter change
     *
     * @param clearFilter clear all the quick filter and any sort and filter options selected
     * @param searchType search type
     * @param categoryId category id to be cached, if any
     */
    fun performDeepSearchOnFilterChange(
        clearFilter: Boolean = false,
        searchType: Int = 1,
        categoryId: String? = null
    ) {
        // A filter change only re-runs a search after a result exists, reusing its term and the
        // current sort and filter state.
        if (previousDeepSearchResult != null) {
            val sortAndFilterData = sortAndFilterLiveData.value
            if (categoryId != null) {
                searchDataCache.categoryId = categoryId
            }
            // Clearing the filter falls back to the source view's default quick filter instead of
            // the cached one.
            val activeFilter =
                if (clearFilter) intentArgs.sourceView.getDefaultQuickFilterValue() else searchDataCache.activeFilter
            performDeepSearch(
                searchTerm = previousDeepSearchResult?.searchTerm ?: "",
                sortItem = sortAndFilterData?.sortItem,
                searchFilter = sortAndFilterData?.toSearchFilter(shouldIncludeFacets = true),
                fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                activeFilter = activeFilter,
                searchType = searchType,
                basketType = intentArgs.sourceView.getBasketType(),
                clearFilter = clearFilter,
                refreshOnFilterChange = true,
                isFromSuggestions = previousDeepSearchResult?.isFromSuggestions ?: false
            )
        }
    }

    /**
     * Returns the current search term
     *
     * @return the current search term
     */
    val searchTerm
        get() = searchDataCache.searchTerm

    /**
     * Performs predictive search
     */
    @ExperimentalCoroutinesApi
    fun performPredictiveSearch(
        searchTerm: String,
        refresh: Boolean = false,
        basketType: BasketType = BasketType.FULFILLABLE
    ) {
        val trimmedSearchTerm = searchTerm.trim()
        // A repeated term is not resent unless a refresh is forced, for example after a modality
        // change.
        if (previousPredictiveSearchTerm != trimmedSearchTerm || refresh) {
            viewModelScope.launch {
                predictiveSearchChannel.send(
                    PredictiveSearchRequest(searchTerm = trimmedSearchTerm, basketType = basketType)
                )
            }
        }
    }

    /**
     * Performs predictive search on modality change (eg: when LAF header is updated)
     */
    @ExperimentalCoroutinesApi
    fun performPredictiveSearchOnModalityChange() {
        // Nothing is searched again when no predictive term has been entered yet.
        previousPredictiveSearchTerm?.let { predictiveSearchTerm ->
            performPredictiveSearch(
                searchTerm = predictiveSearchTerm,
                refresh = true,
                basketType = intentArgs.sourceView.getBasketType()
            )
        }
    }

    /**
     * Performs empathy search
     */
    @ExperimentalCoroutinesApi
    fun performEmpathySearch(searchTerm: String) {
        // Terms shorter than 3 characters are always resent, so deleting characters still clears
        // the suggestions. The previous term is recorded either way and is later used by the
        // predictive dedupe.
        if ((previousPredictiveSearchTerm != searchTerm) || searchTerm.length < 3) {
            viewModelScope.launch {
                empathyPredictiveSearchChannel.send(searchTerm)
            }
        }
        previousPredictiveSearchTerm = searchTerm
    }

    /**
     * Performs initial category search
     *
     * @param categoryId category id
     * @param categoryName category name
     */
    fun performInitialCategorySearch(
        categoryId: String,
        categoryName: String,
        fulfillmentType: FulfillmentType? = null,
        basketType: BasketType = BasketType.FULFILLABLE
    ) {
        // The department is posted before clearCacheData. clearCacheData sets the value
        // synchronously, while this postValue is applied later on the main thread, so this
        // department ends up as the final value.
        _sortAndFilterLiveData.postValue(
            SortAndFilterData(
                departments = listOf(
                    ItemHierarchy(
                        level = CategoryLevel.DEPARTMENT,
                        taxNumber = categoryId,
                        displayName = categoryName
                    )
                )
            )
        )

        clearCacheData()

        searchDataCache.divNumber = intentArgs.divNumber ?: lafSelectors.divNumber()
        searchDataCache.storeNumber = intentArgs.storeNumber ?: lafSelectors.storeNumber()

        performCategorySearch(
            categoryId = categoryId,
            categoryName = categoryName,
            fulfillment = fulfillmentType?.toString(),
            activeFilter = intentArgs.sourceView.getDefaultQuickFilterValue(),
            basketType = basketType
        )
    }

    /**
     * Sorts relatedTagsList such that the tag at [position] comes at first position.
     * @param isRelatedTagSelected flag to denote if the related tag is selected; sorting only happens when it is not.
     * @param relatedTagsList list of related tag suggestions.
     * @param position position of selected suggestion item.
     * @return Model containing related tag suggestions.
     */
    fun sortRelatedTagsList(
        isRelatedTagSelected: Boolean, relatedTagsList: EmpathyRelatedTagSuggestions, position: Int
    ): EmpathyRelatedTagSuggestions {
        // The selected tag is read before sorting. The stable descending sort on "is selected"
        // moves it to the front and keeps the others in order; one tag or an already selected tag
        // is left as is. The list is sorted in place.
        val selectedTag = relatedTagsList.relatedTags[position]
        val relatedTags = relatedTagsList.relatedTags
        if (!isRelatedTagSelected && relatedTags.size > 1) {
            relatedTags.sortByDescending {
                it == selectedTag
            }
        }
        relatedTagsList.relatedTags = relatedTags
        return relatedTagsList
    }

    /**
     * Fetch related tags widget for the selected query.
     * @param searchQuery selected suggestion query.
     */
    suspend fun fetchRelatedTags(searchQuery: String) {
        val store =  intentArgs.divStore
        // A failed fetch posts an empty tag list so the widget clears instead of showing stale
        // tags. The value is set directly, so this must be called on the main thread.
        _relatedTagsSuggestions.value = searchRepository.fetchRelatedTags(searchQuery, store)
            .rightOrNull() ?: EmpathyRelatedTagsResult(EmpathyRelatedTagSuggestions(
                relatedTags = ArrayList()
            ))
    }

    /**
     * On selection of related tag suggestion, deep search query is performed with current selected list of tags.
     */
    fun performRelatedTagsSearch(
        relatedTags: EmpathyRelatedTagSuggestions, position: Int
    ) {
        val selectedTag = relatedTags.relatedTags[position]
        // Selecting a tag searches its full query. Deselecting removes the tag text from the
        // previous query, for example "milk organic" minus "organic" gives "milk".
        val relatedTagsQuery = if (selectedTag.isSelected) {
            selectedTag.query
        } else {
            val itemToBeRemoved = selectedTag.tag
            previousQuery.replace(itemToBeRemoved, "").trim()
        }

        // A category search keeps its departments when tags change; other pages reset sort and
        // filter completely.
        if (intentArgs.searchPageType == SearchPageType.CATEGORY_SEARCH) {
            updateSortAndFilterData(
                SortAndFilterData(
                    departments = sortAndFilterLiveData.value?.departments ?: emptyList()
                )
            )
        } else {
            updateSortAndFilterData(SortAndFilterData())
        }
        previousQuery = relatedTagsQuery
        performDeepSearch(
            searchTerm = relatedTagsQuery,
            relatedTags = relatedTags.relatedTags,
            position = position,
        )
        loadWhatNextProducts(relatedTagsQuery)
        addToDeepSearchHistory(relatedTagsQuery)

        // Refetch related tags widget for the new search query.
        viewModelScope.launch {
            fetchRelatedTags(relatedTagsQuery)
        }
    }

    /**
     * Returns the deep search history
     *
     * @return the deep search history
     */
    fun getDeepSearchHistory(): List<String> = productSearchHistoryRepository.getAllPreviousSearches()

    /**
     * Clears the deep search history
     */
    fun clearDeepSearchHistory() = productSearchHistoryRepository.clearPreviousSearches()

    /**
     * Adds a given search term to the list of previous search items (history)
     *
     * @param searchTerm the term to add to the list of previous search items (history)
     */
    fun addToDeepSearchHistory(searchTerm: String) {
        // Don't add the term to previous search history during curated promotion search
        if (!isCuratedPromotionSearch()) {
            productSearchHistoryRepository.addPreviousSearch(searchTerm)
        }
    }

    /**
     * checks to see if there are more products that can be pulled from the API
     *
     * @return True or False
     */
    fun canFetchNextSetOfProducts(): Boolean =
        deepSearchResultLiveData.value?.successDataOrNull()?.canFetchNextSetOfProducts() ?: false

    /**
     * Adds new item to cart or list
     *
     * @param product Cart product to be added
     * @param position position of product in products list
     */
    fun addProductAction(
        product: CartProduct,
        position: Int,
        productSearchId: String?,
        productAnalytic: ProductAnalytic,
        action: ItemAction
    ) = viewModelScope.launch {
        useCaseUpdateSearchResults.addProductAction(
            position = position,
            product = product,
            action = action,
            fulfillmentType = intentArgs.fulfillmentType,
            divNumber = intentArgs.divNumber,
            storeNumber = intentArgs.storeNumber,
            modalityType = fetchSelectedWaysToShopFilterAsActiveModality(),
            basketType = intentArgs.sourceView.getBasketType(),
            isBroaderCategorySearch = previousDeepSearchResult?.isBroaderCategorySearch,
            productSearchId = productSearchId,
            productAnalytic = productAnalytic,
            categoryName = intentArgs.categoryName,
            isFromShoppingList = intentArgs.sourceView == SourceView.SHOPPING_LIST,
            empathyClickEvent = suggestionClickEvent.value,
            pageNumber = getPageNumberForSelectedProduct(position).toString()
        )
    }

    /**
     * Cumulative number of products per loaded page.
     * This helps analytics find out the page number on which a selected product was clicked.
     */
    private var cumulativePageSizeArray: MutableList<Int> = ArrayList()

    /**
     * This maps a zero-based list position to a one-based page through the running totals. With
     * totals [50, 100], position 49 is page 1 and position 50 is page 2. An empty list, or a
     * position past the last total, gives page 1.
     */
    private fun getPageNumberForSelectedProduct(productItemPosition: Int): Int {
        if (cumulativePageSizeArray.isEmpty()) {
            return 1
        }

        for (index in 0 until cumulativePageSizeArray.size) {
            if ((productItemPosition + 1) <= cumulativePageSizeArray[index]) {
                return index + 1
            }
        }
        return 1
    }

    /**
     * @return the intentArgs for the sort filter screen. Is null, if sort and filter LiveData
     * is null or if [deepSearchRequest] is null in cached data.
     */
    fun buildSortAndFilterIntentData(): SortAndFilterIntentData? {
        return sortAndFilterLiveData.value?.let { sortAndFilterData ->
            searchDataCache.deepSearchRequest?.let { deepSearchRequest ->
                val newDeepSearchRequest = DeepSearchRequest(
                    searchTerm = deepSearchRequest.searchTerm,
                    startingIndex = 0,
                    searchType = deepSearchRequest.searchType,
                    searchSource = deepSearchRequest.searchSource,
                    activeFilter = deepSearchRequest.activeFilter,
                    sortTypeQuery = sortAndFilterData.sortItem?.searchQuery,
                    taxNumber = deepSearchRequest.taxNumber,
                    sortItem = sortAndFilterData.sortItem,
                    finalFilterHierarchy = sortAndFilterData.departments,
                    searchFilter = sortAndFilterData.toSearchFilter(shouldIncludeFacets = true),
                    eventSource = SEARCH_EVENT_SOURCE,
                    divisionNumber = deepSearchRequest.divisionNumber,
                    storeNumber = deepSearchRequest.storeNumber,
                    bannerKey = deepSearchRequest.bannerKey,
                    fulfillment = deepSearchRequest.fulfillment,
                    isCuratedSearch = deepSearchRequest.isCuratedSearch
                )
                return SortAndFilterIntentData(newDeepSearchRequest, sortAndFilterData)
            }
        }
    }

    /**
     * Updates the sort and filter data
     *
     * @param sortAndFilterData sort and filter data
     */
    fun updateSortAndFilterData(sortAndFilterData: SortAndFilterData) {
        _sortAndFilterLiveData.value = sortAndFilterData
    }

    /**
     * Clears the sort and filter data
     */
    fun clearSortAndFilterData() = updateSortAndFilterData(SortAndFilterData())

    /**
     * Clears the data that is needed to perform a new search
     */
    private fun clearCacheData() {
        searchDataCache.clear()
        _sortAndFilterLiveData.value = SortAndFilterData()
    }

    /**
     * Update cart and list quantities if quantities for a particular search result product is changed in cart/list.
     * @param searchResultProducts: List of [CartProduct]
     */
    fun updateCartAndListQuantities(searchResultProducts: List<CartProduct>) {
        viewModelScope.launch {
            val updatedSearchResultProducts = useCaseUpdateSearchResults.updateCartAndListQuantities(
                searchResultProducts,
                intentArgs.sourceView.getBasketType(),
                getDivNumber(),
                getStoreNumber(),
                getModalityType()
            )
            // Updated quantities are written back to the current result so the next page,
            // prepended to it, keeps them.
            previousDeepSearchResult?.cartProducts = updatedSearchResultProducts
            _updateCartAndListQuantitiesLiveData.postValue(updatedSearchResultProducts)
        }
    }

    /**
     * On LAF header update performs the corresponding search
     */
    fun performSearchOnLAFHeaderUpdate(lafLiveData: LAFLiveData) {
        // A search runs again only when the store actually changed. The quick filter is reset to
        // "all" because the old filter may not apply to the new store.
        if(searchDataCache.divNumber != lafLiveData.division || searchDataCache.storeNumber != lafLiveData.storeNumber) {
            searchDataCache.divNumber = lafLiveData.division
            searchDataCache.storeNumber = lafLiveData.storeNumber
            searchDataCache.activeFilter = "all"

            val basketType = intentArgs.sourceView.getBasketType()
            val currentSearchTerm = searchDataCache.searchTerm

            when (intentArgs.searchPageType) {
                SearchPageType.DEEP_SEARCH -> {
                    performDeepSearchOnModalityChange(basketType, currentSearchTerm)
                }
                SearchPageType.CATEGORY_SEARCH -> {
                    performCategorySearchOnModalityChange(basketType, currentSearchTerm)
                }
                else -> {}
            }
        }
    }

    /**
     * Pagination of deep and categories search
     */
    fun performPaginatedSearch(basketType: BasketType = BasketType.FULFILLABLE) {
        previousDeepSearchResult?.let { searchResult ->
            if (searchResult.canFetchNextSetOfProducts()) {
                when (intentArgs.searchPageType) {
                    SearchPageType.DEEP_SEARCH -> {
                        performPaginationForDeepSearch(basketType)
                    }
                    SearchPageType.CATEGORY_SEARCH -> {
                        performPaginationForCategorySearch(basketType)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Sets the given search result as the current result and publishes it.
     */
    fun setSearchResultData(searchResult: ProductSearchResultData) {
        previousDeepSearchResult = searchResult
        _deepSearchResultLiveData.postValue(ViewState.Success<ProductSearchResultData>(searchResult))
        updateMapProducts(searchResult.searchTerm, searchResult.cartProducts, searchResult.productSearchId ?: "")
    }

    /**
     * Get Div Number, if no earlier cached div number available then get from the last selected modality
     */
    fun getDivNumber(): String? {
        return intentArgs.divNumber ?: lafSelectors.divNumber()
    }

    /**
     * Get Store Number, if no earlier cached store number available then get from the last selected modality
     */
    fun getStoreNumber(): String? {
        return intentArgs.storeNumber ?: lafSelectors.storeNumber()
    }

    /**
     * Analytics Invocation.
     */
    fun sendEspotTappedAnalytics(espot: Espot) = useCaseSearchAnalytics.sendEspotTappedAnalytics(
        espot
    )

    fun sendMinimumSearchCharacterErrorAnalytics(errorMessage: String) =
        searchAnalyticsWrapper.sendMinimumSearchCharacterErrorAnalytics(
            errorMessage
        )

    fun sendSwitchToShipModalShownAnalytics() = searchAnalyticsWrapper.sendSwitchToShipModalShownAnalytics()

    fun sendSwitchToShipSelectedAnalytics() = searchAnalyticsWrapper.sendSwitchToShipSelectedAnalytics()

    fun sendMaxQtyReachedAnalytics(searchType: Int) = useCaseSearchAnalytics.sendMaxQtyReachedAnalytics(
        searchType, intentArgs.categoryName
    )

    fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchType: Int,
        searchTerm: String
    ) {
        val query = searchTerm.ifBlank { intentArgs.categoryName ?: ""}
        useCaseSearchAnalytics.sendViewProductAnalytics(
            fromViewOptions = fromViewOptions,
            product = product,
            itemPosition = itemPosition,
            isBroaderCategorySearch = isBroaderCategorySearch(),
            searchType = searchType,
            categoryName = intentArgs.categoryName,
            productSearchId = productSearchId,
            searchTerm = query,
            modalityType = intentArgs.modalityType ?: lafSelectors.activeModalityType(),
            filterDataResult = sortAndFilterLiveData.value?.toFilterDataResult(),
            empathyClickEvent = suggestionClickEvent.value,
            pageNumber = getPageNumberForSelectedProduct(itemPosition).toString()
        )
    }

    fun sendSubcomLimitAnalytics(searchType: Int, product: CartProduct, modalityType: ModalityType) =
        useCaseSearchAnalytics.sendSubcomLimitAnalytics(
            searchType, intentArgs.categoryName, product, modalityType, intentArgs.sourceView
        )

    fun sendCouponAnalytics(
        searchTerm: String,
        searchType: Int,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?
    ) = useCaseSearchAnalytics.sendCouponAnalytics(
        searchTerm = searchTerm,
        searchType = searchType,
        cartProduct = cartProduct,
        itemPosition = itemPosition,
        action = action,
        productSearchId = productSearchId,
        isBroaderCategorySearch = isBroaderCategorySearch(),
        filterDataResult = sortAndFilterLiveData.value?.toFilterDataResult(),
        sourceView = intentArgs.sourceView,
        categoryName = intentArgs.categoryName,
        searchPageType = intentArgs.searchPageType
    )

    fun getProductAnalytic(
        searchType: Int,
        searchTerm: String,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String?,
        isListItemClick: Boolean,
    ): ProductAnalytic = useCaseSearchAnalytics.getProductAnalytic(
        searchType = searchType,
        searchTerm = searchTerm,
        product = product,
        itemPosition = itemPosition,
        productSearchId = productSearchId,
        filterDataResult = sortAndFilterLiveData.value?.toFilterDataResult(),
        sourceView = intentArgs.sourceView,
        categoryName = intentArgs.categoryName,
        orderId = orderId,
        isListItemClick = isListItemClick
    )

    fun sendEmpathyErrorDisplayAlertAnalytics() =
        searchAnalyticsWrapper.sendDisplayAlertScenarioForEmpathyError()

    fun sendSearchErrorAnalytics(searchErrorData: SearchErrorData?, errorMessage: String) =
        useCaseSearchAnalytics.sendSearchErrorAnalytics(
            searchErrorData, errorMessage
        )

    fun sendUserEngagementAnalytics(usageContext: String) =
        useCaseSearchAnalytics.sendUserEngagementAnalytics(usageContext)

    fun sendStartNavigateForSortAndFilter() =
        searchAnalyticsWrapper.sendStartNavigateForSortAndFilter()

    /**
     * Performs deep search
     *
     * @param searchTerm search term
     * @param shouldPaginate true if pagination should be performed
     * @param resultsCount number of search results
     * @param sortItem sort by value
     * @param includedCategories included categories
     * @param activeFilter filter type
     * @param searchType search type
     * @param clearFilter clear the search query when sort and filter data is cleared
     * @param eventSource Used by the analytics events exclusively, either "search" or "see more results"
     * @param refreshOnFilterChange Used to identify if the current deep search was triggered due to a change in the
     * selected quick filter.
     * @param isFromSuggestions Used to identify if the deep search was from suggestions
     * @param relatedTags list of related tags suggestions.
     * @param position indicates selected suggestion item position from related tags list.
     */
    private fun performDeepSearch(
        searchTerm: String,
        shouldPaginate: Boolean = false,
        resultsCount: Int = 50,
        sortItem: SortItem? = null,
        includedCategories: List<ItemHierarchy>? = null,
        searchFilter: SearchFilter? = null,
        fulfillment: String? = null,
        activeFilter: String? = null,
        searchType: Int = 1,
        basketType: BasketType = BasketType.FULFILLABLE,
        clearFilter: Boolean = false,
        eventSource: String = SEARCH_EVENT_SOURCE,
        refreshOnFilterChange: Boolean = false,
        isFromSuggestions: Boolean = false,
        relatedTags: List<EmpathyRelatedTag>? = null,
        position: Int = 0
    ) {
        // An invalid term posts an error synchronously and no request is made. The running job and
        // the cache are left as they were.
        if (!SearchValidator.isValidSearchTerm(searchTerm)) {
            _deepSearchResultLiveData.value =
                ViewState.Error(
                    ErrorStateData(
                        searchTerm = searchTerm,
                        searchType = searchType,
                        searchErrorData = SearchErrorData()
                    )
                )
            return
        }
        // The starting index is read before the job is launched, from the result that was current
        // when pagination was requested.
        val startingIndex = getStartingIndex(shouldPaginate)

        val loadingData = if(refreshOnFilterChange) {
            if(clearFilter) LoadingStateData.ResetFilter(searchType) else LoadingStateData.ApplyFilter(searchType)
        } else LoadingStateData.DeepSearch(searchTerm,searchType, !shouldPaginate)
        // Show loading state on search result
        _deepSearchResultLiveData.value = ViewState.Loading(loadingData)

        // Sending shopping list analytics
        if (intentArgs.sourceView == SourceView.SHOPPING_LIST) {
            useCaseSearchAnalytics.sendShoppingListSearchAnalytics(searchTerm, resultsCount)
        }

        // Curated promotion searches are marked as curated and have monetization disabled
        val isCuratedSearch = isCuratedPromotionSearch()
        // For curated promotion searches monetization is sent as false. Otherwise it stays null,
        // so the request carries no explicit value.
        val isMonetizationEnabled = if (isCuratedPromotionSearch()) false else null

        // Only one deep or category search runs at a time. The previous job is cancelled so a
        // slower, older response cannot overwrite the newer result or cache.
        currentSearchJob?.cancel()
        currentSearchJob = viewModelScope.launch {
            // When an explicit modality was passed in, the div and store numbers are re-resolved
            // for that modality before the request is built, and they overwrite the intent values.
            intentArgs.modalityType?.let {
                updateDivNumber(lafSelectors.divNumber(it))
                updateStoreNumber(lafSelectors.storeNumber(it))
            }

            searchDataCache.divNumber = intentArgs.divNumber
            searchDataCache.storeNumber = intentArgs.storeNumber

            val deepSearchRequest = DeepSearchRequest(
                searchTerm = searchTerm,
                startingIndex = startingIndex,
                searchType = searchType,
                searchSource = getSearchSource(false),
                activeFilter = activeFilter,
                sortTypeQuery = sortItem?.searchQuery,
                taxNumber = getTaxNumber(),
                sortItem = sortItem,
                finalFilterHierarchy = includedCategories,
                searchFilter = searchFilter,
                eventSource = eventSource,
                fulfillment = fulfillment,
                resultsCount = resultsCount,
                broaderCategorySearchStatus = getBroaderCategorySearchStatus(startingIndex, searchDataCache.categoryId),
                isCuratedSearch = isCuratedSearch,
                monet = isMonetizationEnabled
            )
            searchDataCache.deepSearchRequest = deepSearchRequest

            val deepSearchJob = searchRepository.performDeepSearch(
                deepSearchRequest = deepSearchRequest,
                basketType = basketType,
                divNumber = intentArgs.divNumber,
                storeNumber = intentArgs.storeNumber
            )

            // Only update the suggestion click event if the searched search item is not equal
            // to the current suggestion click event search term.
            if (suggestionClickEvent.value?.searchTerm != searchTerm) {
                // The click event is replaced with a plain term-only event, with no predictive
                // option, when the user searches a term other than the tapped suggestion. The
                // analytics below then stop reporting the suggestion.
                suggestionClickEvent.value = modifyEmpathyClickEvent(searchTerm)
            }

            handleSearchResponse(
                searchTerm,
                searchType,
                deepSearchJob,
                searchDataCache.categoryId,
                searchDataCache.categoryName,
                shouldPaginate,
                deepSearchRequest,
                isFromSuggestions
            )

            // This condition checks if the search event is from Related tags.
            if (relatedTags != null && deepSearchJob is Either.Right) {
                // Extract tags from search term.
                val selectedRelatedTags = relatedTags[0].query.replace(relatedTags[0].tag,"").trim()
                val originalQuery = relatedTags[0].query.replace(selectedRelatedTags,"").trim()
                // Related-tags analytics are sent only for a successful response.
                useCaseSearchAnalytics.sendDeepSearchAnalytics(
                    searchResultData = deepSearchJob.right(),
                    eventSource = eventSource,
                    categoryName = searchDataCache.categoryName,
                    isBroaderCategorySearch = previousDeepSearchResult?.isBroaderCategorySearch
                        ?: false,
                    empathyClickEvent = EmpathyClickEvent(
                        originalSearchTerm,
                        PredictiveOption.RelatedTag,
                        position,
                        selectedRelatedTags,
                        searchDataCache.searchTerm,
                        originalQuery
                    ),
                    isFromRelatedTag = true,
                    pageNumber = cumulativePageSizeArray.size.toString()
                )
                // Update the search term with the selected query
                searchDataCache.deepSearchRequest?.searchTerm = searchTerm
            }
        }
    }

    private fun modifyEmpathyClickEvent(
        searchTerm: String,
        predictiveOption: PredictiveOption? = null
    ) = EmpathyClickEvent(
        searchTerm = searchTerm,
        predictiveOption = predictiveOption
    )

    /**
     * @return tax number of the last selected department, or the cached category id
     */
    private fun getTaxNumber(): String? {
        // The deepest selected department takes priority over the cached category id.
        return sortAndFilterLiveData.value?.departments?.lastOrNull()?.taxNumber ?: searchDataCache.categoryId
    }

    /**
     * Method to set the broader category status.
     *
     * @param offset starting index of the request
     * @return [BroaderCategorySearchStatus.CONTINUE] if the request is for paginating broader category search
     * results else null
     */
    private fun getBroaderCategorySearchStatus(offset: Int, taxNumber: String?): String? {
        // CONTINUE is sent only when paginating (offset above 0) a result that was already a
        // broader category search and a category is known. A first page always sends null.
        return if (offset != 0 && previousDeepSearchResult?.isBroaderCategorySearch == true && taxNumber != null) {
            BroaderCategorySearchStatus.CONTINUE.searchQuery
        } else null
    }

    /**
     * Performs Category search on filter change, or a deep search if the previous result came from a search term
     */
    fun performCategorySearchOnFilterChange(
        categoryId: String,
        categoryName: String,
        basketType: BasketType = BasketType.FULFILLABLE
    ) {
        val sortAndFilterData = sortAndFilterLiveData.value
        previousDeepSearchResult?.let { searchResult ->
            if (searchResult.searchTerm.isEmpty()) {
                performCategorySearch(
                    categoryId = categoryId,
                    categoryName = categoryName,
                    fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                    activeFilter = searchDataCache.activeFilter,
                    searchFilter = sortAndFilterData?.toSearchFilter(shouldIncludeFacets = true),
                    basketType = basketType,
                    sortItem = sortAndFilterData?.sortItem
                )
            } else {
                performDeepSearchOnFilterChange(
                    searchType = 8,
                    categoryId = categoryId
                )
            }
        }
    }

    /**
     * Performs Category search
     *
     * @param categoryId category id or tax Number passed on product result for category search
     * @param categoryName category name
     * @param fulfillment fulfillment
     * @param activeFilter filter type
     * @param searchFilter search filter
     * @param shouldPaginate pagination
     * @param basketType basket type
     * @param resultsCount number of search results
     */
    private fun performCategorySearch(
        categoryId: String?,
        categoryName: String?,
        fulfillment: String? = null,
        activeFilter: String? = null,
        searchFilter: SearchFilter? = null,
        shouldPaginate: Boolean = false,
        basketType: BasketType = BasketType.FULFILLABLE,
        sortItem: SortItem? = null,
        resultsCount: Int = 50
    ) {
        // A null or blank category quietly does nothing; no loading or error state is posted.
        if (categoryId.isNullOrBlank()) {
            return
        }

        val startingIndex = getStartingIndex(shouldPaginate)

        // Show loading state on search result
        _deepSearchResultLiveData.value = ViewState.Loading(LoadingStateData.CategorySearch(8, !shouldPaginate))

        // The in-flight search is cancelled so an older category or deep search cannot post its
        // result after this one.
        currentSearchJob?.cancel()
        currentSearchJob = viewModelScope.launch {
            val deepSearchRequest = DeepSearchRequest(
                startingIndex = startingIndex,
                searchType = 8,
                taxNumber = sortAndFilterLiveData.value?.departments?.lastOrNull()?.taxNumber ?: categoryId,
                searchSource = getSearchSource(true),
                searchFilter = searchFilter,
                sortTypeQuery = sortItem?.searchQuery,
                activeFilter = activeFilter,
                fulfillment = fulfillment,
                resultsCount = resultsCount
            )
            searchDataCache.apply {
                this.categoryId = categoryId
                this.deepSearchRequest = deepSearchRequest
            }

            val deepSearchJob = searchRepository.performCategorySearch(
                searchRequest = deepSearchRequest,
                divNumber = intentArgs.divNumber,
                storeNumber = intentArgs.storeNumber,
                basketType = basketType
            )

            handleSearchResponse(
                "",
                8,
                deepSearchJob,
                categoryId,
                categoryName,
                shouldPaginate,
                deepSearchRequest
            )
        }
    }

    /**
     * Handle search response from API calls
     *
     * @param searchTerm search term
     * @param searchType searchType
     * @param searchResult search result
     * @param categoryId category id or tax Number passed on product result for category search
     * @param categoryName category name
     * @param shouldPaginate true if pagination should be performed
     * @param deepSearchRequest deep search request
     */
    private fun handleSearchResponse(
        searchTerm: String,
        searchType: Int,
        searchResult: Either<SearchErrorData, ProductSearchResultData>,
        categoryId: String?,
        categoryName: String? = null,
        shouldPaginate: Boolean = false,
        deepSearchRequest: DeepSearchRequest? = null,
        isFromSuggestions: Boolean = false
    ) {
        // A new, non-paginated search resets page tracking before the response is handled, so page
        // numbers restart at 1 for analytics.
        if (!shouldPaginate) {
            cumulativePageSizeArray.clear()
        }

        if (searchResult is Either.Left) {
            handleErrorResponse(searchTerm, searchType, searchResult.left(), shouldPaginate)
        } else if (searchResult is Either.Right) {
            val searchResultData = searchResult.right()
            searchDataCache.apply {
                this.deepSearchRequest = deepSearchRequest
                this.categoryId = categoryId
                this.categoryName = categoryName
            }
            handleSuccessResponse(
                searchResultData,
                shouldPaginate,
                isFromSuggestions,
                deepSearchRequest?.searchTerm ?: ""
            )

            useCaseSearchAnalytics.sendDeepSearchAnalytics(
                searchResultData = searchResultData,
                eventSource = deepSearchRequest?.eventSource,
                categoryName = categoryName,
                isBroaderCategorySearch = previousDeepSearchResult?.isBroaderCategorySearch ?: false,
                empathyClickEvent = suggestionClickEvent.value,
                isFromShoppingList = intentArgs.sourceView == SourceView.SHOPPING_LIST,
                isFromWhatsNextCarousel = suggestionClickEvent.value?.predictiveOption == PredictiveOption.WhatsNextCarousel,
                pageNumber = cumulativePageSizeArray.size.toString()
            )
        }
    }

    /**
     * Store-based ways to shop are dropped when LAF hides store features; delivery and ship are
     * always offered.
     */
    fun getWaysToShop() = listOf(
        WaysToShop.inStore.takeIf { !lafSelectors.hideStoreBasedFeatures() },
        WaysToShop.pickUp.takeIf { !lafSelectors.hideStoreBasedFeatures() },
        WaysToShop.delivery,
        WaysToShop.ship,
    ).filterNotNull()

    fun sendClearAllAnalytics() {
        useCaseSearchAnalytics.sendClearPreviousSearchAnalytics()
    }

    /**
     * Handle error response from API call
     *
     * @param searchTerm search term
     * @param searchType search type
     * @param searchError search error
     * @param shouldPaginate true if pagination should be performed
     */
    private fun handleErrorResponse(
        searchTerm: String,
        searchType: Int,
        searchError: SearchErrorData,
        shouldPaginate: Boolean
    ) {
        // A failed page keeps the results already loaded on screen, posts them again as Success,
        // and raises a separate pagination-failed event.
        if (shouldPaginate && previousDeepSearchResult != null) {
            // Setting previous search result to avoid pagination failure view
            paginationFailedEvent.postValue(searchError)
            _deepSearchResultLiveData.postValue(ViewState.Success<ProductSearchResultData>(previousDeepSearchResult!!))
        } else if (intentArgs.sourceView == SourceView.SHOPPING_LIST) {
            // In a shopping-list search, a failure can still give one free-form item the user can
            // add, shown as a one-item result with errorData set.
            val freeFormItem = searchRepository.createFreeFormItem(searchTerm)
            if (freeFormItem != null) {
                // Create a freeFormItem to be added to the shopping list in case of search failure
                _deepSearchResultLiveData.postValue(
                    ViewState.Success(
                        ProductSearchResultData(
                            searchTerm = searchTerm,
                            resultsCount = 1,
                            enrichedProducts = listOf(),
                            cartProducts = listOf(freeFormItem),
                            productSearchId = null,
                            startingIndexForNextBatch = -1,
                            isErrorData = true
                        )
                    )
                )
            } else {
                // Directly post error in case there are no results found and empty freeFormItem (valid SKU)
                _deepSearchResultLiveData.postValue(
                    ViewState.Error(
                        ErrorStateData(
                            searchTerm = searchTerm,
                            searchType = searchType,
                            searchErrorData = searchError
                        )
                    )
                )
            }
        } else {
            // Directly post the error
            _deepSearchResultLiveData.postValue(
                ViewState.Error(
                    ErrorStateData(
                        searchTerm = searchTerm,
                        searchType = searchType,
                        searchErrorData = searchError
                    )
                )
            )
        }
    }

    /**
     * Handle success response from API call
     *
     * @param searchResultData search result data
     * @param shouldPaginate true if pagination should be performed
     * @param isFromSuggestions Used to identify if the deep search was from suggestions
     * @param searchTerm search term used for creating a free-form item
     */
    private fun handleSuccessResponse(
        searchResultData: ProductSearchResultData,
        shouldPaginate: Boolean,
        isFromSuggestions: Boolean,
        searchTerm: String = ""
    ) {
        // On pagination the new page only carries its own products, so the earlier cart products
        // are put in front of it. The page-size running total grows by this page's enriched
        // product count, for example [50] becomes [50, 100].
        if (shouldPaginate) {
            searchResultData.prependPreviousSearchProducts(
                previousDeepSearchResult?.cartProducts ?: listOf()
            )
            cumulativePageSizeArray.apply {
                // A new total is added only when an earlier page was recorded; with an empty list
                // the add after the shopping-list block records the first page instead.
                if (isNotEmpty()) {
                    add(this.last() + searchResultData.enrichedProducts.size)
                }
            }
        }
        // Preparing search result data for Shopping List
        if (intentArgs.sourceView == SourceView.SHOPPING_LIST) {
            // An empty shopping-list result is flagged as an error, but a free-form item may still
            // be added below.
            if (searchResultData.cartProducts.isEmpty()) {
                searchResultData.isErrorData = true
            }
            // A first cart product without a UPC is taken as an existing free-form item, so a
            // second one is not added.
            val isCartProductsContainFreeFormItem =
                searchResultData.cartProducts.isNotEmpty() && searchResultData.cartProducts.firstOrNull()?.upc == null
            if (!isCartProductsContainFreeFormItem) {
                val freeFormItem = searchRepository.createFreeFormItem(searchTerm)
                if (freeFormItem != null) {
                    // Create a freeFormItem to be added to the shopping list
                    searchResultData.addFreeFormItem(freeFormItem)
                }
            }
        }
        // The filtered flag, sort name and suggestion origin are stamped from the current UI
        // state, not from the response. When no sort is chosen, the sort name is relevance.
        searchResultData.isFiltered = sortAndFilterLiveData.value?.isFiltered() ?: false
        searchResultData.sortType = sortAndFilterLiveData.value?.sortItem?.displayName
            ?: SortItem.relevance.displayName
        searchResultData.isFromSuggestions = isFromSuggestions
        // Only deep search pages pass the no-results message for broader category results;
        // category search pages leave the result unchanged.
        if (intentArgs.searchPageType == SearchPageType.DEEP_SEARCH) {
            searchResultData.resetBroaderCategorySearchResult(
                context.getString(R.string.covid_message_for_no_results)
            )
        }
        // The result becomes the base for the next page and for quantity updates before it is
        // published.
        previousDeepSearchResult = searchResultData
        // The first page of a fresh search seeds the running total. handleSearchResponse clears
        // the list whenever shouldPaginate is false, so this runs once per new search.
        if (cumulativePageSizeArray.isEmpty()) {
            cumulativePageSizeArray.add(searchResultData.enrichedProducts.size)
        }
        _deepSearchResultLiveData.postValue(ViewState.Success<ProductSearchResultData>(searchResultData))
        updateMapProducts(searchResultData.searchTerm, searchResultData.cartProducts, searchResultData.productSearchId ?: "")
    }

    private fun updateMapProducts(searchTerm: String, cartProducts: List<CartProduct>, productSearchId: String) {
        // Only the first 15 products are passed to the in-store map.
        val inStoreProducts = cartProducts.take(15).map {
            InStoreProduct(it)
        }
        mapStateChanger.updateMapState(MapStateChanger.MapState.SearchedProducts(
            searchTerm, inStoreProducts, productSearchId, suggestionClickEvent.value
        ))
    }

    /**
     * Particular search event source passed to API
     *
     * @param isCategorySearch True if category search
     * @return Search Event Source
     */
    private fun getSearchSource(isCategorySearch: Boolean): String =
        "${if (isCategorySearch) CATEGORY_SEARCH_SOURCE_PREFIX else DEEP_SEARCH_SOURCE_PREFIX}:${intentArgs.sourceView.getSearchSource(
            isCategorySearch
        ).source}"

    /**
     * Function to get staring index for search or category search query
     *
     * @param shouldPaginate
     * @return Starting Index or 0
     */
    private fun getStartingIndex(shouldPaginate: Boolean): Int {
        var startingIndex = 0
        if (shouldPaginate) {
            startingIndex = previousDeepSearchResult?.startingIndexForNextBatch ?: 0
        }
        return startingIndex
    }

    /**
     * Performs the pagination of deep search
     *
     * @param basketType basket type
     */
    private fun performPaginationForDeepSearch(basketType: BasketType = BasketType.FULFILLABLE) {
        // Deep search pagination needs the term of the previous result. A blank term stops here
        // without posting anything.
        if (previousDeepSearchResult == null ||
            previousDeepSearchResult!!.searchTerm.isBlank()
        ) {
            return
        }

        val sortAndFilterData = sortAndFilterLiveData.value
        performDeepSearch(
            searchTerm = previousDeepSearchResult?.searchTerm ?: "",
            shouldPaginate = true,
            sortItem = sortAndFilterData?.sortItem,
            includedCategories = sortAndFilterData?.departments,
            searchFilter = sortAndFilterData?.toSearchFilter(),
            fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
            activeFilter = searchDataCache.activeFilter,
            searchType = 1,
            basketType = basketType,
            isFromSuggestions = previousDeepSearchResult!!.isFromSuggestions
        )
    }

    /**
     * Performs the pagination of category search
     *
     * @param basketType basket type
     */
    private fun performPaginationForCategorySearch(basketType: BasketType) {
        if (previousDeepSearchResult == null) {
            return
        }

        val sortAndFilterData = sortAndFilterLiveData.value
        // Category pages with an empty term paginate by category; a term-based category page
        // paginates as a type-8 deep search.
        if (previousDeepSearchResult!!.searchTerm.isEmpty()) {
            performCategorySearch(
                categoryId = searchDataCache.categoryId,
                categoryName = searchDataCache.categoryName,
                activeFilter = searchDataCache.activeFilter,
                searchFilter = sortAndFilterData?.toSearchFilter(shouldIncludeFacets = true),
                shouldPaginate = true,
                fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                basketType = basketType
            )
        } else {
            performDeepSearch(
                searchTerm = previousDeepSearchResult!!.searchTerm,
                shouldPaginate = true,
                sortItem = sortAndFilterData?.sortItem,
                includedCategories = sortAndFilterData?.departments,
                searchFilter = sortAndFilterData?.toSearchFilter(),
                fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                activeFilter = searchDataCache.activeFilter,
                searchType = 8,
                basketType = basketType
            )
        }
    }

    /**
     * Performs Deep search on modality change
     */
    private fun performDeepSearchOnModalityChange(basketType: BasketType = BasketType.FULFILLABLE, currentSearchTerm: String) {
        // If search had occurred
        if (currentSearchTerm.isNotBlank() && previousDeepSearchResult != null) {
            val sortAndFilterData = sortAndFilterLiveData.value
            performDeepSearch(
                searchTerm = previousDeepSearchResult?.searchTerm ?: "",
                sortItem = sortAndFilterData?.sortItem,
                includedCategories = sortAndFilterData?.departments,
                searchFilter = sortAndFilterData?.toSearchFilter(shouldIncludeFacets = true),
                fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                activeFilter = searchDataCache.activeFilter,
                searchType = 1,
                basketType = basketType,
                isFromSuggestions = previousDeepSearchResult?.isFromSuggestions ?: false
            )
        }
    }

    /**
     * Performs Category search on Modality change
     */
    private fun performCategorySearchOnModalityChange(basketType: BasketType, currentSearchTerm: String) {
        val sortAndFilterData = sortAndFilterLiveData.value

        // If no search opens based on cat tax
        if (currentSearchTerm.isEmpty()) {
            performCategorySearch(
                categoryId = searchDataCache.categoryId,
                categoryName = searchDataCache.categoryName,
                activeFilter = searchDataCache.activeFilter,
                searchFilter = sortAndFilterData?.toSearchFilter(shouldIncludeFacets = true),
                sortItem = sortAndFilterData?.sortItem,
                fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                basketType = basketType
            )
        } else { // Otherwise treat it as deep search
            performDeepSearch(
                searchTerm = currentSearchTerm,
                sortItem = sortAndFilterData?.sortItem,
                includedCategories = sortAndFilterData?.departments,
                searchFilter = sortAndFilterData?.toSearchFilter(shouldIncludeFacets = true),
                fulfillment = searchDataCache.deepSearchRequest?.fulfillment,
                activeFilter = searchDataCache.activeFilter,
                searchType = 8,
                basketType = basketType
            )
        }
    }

    fun fetchSelectedWaysToShopFilterAsActiveModality(): ModalityType {
        val waysToShop = _sortAndFilterLiveData.value?.waysToShop
        val modalityType = getModalityType()
        // When exactly one ways-to-shop filter is selected and it differs from the page modality,
        // that filter's modality is used for add-to-cart.
        return if (waysToShop != null && waysToShop.size == 1 && waysToShop[0].type != modalityType) {
            waysToShop[0].type
        } else {
            modalityType
        }
    }


    suspend fun shouldListBeCreated(itemAction: ItemAction): Boolean {
        return when (itemAction) {
            ItemAction.LIST_INCREMENT -> shoppingListInteractor.shouldCreateNewList()
            else -> false
        }
    }

    fun isCuratedPromotionSearch() =  intentArgs.sourceView == SourceView.CURATED_PROMOTION

    fun isBroaderCategorySearch(): Boolean = previousDeepSearchResult?.isBroaderCategorySearch ?: false

    /**
     *  Whether the sort and filter button should be shown on Search UI
     */
    fun shouldShowSortAndFilterButton(resultCount: Int): Boolean {
        // Shown during Deep Search
        val isDeepSearch = intentArgs.searchPageType == SearchPageType.DEEP_SEARCH

        // Shown during category search which does not lead to a broader category search
        val isCategorySearch = (intentArgs.searchPageType == SearchPageType.CATEGORY_SEARCH) && !isBroaderCategorySearch()

        // No sort and filter button is shown for empty results or for broader category results on
        // a category page.
        return (isDeepSearch || isCategorySearch) && resultCount > 0
    }

     fun shouldAddRelatedTagsFragment(showRelatedTags: Boolean=false):Boolean{
         return isRelatedTagsEnabled && !isCuratedPromotionSearch() && showRelatedTags
    }

    /**
     * Every term is followed by a comma, so a trailing comma stays; initiateWhatNextProducts skips
     * the empty entry when splitting.
     */
    fun getNextProducts(): String {
        val buffer = StringBuffer("")
        whatNextSuggestions.forEach {
            buffer.append(it.term + ",")
        }
        // trim removes whitespace only, so the trailing comma stays.
        return buffer.toString().trim()
    }

    fun scrollSearchResultsToTop() = scrollSearchResultsToTopEvent.call()

    fun sendTabSelectionAnalytic(buttonText: String) = searchAnalyticsWrapper.sendSearchTabSelectionAnalytic(
        usageContext = buttonText
    )

    fun updateSearchBarText(updatedSearchTerm: SearchItem) {
        updateSearchBarText.postValue(updatedSearchTerm)
    }

    fun updateWhatsNext(updateWhatsNext: Boolean) {
        shouldUpdateWhatsNext = updateWhatsNext
    }

    // The first empathy call uses a minimal delay, later calls use the configured delay
    private fun getEmpathySuggestionsDelay(): Long {
       // The debounce value is read once, when the lazy flow is first built, so only the very
       // first collection gets the 1 ms delay; the flag is then cleared and never set back, so
       // later calls return the configured delay.
       val delay = if (isInitialEmpathyCall) {
            INITIAL_EMPATHY_SUGGESTIONS_DELAY
        } else {
            empathySuggestionsDelay
        }
        isInitialEmpathyCall = false

        return delay
    }
}
