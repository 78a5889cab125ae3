/*
 * Runs the sort-and-filter screen for a search and returns the chosen sort and filters to the
 * caller. onCreate reads the launch arguments, passes them to the view model, and builds one
 * adapter per section: the sort header, ways to shop, department, brand, and optionally nutrition
 * and diet. It then joins these adapters into one RecyclerView adapter. View model LiveData then
 * drives the screen: relevant-filter states show or dismiss a progress dialog and fill each
 * section's options, applied filters refresh the section summaries, and selected filters restore
 * selections after recreation. Results are written into the launching intent and set with
 * RESULT_OK.
 */
package com.taltelin.mobile.search.filter

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Diet
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.databinding.ActivitySortAndFilterBinding
import com.taltelin.mobile.home.search.filter.adapter.ExpandableFilterHeaderAdapter
import com.taltelin.mobile.home.search.filter.adapter.FilterSelectionListAdapter
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.adapter.department.DepartmentFilterItemAdapter
import com.taltelin.mobile.home.search.filter.adapter.department.DepartmentItemSelectionListener
import com.taltelin.mobile.home.search.filter.model.FilterActionType
import com.taltelin.mobile.home.search.filter.model.FilterLoadingState
import com.taltelin.mobile.home.search.filter.model.RelevantFilters
import com.taltelin.mobile.home.search.filter.model.SortAndFilterActivityArgs
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.filter.viewModel.SortAndFilterViewModel
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.search.component.MergedRecyclerViewAdapter
import com.taltelin.mobile.search.filter.adapters.SortByAndHeaderAdapter
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import javax.inject.Inject

/**
 * Activity for Sort and Filter experience when doing a deep search
 */
