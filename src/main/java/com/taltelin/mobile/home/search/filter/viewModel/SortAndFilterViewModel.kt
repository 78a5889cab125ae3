/*
 * Holds the two-stage state behind a search sort-and-filter screen: per-facet selections the user
 * toggles, and the applied filters that drive search requests. The toggle methods edit the
 * selected lists and mirror them into filtersSelectedLiveData. The apply methods copy those lists
 * into the applied data. fetchRelevantFilters turns the applied data into a DeepSearchRequest,
 * runs the search, drops applied filters the result no longer offers and resyncs the selections
 * from what remains. updateData must run first, because it assigns the lateinit request and the
 * baseline that the apply and reset buttons compare against.
 */
package com.taltelin.mobile.home.search.filter.viewModel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Diet
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.analytics.SearchAnalyticsWrapper
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.model.ApplyResetButtonsState
import com.taltelin.mobile.home.search.filter.model.CategoryLevel
import com.taltelin.mobile.home.search.filter.model.FilterActionType
import com.taltelin.mobile.home.search.filter.model.FilterLoadingState
import com.taltelin.mobile.home.search.filter.model.RelevantFilters
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.util.AnalyticsUtil
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.util.removeFilterFacet
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Used to serve data for Sort and Filter View.
 */
class SortAndFilterViewModel @Inject constructor(

    /**
     * [SearchRepository] provides reference to fetch all the data related to search.
     */
    private val searchRepository: SearchRepository,

    /**
     * Used to send search filter analytics.
     */
    private val searchAnalyticsWrapper: SearchAnalyticsWrapper,

    private val lafSelectors: LAFSelectors,

    private val toggles: Toggles

) : ViewModel() {

    // region Public data fields
    /**
     * @property deepSearchRequest is used to make a new search request when applying filters dynamically.
     */
    lateinit var deepSearchRequest: DeepSearchRequest
        /**
         * Reading deepSearchRequest before updateData has assigned it throws, so
         * fetchRelevantFilters and anything calling it depend on updateData running first.
         */
        private set

    // The last fetched search results; cleared whenever the applied filters change
    var cachedSearchResultData: ProductSearchResultData? = null
        /**
         * Every apply method and applySortByOption clear this, and applyAllFilters reads null as
         * the sign that a new search is needed before results can be shown.
         */
        private set

    /**
     * While this is true, updateData ignores its arguments entirely. Nothing in this class sets
     * it, so callers decide when incoming data may overwrite the current state.
     */
    var shouldUpdateView = false

    /**
     * @property selectedSortItem is used to pre-select the selected sort option
     */
    var selectedSortItem = SortItem.relevance

    /**
     * @property sourceView determines the basket type used for the search requests.
     */
    private var sourceView = SourceView.NONE

    /**
     * CATEGORY_SEARCH changes three behaviours: a category search is sent when the term is blank,
     * categoryId stands in for a missing department, and departments survive a reset.
     */
    var searchPageType = SearchPageType.DEEP_SEARCH

    private var searchTerm: String = ""

    private var categoryId: String? = null

    private var categoryName: String? = null

    /**
     * This is the baseline for the apply button and for the sort check in applyAllFilters. It is
     * replaced only by updateData and resetAndFetchFilters.
     */
    private var initiallyAppliedFilterData = SortAndFilterData()
    // endregion

    // region Private data fields - LiveData for View
    private val _filtersAppliedLiveData = MutableLiveData<SortAndFilterData>()
    /**
     * Applied filters are the ones sent to the search. They change only through the apply methods,
     * the relevance pruning and reset, never directly by toggling.
     */
    val filtersAppliedLiveData: LiveData<SortAndFilterData> = _filtersAppliedLiveData

    private val _filtersSelectedLiveData = MutableLiveData(SortAndFilterData())
    /**
     * This holds pending selections not yet applied. Starting with default data means the button
     * state mediator has a non-null value before updateData runs.
     */
    val filtersSelectedLiveData: LiveData<SortAndFilterData> = _filtersSelectedLiveData

    private val _relevantFiltersForAppliedLiveData =
        MutableLiveData<ViewState<RelevantFilters, FilterLoadingState, String>>()
    val relevantFiltersForAppliedLiveData: LiveData<ViewState<RelevantFilters, FilterLoadingState, String>> =
        _relevantFiltersForAppliedLiveData

    private val _selectedDepartmentsLiveData = MutableLiveData<List<ItemHierarchy>>()
    val selectedDepartmentsLiveData: LiveData<List<ItemHierarchy>> = _selectedDepartmentsLiveData

    private val _selectedBrandsLiveData = MutableLiveData<List<Brand>>()
    val selectedBrandsLiveData: LiveData<List<Brand>> = _selectedBrandsLiveData

    private val _selectedNutritionsLiveData = MutableLiveData<List<Nutrition>>()
    val selectedNutritionsLiveData: LiveData<List<Nutrition>> = _selectedNutritionsLiveData

    private val _selectedDietsLiveData = MutableLiveData<List<Diet>>()
    val selectedDietsLiveData: LiveData<List<Diet>> = _selectedDietsLiveData

    private val _selectedWaysToShopLiveData = MutableLiveData<List<WaysToShop>>()
    val selectedWaysToShopLiveData: LiveData<List<WaysToShop>> = _selectedWaysToShopLiveData

    private val _viewProductCompletedLiveData = MutableLiveData<Boolean>()
    /**
     * This becomes true once a VIEW_PRODUCTS search finishes, or immediately from applyAllFilters
     * when a cached result can be reused.
     */
    val viewProductCompletedLiveData: LiveData<Boolean> = _viewProductCompletedLiveData

    /**
     * Reset is enabled when the pending selection differs from the default. Apply is enabled when
     * it differs from initiallyAppliedFilterData. If the selection is null, both comparisons give
     * null, which is not equal to false, so both buttons end up disabled.
     */
    val mainApplyResetButtonsState: LiveData<ApplyResetButtonsState> = MediatorLiveData<ApplyResetButtonsState>().apply {
        addSource(this@SortAndFilterViewModel.filtersSelectedLiveData) { selectedFilter ->
            value = ApplyResetButtonsState(
                resetButtonEnabled = selectedFilter?.isDefaultFilterSelection == false,
                applyButtonEnabled = selectedFilter?.hasSameFiltersAs(initiallyAppliedFilterData) == false,
            )
        }
    }

    /**
     * @property filterText is the search term, or the category name when there is no search term.
     */
    val filterText: String
        get() {
            // For example, a blank term with categoryName "Dairy" gives "Dairy", and a blank term
            // with no category gives an empty string. This is also the search term reported in
            // collapse analytics.
            return if (searchTerm.isNotBlank()) {
                searchTerm
            } else {
                categoryName ?: ""
            }
        }

    /**
     * Ways to shop offered for display; store based ones are left out when those features are hidden.
     */
    val waysToShop: List<WaysToShop>
        get() = listOfNotNull(
            WaysToShop.inStore.takeUnless { lafSelectors.hideStoreBasedFeatures() },
            WaysToShop.pickUp.takeUnless { lafSelectors.hideStoreBasedFeatures() },
            WaysToShop.delivery,
            WaysToShop.ship
        )

    /**
     * The toggle is read on each call rather than cached, so a change to the toggle is picked up
     * the next time the screen asks.
     */
    fun shouldShowNutritionFilter() = isNutritionFilterEnabled

    private val isNutritionFilterEnabled get() = toggles[Toggle.NutritionFilter].isEnabled

    fun shouldShowDietFilter() = isDietFilterEnabled

    private val isDietFilterEnabled get() = toggles[Toggle.DietFilter].isEnabled
    // endregion

    // region Initialize Data
    @Suppress("LongParameterList")
    fun updateData(
        deepSearchRequest: DeepSearchRequest,
        appliedFilters: SortAndFilterData,
        sourceView: SourceView = SourceView.HOME,
        searchTerm: String = "",
        categoryName: String? = null,
        searchPageType: SearchPageType = SearchPageType.DEEP_SEARCH,
        categoryId: String? = null,
    ) {
        // When the view is not flagged for updating, this replaces all context and filter state.
        // The applied, selected and baseline holders each receive separate copies, so the in-place
        // edits made on one are not seen through the others.
        if (!shouldUpdateView) {
            this.sourceView = sourceView
            this.searchPageType = searchPageType
            this.categoryId = categoryId
            this.deepSearchRequest = deepSearchRequest
            initiallyAppliedFilterData = appliedFilters.copy()
            this.searchTerm = searchTerm
            this.categoryName = categoryName
            _filtersAppliedLiveData.value = appliedFilters.copy()
            _selectedDepartmentsLiveData.value = initiallyAppliedFilterData.departments
            _selectedBrandsLiveData.value = initiallyAppliedFilterData.brands
            _selectedNutritionsLiveData.value = initiallyAppliedFilterData.nutritions
            _selectedWaysToShopLiveData.value = initiallyAppliedFilterData.waysToShop
            _selectedDietsLiveData.value = initiallyAppliedFilterData.diets
            _filtersSelectedLiveData.value = appliedFilters.copy()
            _viewProductCompletedLiveData.value = false
            // The incoming request object is changed in place, so the caller's reference also sees
            // the reset index, type and filter.
            resetDeepSearchRequest(deepSearchRequest = deepSearchRequest)
        }
    }

    /**
     * The request is rewound to the first result and marked as a filter search. Its filter is set
     * back to the default with facets; fetchRelevantFilters replaces that filter with the applied
     * one before searching.
     */
    private fun resetDeepSearchRequest(deepSearchRequest: DeepSearchRequest) {
        deepSearchRequest.startingIndex = 0
        deepSearchRequest.searchType = SearchType.FILTER_SEARCH.toCficEventSearchType()
        deepSearchRequest.searchFilter = SearchFilter.defaultWithFacets
    }

    // This will prevent the list from containing irrelevant filters,
    // side effect of keeping track of the user's collapsed/selected state
    @VisibleForTesting
    fun updateSelectedFiltersBasedOnRelevantFilters(relevantFilters: RelevantFilters) {
        // The method gathers every department, subcategory and subcommodity id from the relevant
        // filters. It then keeps only applied departments whose taxNumber is among those ids, and
        // only brands, diets and nutritions whose names match a relevant one. For example, applied
        // brands [A, B] against relevant [B, C] leave [B].
        val currentlySelected = filtersAppliedLiveData.value
        val validTaxonomies = mutableListOf<String>().apply {
            relevantFilters.departments.forEach { dep ->
                dep.id?.let { add(it) }
                dep.subCategories?.forEach { subCat ->
                    subCat.id?.let { add(it) }
                    subCat.subCommodities?.forEach { sub ->
                        sub.id?.let { add(it) }
                    }
                }
            }
        }

        // The applied object is edited in place. The reassignment afterwards is what notifies
        // observers.
        currentlySelected?.run {
            departments = departments.filter {
                validTaxonomies.contains(it.taxNumber)
            }
            brands = brands.filter { brand ->
                relevantFilters.brands.any { it.name == brand.name }
            }
            diets = diets.filter { diet ->
                relevantFilters.diets.any { it.name == diet.name }
            }
            nutritions = nutritions.filter { nutrition ->
                relevantFilters.nutritions.any { it.name == nutrition.name }
            }
            // Ways to shop are matched by their type's display name, not by object equality.
            waysToShop = waysToShop.filter { waysToShop ->
                relevantFilters.waysToShop.any { it.type.displayName == waysToShop.type.displayName }
            }
        }
        _filtersAppliedLiveData.value = currentlySelected
        // Pending selections are rebuilt from the pruned applied data, so anything dropped above
        // also disappears from the selection lists and buttons.
        resetSelectedFiltersLiveData()
    }

    /**
     * The loading state carries the action type so the view can tell a reset, apply or collapse
     * load apart.
     */
    fun fetchRelevantFilters(actionType: FilterActionType = FilterActionType.FETCH) {
        _relevantFiltersForAppliedLiveData.apply {
            value = ViewState.Loading(actionType.toFilterLoadingState())
        }
        // If no applied data exists yet, the request keeps whatever filter and tax number it
        // already had.
        _filtersAppliedLiveData.value?.let { currentApplied ->
            val updatedTaxCode = if (searchPageType == SearchPageType.CATEGORY_SEARCH && (currentApplied.departments.lastOrNull() == null)) {
                categoryId
            } else {
                currentApplied.departments.lastOrNull()?.taxNumber
            }

            // The tax number comes from the last applied department. For example, on a category
            // search with no departments applied and categoryId "123", taxNumber becomes "123"; on
            // a deep search with no departments it becomes null.
            deepSearchRequest = deepSearchRequest.apply {
                finalFilterHierarchy = currentApplied.departments
                taxNumber = updatedTaxCode
                sortItem = currentApplied.sortItem
                sortTypeQuery = currentApplied.sortItem.searchQuery
                searchFilter = currentApplied.toSearchFilter(shouldIncludeFacets = true)
            }
        }

        // viewModelScope runs on the main dispatcher, so the plain value writes later in this
        // block and in the pruning happen on the main thread.
        viewModelScope.launch {
            // A category search is used only when the screen is a category page and no term was
            // entered. Any other case falls through to the deep search with the same request.
            val isSuccess = if (searchPageType == SearchPageType.CATEGORY_SEARCH && searchTerm.isBlank()) {
                searchRepository.performCategorySearch(
                    searchRequest = deepSearchRequest,
                    basketType = sourceView.getBasketType()
                )
            } else {
                searchRepository.performDeepSearch(deepSearchRequest, basketType = sourceView.getBasketType())
            }

            // The left branch is the failure path and posts an error with an empty message.
            isSuccess.either({
                _relevantFiltersForAppliedLiveData.postValue(ViewState.Error(""))
            }, { result: ProductSearchResultData ->
                result.actionType = actionType
                // Cache the fetched result
                filtersAppliedLiveData.value?.let {
                    // The result is cached only while applied data exists, and it supplies the
                    // total hits for collapse analytics.
                    cachedSearchResultData = result
                }
                // Drop applied filters that are no longer relevant to the new result
                if (actionType == FilterActionType.RESET
                    || actionType == FilterActionType.APPLY
                    || actionType == FilterActionType.FETCH
                    || actionType == FilterActionType.ON_COLLAPSE
                    || actionType == FilterActionType.VIEW_PRODUCTS

                ) {
                    // Pruning is limited to these five action types. For any other action type the
                    // applied and selected filters stay as they were, and only the success state
                    // is posted.
                    updateSelectedFiltersBasedOnRelevantFilters(result.getRelevantFilters(
                        categoryId,
                        categoryName,
                        waysToShop
                    ))
                }
                // Relevant filters are built again from the result here, after pruning, using the
                // same category and ways-to-shop inputs.
                _relevantFiltersForAppliedLiveData.postValue(
                    ViewState.Success(result.getRelevantFilters(categoryId, categoryName, waysToShop))
                )
            })

            // These analytics steps run after either outcome, success or failure, because they sit
            // outside the either call.
            searchAnalyticsWrapper.initAppScenario(AnalyticsPageName.Search.SearchFilter)
            if (actionType == FilterActionType.ON_COLLAPSE || actionType == FilterActionType.VIEW_PRODUCTS) {
                sendAnalyticsDataOnCollapse()
            }
            if (actionType == FilterActionType.VIEW_PRODUCTS) {
                // This is set only after the search and its analytics have run, so observers
                // waiting on it see the final applied state.
                _viewProductCompletedLiveData.value = true
            }
        }
    }

    // region Merchandising Methods
    fun applySortByOption(selectedSortItem: SortItem) {
        // Clearing the cache forces applyAllFilters to search again instead of reusing stale
        // results.
        cachedSearchResultData = null
        modifyAppliedFilters { it.sortItem = selectedSortItem }
    }

    fun applyDepartments() {
        cachedSearchResultData = null
        // A copy of the selected list is stored, so later toggles do not change the applied
        // departments.
        modifyAppliedFilters {
            it.departments = _selectedDepartmentsLiveData.value.orEmpty().toList()
        }
    }

    // Replaces the selected departments with the given ones that have a tax number
    fun selectDepartments(selectedItems: List<ItemHierarchy>) {
        // For example, selecting three items where one has a null taxNumber leaves two selected.
        // Items without a tax number could never match in the pruning step.
        modifySelectedDepartments { currentlySelectedDepartments ->
            currentlySelectedDepartments.clear()
            currentlySelectedDepartments.addAll(selectedItems.filter { it.taxNumber != null })
        }
    }

    fun toggleWaysToShop(waysToShop: WaysToShop) {
        // If the option is already selected it is removed through removeFilterFacet; otherwise it
        // is appended. The same pattern is used for brands, nutritions and diets below.
        modifySelectedWaysToShop { currentlySelectedWaysToShop ->
            if (currentlySelectedWaysToShop.contains(waysToShop)) currentlySelectedWaysToShop.removeFilterFacet(waysToShop)
            else currentlySelectedWaysToShop.add(waysToShop)
        }
    }

    fun toggleBrand(brand: Brand) {
        modifySelectedBrands { currentlySelectedBrands ->
            if (currentlySelectedBrands.contains(brand)) currentlySelectedBrands.removeFilterFacet(brand)
            else currentlySelectedBrands.add(brand)
        }
    }

    fun toggleNutrition(nutrition: Nutrition) {
        modifySelectedNutritions { currentlySelectedNutritions ->
            if (currentlySelectedNutritions.contains(nutrition)) currentlySelectedNutritions.removeFilterFacet(nutrition)
            else currentlySelectedNutritions.add(nutrition)
        }
    }

    fun toggleDiet(dietary: Diet) {
        modifySelectedDietaries { currentlySelectedDiets ->
            if (currentlySelectedDiets.contains(dietary)) currentlySelectedDiets.removeFilterFacet(dietary)
            else currentlySelectedDiets.add(dietary)
        }
    }

    fun toggleSortBy(sortItem: SortItem) {
        // The sort is changed on the selected data in place. The reassignment then notifies
        // observers, which recalculates the button states.
        _filtersSelectedLiveData.value?.apply {
            this.sortItem = sortItem
        }
        _filtersSelectedLiveData.value = _filtersSelectedLiveData.value
    }

    fun applyBrands() {
        cachedSearchResultData = null
        modifyAppliedFilters {
            it.brands = _selectedBrandsLiveData.value.orEmpty().toList()
        }
    }

    private fun applyWaysToShop() {
        cachedSearchResultData = null
        modifyAppliedFilters {
            it.waysToShop = _selectedWaysToShopLiveData.value.orEmpty().toList()
        }
    }

    fun applyNutritions() {
        cachedSearchResultData = null
        modifyAppliedFilters {
            it.nutritions = _selectedNutritionsLiveData.value.orEmpty().toList()
        }
    }

    fun applyDietaries() {
        cachedSearchResultData = null
        modifyAppliedFilters {
            it.diets = _selectedDietsLiveData.value.orEmpty().toList()
        }
    }

    /**
     * [applyDepartmentsOnCollapse] apply department when collapse the current list and only
     * if the applied data is different with selected one of the pending
     */
    fun applyDepartmentsOnCollapse() {
        // These collapse handlers apply and search only when a section's pending selection differs
        // from what is applied, so collapsing an unchanged section costs no request.
        val applied = _filtersAppliedLiveData.value ?: return
        if (applied.hasSameDepartmentsAs(_selectedDepartmentsLiveData.value.orEmpty())) {
            return
        }
        applyDepartments()
        fetchRelevantFilters(FilterActionType.ON_COLLAPSE)
    }

    fun applyBrandsOnCollapse() {
        val applied = _filtersAppliedLiveData.value ?: return
        if (applied.hasSameBrandsAs(_selectedBrandsLiveData.value.orEmpty())) {
            return
        }
        applyBrands()
        fetchRelevantFilters(FilterActionType.ON_COLLAPSE)
    }

    fun applyWaysToShopOnCollapse() {
        val applied = _filtersAppliedLiveData.value ?: return
        if (applied.hasSameWaysToShopAs(_selectedWaysToShopLiveData.value.orEmpty())) {
            return
        }
        applyWaysToShop()
        fetchRelevantFilters(FilterActionType.ON_COLLAPSE)
    }

    fun applyNutritionsOnCollapse() {
        val applied = _filtersAppliedLiveData.value ?: return
        if (applied.hasSameNutritionsAs(_selectedNutritionsLiveData.value.orEmpty())) {
            return
        }
        applyNutritions()
        fetchRelevantFilters(FilterActionType.ON_COLLAPSE)
    }

    fun applyDietOnCollapse() {
        val applied = _filtersAppliedLiveData.value ?: return
        if (applied.hasSameDietariesAs(_selectedDietsLiveData.value.orEmpty())) {
            return
        }
        applyDietaries()
        fetchRelevantFilters(FilterActionType.ON_COLLAPSE)
    }
    // endregion

    internal fun sendAnalyticsDataOnCollapse() {
        // register and send analytics based on the pivot, wayToShop, departments etc..
        val appliedFacetFilters = AnalyticsUtil.getFilterChoicesList(
            _filtersAppliedLiveData.value?.departments,
            _filtersAppliedLiveData.value?.toSearchFilter()
        )
        // Both lists come from the applied departments and the applied search filter built without
        // facets.
        val appliedFacetOptions = AnalyticsUtil.getFilterOptionsList(
            _filtersAppliedLiveData.value?.departments,
            _filtersAppliedLiveData.value?.toSearchFilter()
        )
        // Nothing is sent unless the applied filters produce at least one choice and one option.
        if (appliedFacetOptions.isEmpty() || appliedFacetFilters.isEmpty()) return
        searchAnalyticsWrapper.sendFilterSelectionsOnCollapseAnalytics(
            filterChoices = appliedFacetFilters.map { it.lowercase(Locale.getDefault()) },
            filterOptions = appliedFacetOptions.map { it.lowercase(Locale.getDefault()) },
            sortMethod = filtersAppliedLiveData.value?.sortItem?.displayName?.lowercase(Locale.getDefault()) ?: "",
            totalHits = cachedSearchResultData?.resultsCount ?: 0,
            searchTerm = filterText
        )
    }
    // endregion

    // region Helper Methods
    fun getRelevantBrandsSortedBySelections(): List<Brand> {
        // This is empty unless the relevant filters state holds success data.
        val relevantBrands = relevantFiltersForAppliedLiveData.value?.successDataOrNull()?.brands.orEmpty()
        val selectedBrands = selectedBrandsLiveData.value.orEmpty()

        // Selected brands sort first, because false orders before true, and then alphabetically by
        // name. For example, relevant [Zeta, Alpha, Beta] with Zeta selected gives [Zeta, Alpha,
        // Beta].
        return relevantBrands.sortedWith(
            compareBy({ !selectedBrands.contains(it) }, { it.name })
        )
    }

    fun getRelevantDietsSortBySelection(): List<Diet> {
        val relevantDiets = relevantFiltersForAppliedLiveData.value?.successDataOrNull()?.diets.orEmpty()
        val selectedDiets = selectedDietsLiveData.value.orEmpty()

        return relevantDiets.sortedWith(
            compareBy({ !selectedDiets.contains(it) }, { it.name })
        )
    }

    /**
     * The applied object is edited in place. If there is no applied data, the edit is silently
     * skipped.
     */
    private fun modifyAppliedFilters(modifyFilters: (SortAndFilterData) -> Unit) {
        _filtersAppliedLiveData.value?.let {
            // .value does not live-update the observable, reassign the value
            modifyFilters(it)
            _filtersAppliedLiveData.value = it
        }
    }

    private fun modifySelectedDepartments(
        modifyDepartments: (MutableList<ItemHierarchy>) -> Unit
    ) {
        // Each of these helpers works on a mutable copy, publishes it to the per-facet LiveData
        // and stores the same list in the selected filter data. The selected value is then
        // reassigned so the button state mediator recalculates.
        val selectedDepartments = _selectedDepartmentsLiveData.value.orEmpty().toMutableList()
        modifyDepartments(selectedDepartments)
        _selectedDepartmentsLiveData.value = selectedDepartments
        _filtersSelectedLiveData.value?.departments = selectedDepartments
        _filtersSelectedLiveData.value = _filtersSelectedLiveData.value
    }

    private fun modifySelectedBrands(modifyBrands: (MutableList<Brand>) -> Unit) {
        val selectedBrands = _selectedBrandsLiveData.value.orEmpty().toMutableList()
        modifyBrands(selectedBrands)
        _selectedBrandsLiveData.value = selectedBrands
        _filtersSelectedLiveData.value?.brands = selectedBrands
        _filtersSelectedLiveData.value = _filtersSelectedLiveData.value
    }

    private fun modifySelectedWaysToShop(modifyWaysToShop: (MutableList<WaysToShop>) -> Unit) {
        val selectedWaysToShop = _selectedWaysToShopLiveData.value.orEmpty().toMutableList()
        modifyWaysToShop(selectedWaysToShop)
        _selectedWaysToShopLiveData.value = selectedWaysToShop
        _filtersSelectedLiveData.value?.waysToShop = selectedWaysToShop
        _filtersSelectedLiveData.value = _filtersSelectedLiveData.value
    }

    private fun modifySelectedNutritions(modifyNutritions: (MutableList<Nutrition>) -> Unit) {
        val selectedNutritions = _selectedNutritionsLiveData.value.orEmpty().toMutableList()
        modifyNutritions(selectedNutritions)
        _selectedNutritionsLiveData.value = selectedNutritions
        _filtersSelectedLiveData.value?.nutritions = selectedNutritions
        _filtersSelectedLiveData.value = _filtersSelectedLiveData.value
    }

    private fun modifySelectedDietaries(modifyDietaries: (MutableList<Diet>) -> Unit) {
        val selectedDietaries = _selectedDietsLiveData.value.orEmpty().toMutableList()
        modifyDietaries(selectedDietaries)
        _selectedDietsLiveData.value = selectedDietaries
        _filtersSelectedLiveData.value?.diets = selectedDietaries
        _filtersSelectedLiveData.value = _filtersSelectedLiveData.value
    }

    private fun resetSelectedFiltersLiveData() {
        // Each list is copied, so toggling a selection afterwards cannot reach into the applied
        // data.
        _selectedDepartmentsLiveData.value = _filtersAppliedLiveData.value?.departments.orEmpty().toList()
        _selectedBrandsLiveData.value = _filtersAppliedLiveData.value?.brands.orEmpty().toList()
        _selectedNutritionsLiveData.value = _filtersAppliedLiveData.value?.nutritions.orEmpty().toList()
        _selectedWaysToShopLiveData.value = _filtersAppliedLiveData.value?.waysToShop.orEmpty().toList()
        _selectedDietsLiveData.value = _filtersAppliedLiveData.value?.diets.orEmpty().toList()
        // The selected data becomes a copy of the applied data, which makes the apply button
        // compare applied against the baseline.
        _filtersAppliedLiveData.value?.let { _filtersSelectedLiveData.value = it.copy() }
    }

    /**
     * [applyAllFilters] apply all selected filters when fetch result intent is triggered
     */
    fun applyAllFilters(sortItem: SortItem = SortItem.relevance) {
        // Only facets whose selection differs from the applied one are applied. Each apply clears
        // the cache, so any change leads to a fresh search.
        _filtersAppliedLiveData.value?.run {
            if (!hasSameBrandsAs(_selectedBrandsLiveData.value.orEmpty())) {
                applyBrands()
            }
            if (!hasSameNutritionsAs(_selectedNutritionsLiveData.value.orEmpty())) {
                applyNutritions()
            }
            if (!hasSameDepartmentsAs(_selectedDepartmentsLiveData.value.orEmpty())) {
                applyDepartments()
            }
            if (!hasSameWaysToShopAs(_selectedWaysToShopLiveData.value.orEmpty())) {
                applyWaysToShop()
            }
            if (!hasSameDietariesAs(_selectedDietsLiveData.value.orEmpty())) {
                applyDietaries()
            }
            // The sort is compared with the initially applied sort, not the current applied one.
            // Calling with the default relevance on a screen that opened with another sort
            // therefore applies relevance.
            if (initiallyAppliedFilterData.sortItem.id != sortItem.id) {
                applySortByOption(sortItem)
            }

            // Run this only when we have no cached result
            if (cachedSearchResultData == null) {
                // The VIEW_PRODUCTS search marks completion itself when it finishes. The else
                // branch marks it at once because the cached result already matches the applied
                // filters.
                fetchRelevantFilters(FilterActionType.VIEW_PRODUCTS)
            } else {
                _viewProductCompletedLiveData.value = true
            }
        }
    }

    fun resetAndFetchFilters() {
        _filtersAppliedLiveData.value?.run {
            // On a category search the pending selection keeps all applied departments, while
            // every per-facet list, departments included, is emptied next.
            val applyDepartment = if (searchPageType == SearchPageType.CATEGORY_SEARCH) departments else emptyList()
            _filtersSelectedLiveData.value = SortAndFilterData(departments = applyDepartment)
            emptySelections()
            // When nothing is filtered and the sort is already relevance, only the selections are
            // cleared. No search is made and the applied data and baseline stay as they were.
            if (!isFiltered() && sortItem.id == SortItem.relevance.id) return

            // The applied object is cleared in place. On a category search only DEPARTMENT-level
            // entries remain, so deeper subcategory picks are dropped.
            _filtersAppliedLiveData.value = this.apply {
                departments = if (searchPageType == SearchPageType.CATEGORY_SEARCH) {
                    departments.filter {
                        it.level == CategoryLevel.DEPARTMENT
                    }
                } else emptyList()
                brands = emptyList()
                nutritions = emptyList()
                waysToShop = emptyList()
                diets = emptyList()
                sortItem = SortItem.relevance
            }
            // The new baseline matches the cleared applied data, so after the reset the apply
            // button compares against the reset state.
            initiallyAppliedFilterData = SortAndFilterData(
                departments = if (searchPageType == SearchPageType.CATEGORY_SEARCH) {
                    departments.filter {
                        it.level == CategoryLevel.DEPARTMENT
                    }
                } else emptyList()
            )
            fetchRelevantFilters(FilterActionType.RESET)
        }
    }

    /**
     * The selected filter data is not touched here; callers set it themselves, as
     * resetAndFetchFilters does just before calling this.
     */
    private fun emptySelections() {
        _selectedBrandsLiveData.value = emptyList()
        _selectedNutritionsLiveData.value = emptyList()
        _selectedDepartmentsLiveData.value = emptyList()
        _selectedWaysToShopLiveData.value = emptyList()
        _selectedDietsLiveData.value = emptyList()
    }
    // endregion
}