@Suppress("TooManyFunctions")
class SortAndFilterActivity :
    ViewBindingNavigationActivity<ActivitySortAndFilterBinding>(ActivitySortAndFilterBinding::inflate) {

    /**
     * The viewModels delegate is lazy, so this factory is first read when viewModel is touched in
     * onCreate, and it must be set by then or lateinit access throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: SortAndFilterViewModel by viewModels { viewModelFactory }
    override fun getDrawerLayout(): DrawerLayout? = null
    /**
     * The toolbar id comes from the ui module's resources, not this module's R.
     */
    override fun getToolbar(): Toolbar = findViewById(com.taltelin.mobile.ui.R.id.toolbar)

    /**
     * The click handlers of the list sections pass their position through this adapter's
     * getLocalPosition, then look up the option in their own section.
     */
    private var mergeAdapter: MergedRecyclerViewAdapter? = null
    private var sortByAndHeaderAdapter: SortByAndHeaderAdapter? = null
    /**
     * The section adapters are nullable because nutrition and diet are built only when the view
     * model allows them. Every use goes through a safe call, so an absent section is silently
     * skipped.
     */
    private var departmentFilterAdapter: DepartmentFilterItemAdapter? = null
    private var brandFilterAdapter: FilterSelectionListAdapter<Brand>? = null
    private var nutritionFilterAdapter: FilterSelectionListAdapter<Nutrition>? = null
    private var waysToShopFilterAdapter: FilterSelectionListAdapter<WaysToShop>? = null
    private var dietFilterAdapter: FilterSelectionListAdapter<Diet>? = null
    /**
     * This holds the sections that take part in the one-open-at-a-time behaviour of
     * onFilterSectionExpanded. It stays empty until onCreate fills it after all adapters exist.
     */
    private var expandableHeaderAdapters = listOf<ExpandableFilterHeaderAdapter<*>>()

    /**
     * This default is replaced in onCreate. The initialize functions read args, so deserializing
     * must happen before they run.
     */
    private var args: SortAndFilterActivityArgs = SortAndFilterActivityArgs()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.search_sort_and_filter)

        // This must come before the initialize calls below, since they read the applied filters
        // and search term from args.
        args = SortAndFilterActivityArgs.deserializeFromIntent(intent)

        // This is true only when the activity is recreated. The filtersSelected observer uses it
        // once to restore section state, then clears it.
        viewModel.shouldUpdateView = savedInstanceState != null
        viewModel.updateData(
            args.deepSearchRequest,
            args.appliedFilters,
            args.sourceView,
            args.searchTerm,
            args.categoryName,
            args.searchPageType,
            args.categoryId
        )

        // The order of creation here does not set the display order, which comes from the
        // addAdapter calls below. The sort header is built after updateData so that it starts with
        // the view model's selected sort item.
        initializeSortByAndHeaderAdapter()
        initializeDepartmentFilterAdapter()
        initializeBrandFilterAdapter()
        if (viewModel.shouldShowNutritionFilter()) {
            initializeNutritionFilterAdapter()
        }
        initializeWaysToShopFilterAdapter()
        if (viewModel.shouldShowDietFilter()) {
            initializeDietFilterAdapter()
        }

        // This sets the display order: sort header, ways to shop, department, brand, nutrition,
        // diet. Sections whose adapter was never created are left out.
        mergeAdapter = MergedRecyclerViewAdapter().also {
            sortByAndHeaderAdapter?.let { sortByAndHeaderAdapter ->
                it.addAdapter(sortByAndHeaderAdapter)
            }
            waysToShopFilterAdapter?.let { wtsAdapter ->
                it.addAdapter(wtsAdapter)
            }
            departmentFilterAdapter?.let { filterAdapter ->
                it.addAdapter(filterAdapter)
            }
            brandFilterAdapter?.let { filterAdapter ->
                it.addAdapter(filterAdapter)
            }
            nutritionFilterAdapter?.let { filterAdapter ->
                it.addAdapter(filterAdapter)
            }
            dietFilterAdapter?.let { filterAdapter ->
                it.addAdapter(filterAdapter)
            }
        }
        binding.recyclerView.adapter = mergeAdapter

        viewModel.relevantFiltersForAppliedLiveData.observe(this) { relevantFilters ->
            onRelevantFiltersFetch(relevantFilters)
        }

        // The reset button is hidden rather than disabled when the view model reports reset as
        // unavailable.
        viewModel.mainApplyResetButtonsState.observe(this) { buttonsState ->
            binding.resetButton.isVisible = buttonsState.resetButtonEnabled
        }

        // listOfNotNull drops nutrition and diet when they were not created. For example, with
        // both hidden the list holds three adapters.
        expandableHeaderAdapters = listOfNotNull(
            waysToShopFilterAdapter,
            departmentFilterAdapter,
            brandFilterAdapter,
            nutritionFilterAdapter,
            dietFilterAdapter
        )

        binding.applyButton.setOnClickListener { viewModel.applyAllFilters(viewModel.selectedSortItem) }

        // The view model resets and refetches, while collapseSections resets the local view state
        // straight away without waiting for the fetch.
        binding.resetButton.setOnClickListener {
            viewModel.resetAndFetchFilters()
            collapseSections()
        }

        // When filters are applied, the view model's sort choice is synced first. Then each
        // section header's summary of applied values is refreshed. The department summary is a
        // single text wrapped in a list.
        viewModel.filtersAppliedLiveData.observe(
            this
        ) { sortAndFilterData ->
            viewModel.selectedSortItem = sortAndFilterData.sortItem

            sortByAndHeaderAdapter?.setSortItem(viewModel.selectedSortItem)
            departmentFilterAdapter?.setAppliedFilters(listOf(sortAndFilterData.getDepartmentFilterText()))
            brandFilterAdapter?.setAppliedFilters(sortAndFilterData.getBrandNames())
            nutritionFilterAdapter?.setAppliedFilters(sortAndFilterData.getNutritionNames())
            waysToShopFilterAdapter?.setAppliedFilters(sortAndFilterData.getWaysToShopNames())
            dietFilterAdapter?.setAppliedFilters(sortAndFilterData.getDietaryNames())
        }

        // During recreation the adapters start empty. Saved expand and collapse state and the
        // current selections must be pushed back in, or rotation would lose them.
        viewModel.filtersSelectedLiveData.observe(
            this
        ) { sortAndFilterData ->

            // Update the list views with the appropriate shown / hidden state
            // Since this state is saved and restored, need to restore them with the filters selected
            // or else the items shown or hidden will be reset on rotation
            if (savedInstanceState != null && viewModel.shouldUpdateView) {
                // Expand and collapse state is restored before the selection data is set.
                restoreViewState(savedInstanceState)

                waysToShopFilterAdapter?.updateSelectionData(sortAndFilterData.waysToShop)
                departmentFilterAdapter?.setSelectedDepartment(sortAndFilterData.departments)

                brandFilterAdapter?.updateSelectionData(sortAndFilterData.brands)
                nutritionFilterAdapter?.updateSelectionData(sortAndFilterData.nutritions)
                dietFilterAdapter?.updateSelectionData(sortAndFilterData.diets)

                // Clearing this makes the restore run only once, so later selection emissions do
                // not reapply the saved bundle.
                viewModel.shouldUpdateView = false
            }
        }

        // A true value means the view model finished its action, so the result is set and the
        // screen closes.
        viewModel.viewProductCompletedLiveData.observe(this) { hasAction ->
            if (hasAction) {
                setResultDataAndFinish()
            }
        }

        // Filters are fetched only on first creation. On recreation the observers above receive
        // the view model's latest values when they attach.
        if (savedInstanceState == null) {
            viewModel.fetchRelevantFilters()
        }
    }

    /**
     * Restores the sort item and each section's expanded state from the bundle written by
     * onSaveInstanceState. Each section gets the inverse of its saved collapsed flag. For example,
     * IS_BRAND_COLLAPSED saved as true calls toggleExpandCollapse(false). A missing sort item
     * falls back to relevance.
     */
    private fun restoreViewState(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey(SORT_ITEM)) {
            sortByAndHeaderAdapter?.setSortItem(savedInstanceState.getParcelable(SORT_ITEM) ?: SortItem.relevance)
        }
        if (savedInstanceState.containsKey(IS_WAYS_TO_SHOP_COLLAPSED)) {
            waysToShopFilterAdapter?.toggleExpandCollapse(
                !savedInstanceState.getBoolean(IS_WAYS_TO_SHOP_COLLAPSED)
            )
        }
        if (savedInstanceState.containsKey(IS_DEPARTMENT_COLLAPSED)) {
            departmentFilterAdapter?.toggleExpandCollapse(
                !savedInstanceState.getBoolean(IS_DEPARTMENT_COLLAPSED)
            )
        }
        if (savedInstanceState.containsKey(IS_BRAND_COLLAPSED)) {
            brandFilterAdapter?.toggleExpandCollapse(
                !savedInstanceState.getBoolean(IS_BRAND_COLLAPSED)
            )
        }
        if (savedInstanceState.containsKey(IS_NUTRITION_COLLAPSED)) {
            nutritionFilterAdapter?.toggleExpandCollapse(
                !savedInstanceState.getBoolean(IS_NUTRITION_COLLAPSED)
            )
        }
        if (savedInstanceState.containsKey(IS_DIET_COLLAPSED)) {
            dietFilterAdapter?.toggleExpandCollapse(
                !savedInstanceState.getBoolean(IS_DIET_COLLAPSED)
            )
        }
    }

    /**
     * All six keys are written every time. A section with no adapter is stored as not collapsed,
     * because null == true is false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putParcelable(SORT_ITEM, viewModel.selectedSortItem)
            putBoolean(
                IS_WAYS_TO_SHOP_COLLAPSED,
                waysToShopFilterAdapter?.isCollapsed() == true
            )
            putBoolean(
                IS_DEPARTMENT_COLLAPSED,
                departmentFilterAdapter?.isCollapsed() == true
            )
            putBoolean(
                IS_BRAND_COLLAPSED,
                brandFilterAdapter?.isCollapsed() == true
            )
            putBoolean(
                IS_NUTRITION_COLLAPSED,
                nutritionFilterAdapter?.isCollapsed() == true
            )
            putBoolean(
                IS_DIET_COLLAPSED,
                dietFilterAdapter?.isCollapsed() == true
            )
        }
    }

    /**
     * The header title is the category name when present, otherwise the search term. A click maps
     * the option id to a SortItem, and any id other than relevance or alphabetical falls back to
     * relevance. The header is updated before the view model is told about the new sort.
     */
    private fun initializeSortByAndHeaderAdapter() {
        sortByAndHeaderAdapter = SortByAndHeaderAdapter(
            searchTerm = args.categoryName ?: args.searchTerm,
            itemClickListener = { sortOptionId ->
                viewModel.selectedSortItem = when (sortOptionId) {
                    R.id.relevance -> SortItem.relevance
                    R.id.alphabetical -> SortItem.alphabetic
                    else -> SortItem.relevance
                }
                sortByAndHeaderAdapter?.setSortItem(viewModel.selectedSortItem)
                viewModel.toggleSortBy(viewModel.selectedSortItem)
            },
            sortItem = viewModel.selectedSortItem
        )
    }

    /**
     * Resets the screen's local state after Reset: every expanded section is collapsed, and the
     * option lists are refilled from the last successful relevant-filters data with the view
     * model's current selections. Null selections become empty lists. If there is no success data,
     * the option lists are left as they are. The header's displayed sort goes back to relevance.
     */
    private fun collapseSections() {
        val relevantFilters = viewModel.relevantFiltersForAppliedLiveData
            .value?.successDataOrNull()
        val selectedDepartments = viewModel.selectedDepartmentsLiveData.value
        val selectedNutritions = viewModel.selectedNutritionsLiveData.value
        val selectedBrands = viewModel.selectedBrandsLiveData.value
        val selectedWaysToShop = viewModel.selectedWaysToShopLiveData.value
        val selectedDiets = viewModel.selectedDietsLiveData.value

        departmentFilterAdapter?.let {
            if (!it.isCollapsed()) it.collapseSection() // collapse if expanded
        }
        brandFilterAdapter?.let {
            if (!it.isCollapsed()) it.collapseSection() // collapse if expanded
        }
        nutritionFilterAdapter?.let {
            if (!it.isCollapsed()) it.collapseSection() // collapse if expanded
        }
        waysToShopFilterAdapter?.let {
            if (!it.isCollapsed()) it.collapseSection() // collapse if expanded
        }
        dietFilterAdapter?.let {
            if (!it.isCollapsed()) it.collapseSection() // collapse if expanded
        }

        relevantFilters?.let {
            departmentFilterAdapter?.setDepartmentData(
                relevantFilters.departments,
                selectedDepartments ?: emptyList()
            )

            brandFilterAdapter?.updateData(it.brands, selectedBrands ?: emptyList())
            nutritionFilterAdapter?.updateData(it.nutritions, selectedNutritions ?: emptyList())
            waysToShopFilterAdapter?.updateData(it.waysToShop, selectedWaysToShop ?: emptyList())
            dietFilterAdapter?.updateData(it.diets, selectedDiets ?: emptyList())
        }
        // reset sort option to relevance
        sortByAndHeaderAdapter?.setSortItem(SortItem.relevance)
    }

    /**
     * Ways to shop is the only section flagged isWaysToShopFilter and the only one expanded when
     * the screen opens. A click toggles the option in the view model, then re-reads the selection
     * from the view model, so the adapter always mirrors view model state. Collapsing applies the
     * current sort and then the ways-to-shop choice.
     */
    private fun initializeWaysToShopFilterAdapter() {
        waysToShopFilterAdapter = FilterSelectionListAdapter<WaysToShop>(
            handleItemClick = { position: Int ->
                mergeAdapter?.getLocalPosition(position)?.let { localPosition ->
                    waysToShopFilterAdapter?.getFilterOptionAt(localPosition)?.let { waysToShopOption ->
                        viewModel.toggleWaysToShop(waysToShopOption)
                        waysToShopFilterAdapter?.updateSelectionData(
                            viewModel.selectedWaysToShopLiveData.value ?: emptyList()
                        )
                    }
                }
            },
            headerTitle = getString(R.string.filter_by_ways_to_shop),
            onSectionExpanded = ::onFilterSectionExpanded,
            onSectionCollapsed = {
                viewModel.applySortByOption(viewModel.selectedSortItem)
                viewModel.applyWaysToShopOnCollapse()
            },
            isWaysToShopFilter = true
        ).apply {
            setAppliedFilters(args.appliedFilters.getWaysToShopNames())
            expandSection()
        }
    }

    /**
     * Built only when shouldShowNutritionFilter is true. Like the brand and diet sections, clicks
     * only toggle selections, and the choice is applied when the section collapses, with the
     * current sort applied first.
     */
    private fun initializeNutritionFilterAdapter() {
        nutritionFilterAdapter = FilterSelectionListAdapter<Nutrition>(
            handleItemClick = { position ->
                mergeAdapter?.getLocalPosition(position)?.let { localPosition ->
                    nutritionFilterAdapter?.getFilterOptionAt(localPosition)?.let { nutritionOption ->
                        viewModel.toggleNutrition(nutritionOption)
                        nutritionFilterAdapter?.updateSelectionData(
                            viewModel.selectedNutritionsLiveData.value ?: emptyList()
                        )
                    }
                }
            },
            onSectionCollapsed = {
                viewModel.applySortByOption(viewModel.selectedSortItem)
                viewModel.applyNutritionsOnCollapse()
            },
            headerTitle = getString(R.string.filter_by_nutrition),
            onSectionExpanded = ::onFilterSectionExpanded
        ).apply {
            setAppliedFilters(args.appliedFilters.getNutritionNames())
        }
    }

    /**
     * Brand options shown after a fetch come from the view model's brands list sorted by
     * selection, not from the raw fetched list.
     */
    private fun initializeBrandFilterAdapter() {
        brandFilterAdapter = FilterSelectionListAdapter<Brand>(
            handleItemClick = { position ->
                mergeAdapter?.getLocalPosition(position)?.let { localPosition ->
                    brandFilterAdapter?.getFilterOptionAt(localPosition)?.let { brand ->
                        viewModel.toggleBrand(brand)
                        brandFilterAdapter?.updateSelectionData(
                            viewModel.selectedBrandsLiveData.value ?: emptyList()
                        )
                    }
                }
            },
            headerTitle = getString(R.string.filter_by_brands),
            onSectionExpanded = ::onFilterSectionExpanded,
            onSectionCollapsed = {
                viewModel.applySortByOption(viewModel.selectedSortItem)
                viewModel.applyBrandsOnCollapse()
            }
        ).apply {
            setAppliedFilters(args.appliedFilters.getBrandNames())
        }
    }

    /**
     * Built only when shouldShowDietFilter is true. After a fetch its options come from
     * getRelevantDietsSortBySelection.
     */
    private fun initializeDietFilterAdapter() {
        dietFilterAdapter = FilterSelectionListAdapter<Diet>(
            handleItemClick = { position ->
                mergeAdapter?.getLocalPosition(position)?.let { localPosition ->
                    dietFilterAdapter?.getFilterOptionAt(localPosition)?.let { diet ->
                        viewModel.toggleDiet(diet)
                        dietFilterAdapter?.updateSelectionData(
                            viewModel.selectedDietsLiveData.value ?: emptyList()
                        )
                    }
                }
            },
            headerTitle = getString(R.string.filter_by_diets),
            onSectionExpanded = ::onFilterSectionExpanded,
            onSectionCollapsed = {
                viewModel.applySortByOption(viewModel.selectedSortItem)
                viewModel.applyDietOnCollapse()
            }
        ).apply {
            setAppliedFilters(args.appliedFilters.getDietaryNames())
        }
    }

    /**
     * Unlike the other sections, department selection is applied on every item click through the
     * listener, not when the section collapses. Category searches are flagged to the adapter
     * through the view model's searchPageType.
     */
    private fun initializeDepartmentFilterAdapter() {
        val allDepartmentsTitle = getString(R.string.all_departments)
        val defaultDepartmentHeaderTitle = getString(R.string.filter_by_departments)

        departmentFilterAdapter = DepartmentFilterItemAdapter(
            allDepartmentText = allDepartmentsTitle,
            itemSelectionListener = object : DepartmentItemSelectionListener {
                // Selections are stored first, then the current sort is applied, then the
                // departments. This is the same sort-then-filter order used by the collapse
                // callbacks.
                override fun onItemClick(selectedItems: List<ItemHierarchy>) {
                    viewModel.selectDepartments(selectedItems)
                    viewModel.applySortByOption(viewModel.selectedSortItem)
                    viewModel.applyDepartmentsOnCollapse()
                }
            },
            isCategorySearch = viewModel.searchPageType == SearchPageType.CATEGORY_SEARCH,
            headerTitle = defaultDepartmentHeaderTitle,
            onSectionExpanded = ::onFilterSectionExpanded
        ).apply {
            setAppliedFilters(
                listOf(
                    args.appliedFilters.getDepartmentFilterText()
                )
            )
        }
    }

    /**
     * When a filter section is expanded, expand only that section and
     * collapse all the other sections
     */
    private fun <T> onFilterSectionExpanded(adapterBeingExpanded: ExpandableFilterHeaderAdapter<T>) {
        // Every other open section in expandableHeaderAdapters is collapsed with apply, so its
        // pending selection is applied as it closes. For example, opening brand while ways to shop
        // is open collapses ways to shop and applies it.
        expandableHeaderAdapters.forEach { adapter ->
            if (adapter != adapterBeingExpanded && !adapter.isCollapsed()) {
                adapter.collapseSectionWithApply()
            }
        }
    }

    /**
     * Loading shows a progress dialog whose text depends on the loading state, with loading as the
     * default. Error only dismisses the dialog. Success refills every present section with its
     * options and the current selections, with null selections treated as empty.
     */
    private fun onRelevantFiltersFetch(relevantFiltersState: ViewState<RelevantFilters, FilterLoadingState, String>) {
        when (relevantFiltersState) {
            is ViewState.Loading -> {
                val message = when (relevantFiltersState.data) {
                    FilterLoadingState.UPDATING -> R.string.sort_and_filter_updating_filters
                    FilterLoadingState.RESETTING -> R.string.sort_and_filter_resetting_filters
                    else -> R.string.sort_and_filter_loading_filters
                }

                // This checks for a fragment tagged ProgressDialog, the same tag that
                // dismissProgressDialog looks up, so repeated Loading states do not add a second
                // dialog while one is found.
                if (supportFragmentManager.findFragmentByTag("ProgressDialog") == null) {
                    ProgressDialogFragment.buildProgressDialogFragment(
                        getString(message), false
                    ).showIn(this)
                }
            }
            is ViewState.Error -> dismissProgressDialog()
            is ViewState.Success -> {
                // After an apply or reset fetch, the result is set without finishing. Leaving by
                // back or up then still returns the updated data.
                if (relevantFiltersState.data.actionType == FilterActionType.APPLY ||
                    relevantFiltersState.data.actionType == FilterActionType.RESET
                ) {
                    setResultData()
                }

                dismissProgressDialog()
                departmentFilterAdapter?.setDepartmentData(
                    relevantFiltersState.data.departments,
                    viewModel.selectedDepartmentsLiveData.value ?: emptyList()
                )
                brandFilterAdapter?.updateData(
                    viewModel.getRelevantBrandsSortedBySelections(),
                    viewModel.selectedBrandsLiveData.value ?: emptyList()
                )
                nutritionFilterAdapter?.updateData(
                    relevantFiltersState.data.nutritions,
                    viewModel.selectedNutritionsLiveData.value ?: emptyList()
                )
                waysToShopFilterAdapter?.updateData(
                    relevantFiltersState.data.waysToShop,
                    viewModel.selectedWaysToShopLiveData.value ?: emptyList()
                )
                dietFilterAdapter?.updateData(
                    viewModel.getRelevantDietsSortBySelection(),
                    viewModel.selectedDietsLiveData.value ?: emptyList()
                )
            }
        }
    }

    /**
     * This does nothing when no ProgressDialogFragment with that tag is present.
     */
    private fun dismissProgressDialog() {
        (
            supportFragmentManager.findFragmentByTag(
                "ProgressDialog"
            ) as? ProgressDialogFragment
            )?.dismiss()
    }

    private fun setResultDataAndFinish() {
        setResultData()
        finish()
    }

    /**
     * The launching intent is reused as the result intent. A missing applied-filters value is sent
     * as a default SortAndFilterData, while the cached search result and deep search request are
     * passed as the view model holds them.
     */
    private fun setResultData() {
        intent.putExtra(
            EXTRA_SORT_AND_FILTER_DATA,
            viewModel.filtersAppliedLiveData.value ?: SortAndFilterData()
        )
        intent.putExtra(EXTRA_SEARCH_RESULT_DATA, viewModel.cachedSearchResultData)
        intent.putExtra(EXTRA_DEEP_SEARCH_REQUEST, viewModel.deepSearchRequest)
        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * Up navigation goes through onBackPressed, so any result set earlier by setResultData is what
     * the caller receives.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * These are bundle keys for saved view state and intent extra keys for the result. Restore
     * must use the same keys that save writes.
     */
    companion object {
        private const val SORT_ITEM = "SORT_ITEM"
        private const val IS_WAYS_TO_SHOP_COLLAPSED = "IS_WAYS_TO_SHOP_COLLAPSED"
        private const val IS_DEPARTMENT_COLLAPSED = "IS_DEPARTMENT_COLLAPSED"
        private const val IS_BRAND_COLLAPSED = "IS_BRAND_COLLAPSED"
        private const val IS_NUTRITION_COLLAPSED = "IS_NUTRITION_COLLAPSED"
        private const val IS_DIET_COLLAPSED = "IS_DIET_COLLAPSED"

        private const val EXTRA_SORT_AND_FILTER_DATA = "EXTRA_SORT_AND_FILTER_DATA"
        private const val EXTRA_SEARCH_RESULT_DATA = "EXTRA_SEARCH_RESULT_DATA"
        private const val EXTRA_DEEP_SEARCH_REQUEST = "EXTRA_DEEP_SEARCH_REQUEST"
    }
}
