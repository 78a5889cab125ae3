/*
 * Hosts product search. It reads the launch extras into Args, passes them to BaseSearchViewModel
 * as SearchIntentArgs, and then swaps the shared results container between a landing fragment and
 * a results fragment. The search bar contract's callbacks drive the two kinds of search:
 * initiatePredictiveSearchFromSearchBar runs predictive searches, and a submit or suggestion click
 * runs a deep search. A deep search is validated and then either redirects to another screen or
 * loads results and the modality card. View-model LiveData drives the filter badge, the optional
 * map tab and repeated searches. The sort-and-filter screen reports back through onActivityResult.
 * Preference values are restored in onCreate and saved in onDestroy, and the companion routes deep
 * links to EspotSearchActivity unless espotOnly is false.
 */
package com.taltelin.mobile.home.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.taltelin.design.components.KdsBadgeIcon
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.components.search.ProductSearchBarViewContract
import com.taltelin.mobile.components.search.SearchValidator
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.databinding.BaseSearchActivityBinding
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.home.search.filter.model.SortAndFilterActivityArgs
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.ErrorStateData
import com.taltelin.mobile.home.search.model.LoadingStateData
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.products.SearchResultFragment
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.view.SearchLandingFragment
import com.taltelin.mobile.home.search.view.hideKeyboardOnScrolling
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.instore.map.ui.adapter.InStoreMapContainerFragment
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import com.taltelin.mobile.modality.view.ModalityCardFragment
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragment
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailHost
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.search.category.ui.ProductSearchCategoriesFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Base search activity handling deep, predictive and category searches
 */
class BaseSearchActivity :
    ViewBindingNavigationActivity<BaseSearchActivityBinding>(BaseSearchActivityBinding::inflate),
    ProductSearchBarViewContract,
    ModalityCardFragment.ModalityCardListener,
    ProductDetailHost,
    ProductDetailFragment.ProductDetailsShareLink {

    /**
     * Used by the viewModels delegate and read only when viewModel is first accessed, so it must
     * be injected before onCreate touches viewModel.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Queried for sign-in state in onCreate, onPause and onResume, and each time
     * shouldShowModalityBottomSheet runs.
     */
    @Inject
    lateinit var userManagerComponent: TaltelinUserManagerComponent

    /**
     * Holds the next-products string and the last call time under NEXT_PRODUCTS and
     * LAST_WHATNEXT_CALL_TIME. Both are read in onCreate and written in onDestroy.
     */
    @Inject
    lateinit var preferencesManager: TaltelinPreferencesManager

    /**
     * Receives saved state in onCreate and onSaveInstanceState. Together with Args.isInStoreMode
     * it decides whether the IN_STORE source view applies.
     */
    @Inject
    internal lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    /**
     * Copied from args in onCreate and fixed for the activity's life. It chooses category or deep
     * search, the hint, the search type and which fragment is shown first.
     */
    private var isCategorySearch: Boolean = false
    /**
     * Sign-in snapshot taken in onCreate and again in onPause. onResume compares it with the
     * current state to detect a sign-in or sign-out that happened while the screen was hidden.
     */
    private var isUserAuthenticated = false

    private val viewModel: BaseSearchViewModel by viewModels { viewModelFactory }

    /**
     * Starts as NONE and is set once in onCreate, forced to IN_STORE in in-store mode. It picks
     * the search bar icon and hint, the barcode intent and whether the modality sheet may show.
     */
    private var sourceView: SourceView = SourceView.NONE
    /**
     * Null until onCreateOptionsMenu runs, so onSearchResults changes nothing before the menu
     * exists.
     */
    private var filterMenuItem: MenuItem? = null
    /**
     * Looked up again from the filter item's action view on every search result. It is hidden or
     * shown when switching between the landing and results screens.
     */
    private var badgeView: KdsBadgeIcon? = null
    /**
     * Replaced by Args.from(intent) in onCreate; the default instance is only seen before that.
     */
    private var args: Args = Args()
    /**
     * Resolved in onCreate after args, because a deep link needs the view model to map the
     * category id to a name.
     */
    private var categoryName: String = ""

    /**
     * Built on first use and added at position 0 by configureTabLayout, so the map tab at
     * MAP_TAB_LAYOUT_POSITION always follows it.
     */
    private val searchTab: TabLayout.Tab by lazy {
        binding.searchTabs.newTab().apply {
            text = getString(R.string.list_view_tab_header)
            tag = LIST_VIEW_TAG
        }
    }

    /**
     * Adds or removes the in-store map fragment under one tag. Showing always replaces the
     * container content with a fresh instance. Hiding removes whatever is found under that tag and
     * does nothing if none is attached.
     */
    private fun updateMapFragment(showMap: Boolean) {
        if (showMap) {
            // Create and configure the map fragment
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.map_container,
                    InStoreMapContainerFragment.newInstance(InStoreMapContainerFragment.MapConfiguration.Search),
                    "InStoreMapContainerFragment"
                )
                commit()
            }
        } else {
            // Fetch the fragment instance
            val map = supportFragmentManager.findFragmentByTag("InStoreMapContainerFragment")
            map?.let {
                supportFragmentManager.beginTransaction().apply {
                    remove(it)
                    commit()
                }
            }
        }
    }

    /**
     * Order matters: args must be parsed before categoryName, sourceView and intentArgs are
     * derived. intentArgs must also be set before the UI is configured, because later clicks such
     * as the filter button read it.
     */
    @ExperimentalCoroutinesApi override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inStoreComponentUtils.handleOnCreate(this, savedInstanceState)

        args = Args.from(intent)
        isCategorySearch = args.isCategorySearch
        categoryName = getCategoryName()
        isUserAuthenticated = this.userManagerComponent.isAuthenticated()
        // In-store mode takes priority over the source view passed in the intent.
        sourceView = if (isInStoreMode()) SourceView.IN_STORE else args.sourceView

        viewModel.run {
            // Restores what onDestroy stored; when nothing was stored, the view model receives the
            // given defaults.
            initiateWhatNextProducts(preferencesManager.getString(NEXT_PRODUCTS, ""))
            setLastWhatNextCallTimeStamp(preferencesManager.getLong(LAST_WHATNEXT_CALL_TIME, 0L))
            // Category name and id are sent only for category search. Division and store numbers
            // pass only when the source view allows it, through Args.
            intentArgs = (
                SearchIntentArgs(
                    fulfillmentType = getFulfillmentTypeBasedOnDeepLinkQuery(),
                    excludeMostRelevantCoupons = args.excludeMostRelevantCoupons,
                    categoryName = if (isCategorySearch) categoryName else null,
                    categoryId = if (isCategorySearch) args.categoryId else null,
                    orderId = args.orderId,
                    modalityType = getUpdatedModalityType(args.updatedModality),
                    divNumber = args.getDivNumber(),
                    storeNumber = args.getStoreNumber(),
                    isModalityDrawerVisible = shouldShowModalityBottomSheet(),
                    searchPageType = if (isCategorySearch) SearchPageType.CATEGORY_SEARCH else SearchPageType.DEEP_SEARCH,
                    sourceView = sourceView
                )
            )
        }
        // Only the list tab exists after this call; the map tab is added later by setUpMapTabs
        // when showMapTabLiveData emits true.
        configureTabLayout()
        // Only a deep search focuses the search bar on open; category search leaves focus
        // unchanged.
        setupSearchBar(!isCategorySearch)
        setUpActionBar()
        viewModel.checkForMapState()
        addModalityBottomSheet()
        viewModel.apply {
            // Each see-more event reruns a deep search on the current bar text under a different
            // event name.
            seeMoreItemsEvent.observe(this@BaseSearchActivity, Observer { initiateDeepSearch(eventName = "see more results") })
            showMapTabLiveData.observe(this@BaseSearchActivity, Observer { setUpMapTabs(it) })

            deepSearchResultLiveData.observe(this@BaseSearchActivity) { onSearchResults(it) }
        }
        observeOnSuggestionClickEvent()
        if (isCategorySearch) {
            addSearchResultFragment()
        } else {
            addLandingFragment(true)
        }

        // The view model outlives configuration changes, so a success value here means the
        // activity was recreated and already holds results.
        val deepSearchResultData = viewModel.deepSearchResultLiveData.value?.successDataOrNull()
        // don't perform search when recreated
        if (deepSearchResultData == null) {
            if (isCategorySearch) {
                performCategorySearch()
            } else {
                // A deep search starts with an empty predictive search to fill the landing
                // fragment.
                viewModel.performEmpathySearch("")
            }
        }

        // Scrolling the app bar hides the keyboard attached to the search field.
        binding.appBarLayout.hideKeyboardOnScrolling(
            view = binding.toolbarSearchItem.searchView
        )
        val externalSearchTerm = args.externalSearchTerm
        // A deep-linked term is searched only when no result is held yet, so recreation does not
        // repeat the search.
        if (externalSearchTerm != null && viewModel.deepSearchResultLiveData.value == null) {
            setSearchQuery(externalSearchTerm)
            initiateDeepSearch()
        }
    }

    /**
     * Sets the search query text in the search bar
     */
    fun setSearchQuery(searchTerm: String) {
        // Only updates the text; callers must start the search themselves, as onCreate does.
        binding.toolbarSearchItem.searchView.setText(searchTerm)
    }

    /**
     * Updates the filter menu item and its badge from a search result. The button shows when the
     * view model allows it for the result count, using 0 for loading, error or null states. The
     * badge changes only when sort-and-filter data exists and the badge view is found. For
     * example, 2 applied relevant filters give badgeVisibility true with text "2". A count of 0
     * sets badgeVisibility false while the view itself is made visible.
     */
    private fun onSearchResults(viewState: ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>?) {
        filterMenuItem?.let {
            it.isVisible = viewModel.shouldShowSortAndFilterButton(viewState?.successDataOrNull()?.resultsCount ?: 0)
            badgeView = it.actionView
                ?.findViewById(R.id.menu_filter_badge)

            (viewModel.sortAndFilterLiveData.value)?.takeIf { badgeView != null }?.let { sortAndFilterData ->
                val relevantFilters = viewState?.successDataOrNull()
                    ?.getRelevantFilters(waysToShopFilters = viewModel.getWaysToShop())
                // Relevant filters are null when the state is not a success, and that null is
                // passed to getFilterCount as is.
                val filterCount = sortAndFilterData.getFilterCount(relevantFilters)
                badgeView?.apply {
                    badgeVisibility = filterCount > 0
                    text = filterCount.toString()
                    if (!isVisible) isVisible = true
                }
            }
        }
    }

    /**
     * Adds the list tab as selected and wires tab switching. Selecting the map tab hides the
     * keyboard and modality drawer, collapses the app bar, locks its dragging and moves the motion
     * layout to its end state. Any other tab reverses each of these steps.
     */
    private fun configureTabLayout() {
        binding.searchTabs.addTab(searchTab, 0, true)

        binding.searchTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = binding.searchContainerMotionLayout.run {
                if (tab.tag == MAP_VIEW_TAG) {
                    GUIUtil.hideSoftKeyboard(binding.searchTabs)
                    updateModalityDrawerView(false)
                    binding.appBarLayout.setExpanded(false, true)
                    binding.appBarLayout.run {
                        ((layoutParams as CoordinatorLayout.LayoutParams).behavior as? AppBarLayout.Behavior)?.setDragCallback(
                            // keep the app bar from being dragged while the map is shown
                            object : AppBarLayout.Behavior.DragCallback() {
                                override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
                            }
                        )
                    }
                    transitionToEnd()
                } else {
                    // Passing a null drag callback clears the lock set for the map tab, returning
                    // the app bar to its default drag behavior.
                    binding.appBarLayout.setExpanded(true, true)
                    transitionToStart()
                    binding.appBarLayout.run {
                        ((layoutParams as CoordinatorLayout.LayoutParams).behavior as? AppBarLayout.Behavior)?.setDragCallback(
                            null
                        )
                    }
                    // The modality drawer comes back only on the results screen; while the landing
                    // fragment is attached it stays hidden.
                    updateModalityDrawerView(!isLandingFragmentActive())
                }
                // The tab's visible text, not its tag, is sent with the analytic, for either tab.
                viewModel.sendTabSelectionAnalytic(tab.text.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * True while a fragment tagged SearchLandingFragment is attached; the tag must match the one
     * used in addSearchLandingFragment.
     */
    private fun isLandingFragmentActive() =
        supportFragmentManager.findFragmentByTag("SearchLandingFragment") != null

    /**
     * Shows the modality card container only when the source view allows it and the user is signed
     * in. Fragments tagged Secondary are removed on every call. The card is created only if none
     * is attached, so calling this after every search keeps a single card.
     */
    private fun addModalityBottomSheet() {
        if (shouldShowModalityBottomSheet()) {
            binding.bottomSheetContainer.isVisible = true
            FragmentHelper.removeFragmentsByTag(this, "Secondary")
            val modalityCardFragment = supportFragmentManager
                .findFragmentByTag("Modality Card Fragment") as ModalityCardFragment?
            if (modalityCardFragment == null) {
                // The activity is passed as ModalityCardListener, so card clicks arrive in
                // onModalityCardClicked.
                val fragment = ModalityCardFragment.build(this)
                supportFragmentManager.beginTransaction()
                    .replace(R.id.bottom_sheet_container, fragment, "Modality Card Fragment")
                    .commit()
            }
        } else {
            binding.bottomSheetContainer.isVisible = false
        }
    }

    /**
     * Used when onCreate finds earlier results. It puts the old term back in the bar, hides the
     * scan button and reattaches the results fragment instead of the landing one. The card is then
     * shown as it would be after any search.
     */
    private fun restoreSearchLandingFragment(searchTerm: String) {
        binding.toolbarSearchItem.apply {
            searchView.setText(searchTerm)
            searchScan.isVisible = false
        }
        addSearchResultFragment()
        addModalityBottomSheet()
    }

    /**
     * Keeps the map tab in step with showMapTabLiveData. True shows the tab bar and adds the map
     * tab at position 1 if missing; false hides the bar and removes the tab if present. Repeated
     * equal values therefore leave the tabs unchanged, while the map fragment is updated on every
     * call.
     */
    private fun setUpMapTabs(shouldShowMapView: Boolean) {
        binding.searchTabs.isVisible = shouldShowMapView
        if (shouldShowMapView) {
            if (binding.searchTabs.getTabAt(MAP_TAB_LAYOUT_POSITION) == null) {
                val mapTab = binding.searchTabs.newTab().apply {
                    text = getString(R.string.store_map_tab_header)
                    tag = MAP_VIEW_TAG
                }
                binding.searchTabs.addTab(mapTab, MAP_TAB_LAYOUT_POSITION)
            }
        } else if (binding.searchTabs.getTabAt(MAP_TAB_LAYOUT_POSITION) != null) {
            binding.searchTabs.removeTabAt(MAP_TAB_LAYOUT_POSITION)
        }
        updateMapFragment(shouldShowMapView)
    }

    /**
     * Picks an icon and hint from sourceView, then applies them together with the scan click
     * handler and search bar listeners. TOOL_SEARCH hides the search container, titles the action
     * bar with the external term and keeps the defaults. CURATED_PROMOTION skips the whole apply
     * step, so no hint, icon, scan handler or listeners are set.
     */
    private fun setupSearchBar(shouldFocusOnSearchBar: Boolean = false) {
        var imageResource: Int = DEFAULT_RESOURCE
        var hint = DEFAULT_HINT
        when (sourceView) {
            SourceView.MODIFY_ORDER, SourceView.ADD_STORE_AD -> {
                imageResource = R.drawable.kds_icons_search
                hint = getString(R.string.search_hint_modify_order)
            }

            SourceView.ADD_RECIPE_FROM_CATEGORY -> {
                imageResource = R.drawable.kds_icons_plus
                hint = getString(R.string.shopping_list_search_hint)
            }

            SourceView.TOOL_SEARCH -> {
                binding.toolbarSearchItem.searchContainer.isVisible = false
                supportActionBar?.title = args.externalSearchTerm
            }

            else -> {
                imageResource = R.drawable.kds_icons_search
                hint = getString(R.string.default_search_hint)
            }
        }

        if (sourceView != SourceView.CURATED_PROMOTION) {
            if (isCategorySearch) {
                // A category search overrides any hint chosen above, inserting the category name
                // into the category_search string.
                hint = getString(R.string.category_search, categoryName)
            }
            binding.toolbarSearchItem.run {
                searchContainer.isVisible = sourceView != SourceView.TOOL_SEARCH
                searchImage.setImageResource(imageResource)
                searchScan.setOnClickListener {
                    // barcodeIntent is a getter, so the intent is built at click time from the
                    // current source view and view-model values.
                    startActivity(barcodeIntent)
                }
                searchView.run {
                    setHintText(hint)
                    if (shouldFocusOnSearchBar) {
                        requestFocus()
                    }
                    // Runs on every setup, including each onResetSearchView for a deep search.
                    registerSearchBarListeners(this@BaseSearchActivity)
                }
            }
        }
    }

    /**
     * The requested visibility is ANDed with the sign-in and source-view check, so passing true
     * never shows the drawer to a user who is not signed in.
     */
    private fun updateModalityDrawerView(isVisible: Boolean) {
        val isModalityVisible = isVisible && shouldShowModalityBottomSheet()
        binding.bottomSheetContainer.isVisible = isModalityVisible
    }

    /**
     * Shows or hides the loading overlay and sets its message in one call; the message is set even
     * when hiding.
     */
    fun configureLoader(visible: Boolean, message: CharSequence) {
        binding.loadingContainer.isVisible = visible
        binding.loadingMessage.text = message
    }

    /**
     * Returns to the starting state after a reset request or a change in sign-in state. A category
     * search only restores the scan button and hides the loader. A deep search also reapplies the
     * search bar, runs an empty predictive search and brings back the landing fragment. Passing
     * false shows the landing fragment even when results exist.
     */
    @ExperimentalCoroutinesApi override fun onResetSearchView() {
        binding.toolbarSearchItem.searchScan.isVisible = true
        binding.loadingContainer.isVisible = false
        if (!isCategorySearch) {
            setupSearchBar()
            viewModel.performEmpathySearch("")
            addLandingFragment(false)
        }
    }

    private fun addLandingFragment(isFromOnCreate: Boolean) {
        addSearchLandingFragment(isFromOnCreate)
    }

    /**
     * With isFromOnCreate true and a successful result in the view model, the results screen is
     * restored instead. Otherwise the landing fragment is added only if absent. The modality
     * container is hidden first in both cases, and restoreSearchLandingFragment may show it again.
     */
    private fun addSearchLandingFragment(isFromOnCreate: Boolean) {
        binding.bottomSheetContainer.isVisible = false
        val productSearchResultData = viewModel.deepSearchResultLiveData.value
            ?.successDataOrNull()
        if (productSearchResultData != null && isFromOnCreate) {
            badgeView?.isVisible = true
            restoreSearchLandingFragment(productSearchResultData.searchTerm)
        } else {
            badgeView?.isVisible = false
            val currentFragment =
                supportFragmentManager.findFragmentByTag("SearchLandingFragment")
            if (currentFragment == null) {
                val fragment = SearchLandingFragment.build()
                supportFragmentManager.beginTransaction()
                    .replace(R.id.resultsFragmentContainer, fragment, "SearchLandingFragment")
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Runs a deep search with the bar's current text. The scan button is hidden and the categories
     * fragment removed before any check, so both happen even when the search is rejected. Missing
     * network or an invalid term only shows a message, and an invalid term also sends an analytic.
     * Otherwise the term goes into history, then the search either redirects and finishes or runs
     * and shows results and the card.
     */
    private fun initiateDeepSearch(
        eventName: String = "search",
        isFromSuggestions: Boolean = false
    ) {
        binding.toolbarSearchItem.searchScan.isVisible = false
        removeCategoriesFragment()
        val searchTerm = binding.toolbarSearchItem.searchView.getInterpretedText()
        if (!viewModel.isNetworkAvailable()) {
            val message = resources.getString(R.string.trouble_connecting)
            GUIUtil.displayMessage(this, message)
        } else if (!SearchValidator.isValidSearchTerm(searchTerm)) {
            val message = resources.getString(R.string.multiple_lists_cfic_data_entered_error)
            viewModel.sendMinimumSearchCharacterErrorAnalytics(message)
            GUIUtil.displayMessage(this, message)
        } else {
            // History receives the trimmed text, while the search below receives the text exactly
            // as getInterpretedText returns it.
            viewModel.addToDeepSearchHistory(binding.toolbarSearchItem.searchView.getInterpretedText().trim())
            // The let block returns Unit, so for a non-null redirect target the run branch below
            // never executes and this activity finishes after redirectBasedOnSearchTerm.
            viewModel.potentialPageToBeRedirectedBySearchTerm(searchTerm)?.let {
                redirectBasedOnSearchTerm(it)
                finish()
            }
                ?: run {
                    // search type: 5 from suggestions, 8 in category search, 1 otherwise
                    val suggestionsViewTypeData =
                        if (isFromSuggestions) 5 else if (isCategorySearch) 8 else 1
                    // The basket type comes from the source view and the fulfillment type from the
                    // deep-link rule; both are recomputed for each search.
                    viewModel.performInitialDeepSearch(
                        searchTerm,
                        suggestionsViewTypeData,
                        sourceView.getBasketType(),
                        getFulfillmentTypeBasedOnDeepLinkQuery(),
                        eventName,
                        isFromSuggestions
                    )
                    addSearchResultFragment()
                    addModalityBottomSheet()
                }
        }
    }

    /**
     * Hides the scan button and loader for any query. For a deep search it also shows the landing
     * fragment, hides the badge and runs a predictive search on the trimmed query; category search
     * does nothing further.
     */
    @ExperimentalCoroutinesApi override fun initiatePredictiveSearchFromSearchBar(query: String) {
        binding.toolbarSearchItem.searchScan.isVisible = false
        binding.loadingContainer.isVisible = false
        if (!isCategorySearch) {
            showPredictiveFragment()
            badgeView?.isVisible = false
            viewModel.performEmpathySearch(query.trim())
        }
    }

    private fun showPredictiveFragment() {
        addSearchLandingFragment(false)
    }

    /**
     * A clicked suggestion becomes both the original search term and the bar text. Focus then
     * leaves the bar, and a deep search runs flagged as coming from suggestions.
     */
    private fun observeOnSuggestionClickEvent() {
        viewModel.updateSearchBarText.observe(this) { searchItem ->
            viewModel.originalSearchTerm = searchItem.term
            binding.toolbarSearchItem.searchView.run {
                setText(searchItem.term)
                clearFocus()
            }
            initiateDeepSearch(isFromSuggestions = true)
        }
    }

    private fun addProductSearchCategoriesFragment() {
        val fragment = ProductSearchCategoriesFragment.build(
            sourceView = sourceView,
            fulfillmentType = getFulfillmentTypeBasedOnDeepLinkQuery(),
            orderId = args.orderId
        )
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.categoriesFragmentContainer, fragment, "CategoryFilterFragment")
            .commit()
    }

    /**
     * Always replaces the results container with a new results fragment, even if one is attached.
     * This also drops the landing fragment, which shares the container.
     */
    private fun addSearchResultFragment() {
        val fragment = SearchResultFragment.build(true)

        supportFragmentManager.beginTransaction()
            .replace(R.id.resultsFragmentContainer, fragment, "BaseSearchResultFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Removes the fragment tagged CategoryFilterFragment if attached; when none is found nothing
     * happens.
     */
    private fun removeCategoriesFragment() {
        supportFragmentManager.findFragmentByTag("CategoryFilterFragment")
            ?.also {
                supportFragmentManager.beginTransaction()
                    .remove(it)
                    .commitAllowingStateLoss()
            }
    }

    /**
     * The trimmed bar text is stored as the original term before searching, and eventSource
     * becomes the analytics event name.
     */
    override fun initiateDeepSearchFromSearchBar(eventSource: String) {
        viewModel.originalSearchTerm = binding.toolbarSearchItem.searchView.getInterpretedText().trim()
        initiateDeepSearch(eventSource)
    }

    /**
     * Maps a redirect term from the view model to a screen. "coupon" opens the coupon screen with
     * three tabs in tile-search mode, and any other term starts no activity.
     */
    private fun redirectBasedOnSearchTerm(redirectTerm: String) {
        when (redirectTerm) {
            "coupon" -> this@BaseSearchActivity.startActivity(
                CouponActivity.build(
                    context = this@BaseSearchActivity,
                    tabTypes = listOf(CouponTabType.AllCoupons, CouponTabType.Browse, CouponTabType.MyCoupons),
                    isTileSearch = true,
                )
            )
        }
    }

    /**
     * Enables the up arrow tinted with the theme's appBarInkBrand color; if the drawable cannot be
     * loaded, null is passed through to setHomeAsUpIndicator.
     */
    private fun setUpActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val upArrow = ContextCompat.getDrawable(
            this,
            R.drawable.ic_arrow_back
        )?.apply {
            setTint(resolveColorAttribute(R.attr.appBarInkBrand))
        }
        supportActionBar?.setHomeAsUpIndicator(upArrow)
    }

    /**
     * The filter item starts hidden and is shown later by onSearchResults. Its action view needs
     * its own click listener, because taps on an action view do not go through
     * onOptionsItemSelected. That listener checks visibility again before opening filters.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.base_search_menu, menu)
        filterMenuItem = menu?.findItem(R.id.menu_filter_search)
        filterMenuItem?.let { item ->
            item.isVisible = false
            item.actionView?.setOnClickListener {
                if (item.isVisible) {
                    handleFilterButtonClick()
                }
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Up navigation behaves like the back button.
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.menu_filter_search -> {
            handleFilterButtonClick()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Saves the view model's next products and last call time for the next onCreate; a missing
     * time is stored as 0.
     */
    override fun onDestroy() {
        preferencesManager.setString(NEXT_PRODUCTS, viewModel.getNextProducts())
        preferencesManager.setLong(LAST_WHATNEXT_CALL_TIME, viewModel.latestWhatNextCallTime.value ?: 0L)
        super.onDestroy()
    }

    /**
     * Recomputed on every read. For MODIFY_ORDER it builds the modify-order barcode intent with
     * the view model's division, store and modality, using CURBSIDE when no fulfillment type is
     * found. Every other source view gets the plain barcode intent.
     */
    private val barcodeIntent: Intent
        get() = when (sourceView) {
            SourceView.MODIFY_ORDER -> {
                val isPickupOrder = getFulfillmentTypeBasedOnDeepLinkQuery()
                    ?: FulfillmentType.CURBSIDE
                SplitWindowCaptureActivity.buildReadBarcodeIntentForModifyOrder(
                    context = this,
                    fulfillmentType = isPickupOrder,
                    requestCode = null,
                    divNumber = viewModel.getDivNumber(),
                    storeNumber = viewModel.getStoreNumber(),
                    modalityType = viewModel.getModalityType()
                )
            }
            else -> {
                SplitWindowCaptureActivity.buildReadBarcodeIntent(this, null)
            }
        }

    /**
     * Uses the deep-link modality only when all of these hold: the source view is
     * CURATED_PROMOTION, the bar still shows the external term, a modality type was passed, and it
     * is not "all" in any letter case. For example, a curated promotion with modality "ALL", or
     * with an edited term, falls back to args.getFulfillmentType(). Otherwise
     * FulfillmentType.byName maps the string.
     */
    private fun getFulfillmentTypeBasedOnDeepLinkQuery(): FulfillmentType? {
        val searchModalityType = args.searchModalityType
        return if (sourceView !== SourceView.CURATED_PROMOTION || binding.toolbarSearchItem.searchView.getInterpretedText() != args.externalSearchTerm || searchModalityType == null || searchModalityType.lowercase(
                Locale.getDefault()
            ) == "all"
        ) {
            args.getFulfillmentType()
        } else FulfillmentType.byName(searchModalityType)
    }

    /**
     * Reads sign-in state on every call, so the answer can change during the activity's life.
     */
    private fun shouldShowModalityBottomSheet(): Boolean =
        sourceView.shouldShowModalityBottomSheet() && userManagerComponent.isAuthenticated()

    /**
     * True when the intent asked for in-store mode or the in-store component reports it active.
     */
    private fun isInStoreMode(): Boolean = args.isInStoreMode || inStoreComponentUtils.isInStoreActive()

    /**
     * The bottom sheet's analytics page depends on whether this is a category search.
     */
    override fun onModalityCardClicked() {
        ModalityBottomSheetFragment.build(
            if (isCategorySearch) AnalyticsPageName.Search.SearchFilter else AnalyticsPageName.Search.ProductSearchResults
        )
            .show(supportFragmentManager, "MODALITY_BOTTOM_SHEET_FRAGMENT_TAG")
    }

    /**
     * Writes the current in-store mode into the bundle that onCreate later hands to handleOnCreate
     * on recreation.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        inStoreComponentUtils.saveTo(isInStoreMode(), savedInstanceState)
    }

    /**
     * Handles two request codes. From the filter screen with RESULT_OK, results scroll to the top
     * and new sort-and-filter data is stored, using an empty SortAndFilterData when missing.
     * Returned results are applied directly; otherwise the search reruns with the new filters.
     * From product details, cart and list quantities are refreshed whatever the result code.
     */
    @Suppress("DEPRECATION") override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILTER_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Scrolling happens before the null check, so even a result without data scrolls
                // to the top.
                viewModel.scrollSearchResultsToTop()
                // Without data no filters are applied and resultsFilteredLiveEvent is not set.
                if (data == null) return
                val sortAndFilterData = data
                    .getParcelableExtra<SortAndFilterData>("EXTRA_SORT_AND_FILTER_DATA")
                    ?: SortAndFilterData()
                viewModel.updateSortAndFilterData(sortAndFilterData)
                (data.getParcelableExtra<Parcelable>("EXTRA_SEARCH_RESULT_DATA") as? ProductSearchResultData)
                    ?.also {
                        viewModel.setSearchResultData(it)
                    }
                    ?: run {
                        if (isCategorySearch) {
                            val categoryId = args.categoryId
                            // A missing category id is sent as an empty string.
                            viewModel.performCategorySearchOnFilterChange(
                                categoryId = categoryId ?: "",
                                categoryName = categoryName,
                                args.sourceView.getBasketType()
                            )
                        } else {
                            viewModel.performDeepSearchOnFilterChange(searchType = 3)
                        }
                    }
                // Set on both paths above, after the new filters or results reach the view model.
                viewModel.resultsFilteredLiveEvent.value = true
            }
        } else if (requestCode == SearchResultFragment.PDP_ACTIVITY_REQUEST_CODE) {
            viewModel.updateCartAndListQtyEvent.call()
        }
    }

    /**
     * Opens the filter screen only when the view model can build its data; a null build does
     * nothing and sends no analytic. Intent args supply the source, page type and category, and
     * the view model supplies the current term.
     */
    private fun handleFilterButtonClick() {
        viewModel.buildSortAndFilterIntentData()?.also { data ->
            val intentData = viewModel.intentArgs
            startActivityForResult(
                SortAndFilterActivityArgs(
                    deepSearchRequest = data.deepSearchRequest,
                    appliedFilters = data.sortAndFilterData,
                    sourceView = intentData.sourceView,
                    searchPageType = intentData.searchPageType,
                    categoryId = intentData.categoryId,
                    searchTerm = viewModel.searchTerm,
                    categoryName = intentData.categoryName,
                ).intent(this),
                FILTER_ACTIVITY_REQUEST_CODE
            )

            viewModel.sendStartNavigateForSortAndFilter()
        }
    }

    /**
     * Snapshot compared in onResume.
     */
    override fun onPause() {
        super.onPause()
        // save user authentication state
        isUserAuthenticated = userManagerComponent.isAuthenticated()
    }

    /**
     * If sign-in state differs from the onPause snapshot, the search view resets and the new state
     * is published to the view model. For example, signed out at pause and signed in now gives
     * false versus true, so both steps run.
     */
    @ExperimentalCoroutinesApi override fun onResume() {
        super.onResume()
        val isAuthenticated = userManagerComponent.isAuthenticated()
        if (isUserAuthenticated != isAuthenticated) {
            onResetSearchView()
            viewModel.authenticationChangeEvent.value = isAuthenticated
        }
    }

    /**
     * Opens product details for a complement in a separate activity.
     */
    override fun launchForProductComplements(
        upc: String?,
        productAnalytic: ProductAnalytic?,
        productViewScenario: ProductViewScenario?,
        adapterPosition: Int,
    ) {
        ProductDetailFragmentActivity.launchForProduct(
            this,
            upc,
            productAnalytic,
            productViewScenario
        )
    }
    /**
     * Starts the first category search with the intent's category id, the name resolved in
     * onCreate and the fulfillment type filtered by source view; a missing id is sent as an empty
     * string.
     */
    private fun performCategorySearch() {
        viewModel.performInitialCategorySearch(
            categoryId = args.categoryId ?: "",
            categoryName = categoryName,
            fulfillmentType = args.getFulfillmentType(),
            args.sourceView.getBasketType()
        )
    }

    /**
     * Deep links carry only a category id, so the name is looked up through the view model. Other
     * launches read the name extra, falling back to an empty string.
     */
    private fun getCategoryName(): String {
        return if (args.isDeepLink) {
            viewModel.getCategoryName(args.categoryId ?: "")
        } else {
            args.categoryName ?: ""
        }
    }

    /**
     * Args include [EXTRA_SOURCE_VIEW] and [EXTRA_FULFILLMENT_TYPE] that determines the context of user searches.
     *
     * Deep link search query params also determines Modality.
     *
     * Note: sourceView determines whether the passed fulfillmentType, div number and store number are considered
     */
    data class Args(
        val sourceView: SourceView = SourceView.HOME,
        val externalSearchTerm: String? = null,
        val searchModalityType: String? = null,
        val excludeMostRelevantCoupons: Boolean = false,
        val orderId: String? = null,
        private val fulfillmentType: FulfillmentType? = null,
        private val divNumber: String? = null,
        private val storeNumber: String? = null,
        val isInStoreMode: Boolean = false,
        val updatedModality: String? = null,
        val categoryId: String? = null,
        val categoryName: String? = null,
        val isCategorySearch: Boolean = false,
        val isDeepLink: Boolean = false,
    ) : ActivityArgs {
        /** Gets fulfillment Type based on SourceView */
        fun getFulfillmentType(): FulfillmentType? = sourceView.getFulfillmentType(fulfillmentType)

        /** Gets Div Number based on SourceView */
        fun getDivNumber(): String? = if (sourceView.shouldGetModalityFromIntent()) divNumber else null

        /** Gets Store Number based on SourceView */
        fun getStoreNumber(): String? = if (sourceView.shouldGetModalityFromIntent()) storeNumber else null

        /**
         * Writes the fields as extras. Nullable strings are either skipped or stored as null, and
         * from() reads both cases back as null.
         */
        override fun intent(activity: Context): Intent = Intent(activity, BaseSearchActivity::class.java).apply {
            // The source view is always written, so from() never uses its NONE fallback for
            // intents built here.
            putExtra(EXTRA_SOURCE_VIEW, sourceView as Parcelable)
            fulfillmentType?.let {
                putExtra(EXTRA_FULFILLMENT_TYPE, it)
            }
            externalSearchTerm?.let {
                putExtra(EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM, it)
            }
            searchModalityType?.let {
                putExtra(EXTRA_SEARCH_MODALITY_TYPE, it)
            }
            putExtra(EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS, excludeMostRelevantCoupons)
            divNumber?.let { putExtra(EXTRA_DIV_NUMBER, it) }
            storeNumber?.let { putExtra(EXTRA_STORE_NUMBER, it) }
            putExtra(EXTRA_ORDER_NUMBER, orderId)
            putExtra("isInStoreComponent", isInStoreMode)
            putExtra(EXTRA_UPDATED_MODALITY, updatedModality)
            putExtra(EXTRA_CATEGORY_ID, categoryId)
            putExtra(EXTRA_CATEGORY_NAME, categoryName)
            putExtra(EXTRA_IS_CATEGORY_SEARCH, isCategorySearch)
            // Always written, so from() falls back to true only when an intent lacks this extra.
            putExtra(EXTRA_DEEP_LINK, isDeepLink)
        }

        /**
         * Keys shared between intent() and from(); the public ones can also be read or set from
         * other classes.
         */
        companion object {
            /** Extra value for the search source view */
            const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"
            /** Extra value for deeplinked search term */
            const val EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM = "EXTRA_SEARCH_PRODUCT_TERM"
            /** Extra value for deeplinked search modality type */
            const val EXTRA_SEARCH_MODALITY_TYPE = "EXTRA_SEARCH_MODALITY_TYPE"
            /** Extra value for passing fulfillment type from deep linking to BaseSearchActivity */
            private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
            /** Extra value for deeplinked excludeMostRelevantCoupons. */
            private const val EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS = "EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS"
            /** Extra value for modality orderId */
            private const val EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER"
            /** Extra value for modality div number */
            private const val EXTRA_DIV_NUMBER = "EXTRA_DIV_NUMBER"
            /** Extra value for modality store number */
            private const val EXTRA_STORE_NUMBER = "EXTRA_STORE_NUMBER"
            /** Extra value for updated modality */
            private const val EXTRA_UPDATED_MODALITY = "EXTRA_UPDATED_MODALITY"
            /** Extra value for Category Id in case of Category search-for deeplinking */
            const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
            /** Extra value for Category Name in case of Category search */
            private const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"
            /** Extra value for checking category search */
            private const val EXTRA_IS_CATEGORY_SEARCH = "EXTRA_IS_CATEGORY_SEARCH"
            /** Extra value for checking if search class is used for deep link */
            private const val EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK"

            /** create Args from an Intent for use with navigationArgs */
            fun from(intent: Intent): Args {
                // Rebuilds Args from extras. Missing values fall back to NONE for the source view,
                // null for strings and the fulfillment type, and false for most flags. isDeepLink
                // falls back to true instead, so an intent without that extra makes
                // getCategoryName look the name up by id.
                return Args(
                    sourceView = intent.getParcelableExtra(EXTRA_SOURCE_VIEW) ?: SourceView.NONE,
                    fulfillmentType = intent.getSerializableExtra(EXTRA_FULFILLMENT_TYPE) as? FulfillmentType,
                    externalSearchTerm = intent.getStringExtra(EXTRA_EXTERNAL_SEARCH_PRODUCT_TERM),
                    searchModalityType = intent.getStringExtra(EXTRA_SEARCH_MODALITY_TYPE),
                    excludeMostRelevantCoupons = intent.getBooleanExtra(EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS, false),
                    divNumber = intent.getStringExtra(EXTRA_DIV_NUMBER),
                    storeNumber = intent.getStringExtra(EXTRA_STORE_NUMBER),
                    orderId = intent.getStringExtra(EXTRA_ORDER_NUMBER),
                    isInStoreMode = intent.getBooleanExtra("isInStoreComponent", false),
                    updatedModality = intent.getStringExtra(EXTRA_UPDATED_MODALITY),
                    categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID),
                    categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME),
                    isCategorySearch = intent.getBooleanExtra(EXTRA_IS_CATEGORY_SEARCH, false),
                    isDeepLink = intent.getBooleanExtra(EXTRA_DEEP_LINK, true)
                )
            }
        }
    }

    /**
     * Keys, tags and codes shared across the activity; the map tab position of 1 follows the list
     * tab added at 0.
     */
    companion object {
        /**
         * Preference keys written in onDestroy and read back in onCreate.
         */
        const val NEXT_PRODUCTS = "nextProducts"
        const val LAST_WHATNEXT_CALL_TIME = "lastWhatnextCallTime"
        private const val MAP_TAB_LAYOUT_POSITION = 1
        private const val ESPOT_ONLY = "espotOnly"
        private const val ESPOT_NAME = "espotName"
        private const val MONET = "monet"
        private const val PERSONALIZATION = "personalization"
        const val UPDATED_SHIP_MODALITY = "ship"
        private const val QUERY = "query"
        private const val BRANDS = "brandName"
        private const val KEYWORD = "keyword"
        private const val FULFILLMENT_TYPE = "fulfillment"
        private const val MODALITY = "modality"
        private const val CATEGORY_PARAM = "categoryid"
        private const val MAP_VIEW_TAG = "MAP_VIEW"
        private const val LIST_VIEW_TAG = "LIST_VIEW"
        /**
         * Passed to startActivityForResult for the filter screen and matched in onActivityResult.
         */
        const val FILTER_ACTIVITY_REQUEST_CODE = 1

        /**
         * Kept only when no branch of setupSearchBar sets its own icon and hint, which is the
         * TOOL_SEARCH case.
         */
        private const val DEFAULT_HINT = ""
        private const val DEFAULT_RESOURCE = 0

        /**
         * Builds a category-search intent from the deep link's categoryid parameter, using an
         * empty id when missing; other parameters and the source intent are not used.
         */
        fun buildIntentForCategoryDeepLink(context: Context, identifier: String, parameterValues: Map<String, String>, sourceIntent: Intent): Intent {
            val categoryId = parameterValues[CATEGORY_PARAM] ?: ""
            return Args(
                categoryId = categoryId,
                isCategorySearch = true,
                isDeepLink = true
            ).intent(context)
        }

        /**
         * Search and web-search deep links share one builder; identifier and sourceIntent are not
         * used.
         */
        fun buildSearchDeepLinkIntent(context: Context, identifier: String, parameterValues: Map<String, String>, sourceIntent: Intent): Intent =
            buildDeepLinkIntent(context, parameterValues)

        fun buildWebSearchDeepLinkIntent(context: Context, identifier: String, parameterValues: Map<String, String>, sourceIntent: Intent): Intent =
            buildDeepLinkIntent(context, parameterValues)

        /**
         * Reads the deep-link parameters and picks the target screen. espotOnly defaults to true
         * when missing and otherwise follows String.toBoolean. So a missing value or "true" in any
         * letter case opens EspotSearchActivity. Any other value opens this activity with the
         * query as external term and the fulfillment parameter as modality type.
         */
        private fun buildDeepLinkIntent(context: Context, parameterValues: Map<String, String>): Intent {
            val espotOnly: Boolean = parameterValues[ESPOT_ONLY]?.toBoolean() ?: true
            val espotSearchName: String? = parameterValues[ESPOT_NAME]
            val monetModuleData: String? = parameterValues[MONET]
            val personalizationData: String? = parameterValues[PERSONALIZATION]
            val searchTerm: String? = parameterValues[QUERY]
            val modalityType: String? = parameterValues[FULFILLMENT_TYPE]
            val brands: String? = parameterValues[BRANDS]
            val keyWord: String? = parameterValues[KEYWORD]
            val modality: String? = parameterValues[MODALITY]

            return if (espotOnly) {
                // Brands are rejoined with "|" instead of commas, so "a,b" becomes "a|b"; the
                // other values pass through unchanged.
                EspotSearchActivity.Args(
                    espotName = espotSearchName,
                    deepLinkQuery = searchTerm,
                    searchModalityType = modalityType,
                    isDeepLink = true,
                    brands = brands?.replace(",", "|"),
                    monetization = monetModuleData,
                    personalization = personalizationData,
                    keyword = keyWord,
                    deeplinkModality = modality
                ).intent(context)
            } else {
                // The source view is NONE here, so getFulfillmentTypeBasedOnDeepLinkQuery never
                // takes the deep-link modality path for this intent, and onCreate may still switch
                // it to IN_STORE.
                Args(
                    sourceView = SourceView.NONE,
                    externalSearchTerm = searchTerm,
                    searchModalityType = modalityType
                ).intent(context)
            }
        }
    }

    /**
     * Supplies the binding's toolbar to the navigation base class.
     */
    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    /**
     * This screen provides no navigation drawer.
     */
    override fun getDrawerLayout(): DrawerLayout? {
        return null
    }

    override fun onFocusChange(view: View, hasFous: Boolean) {}

    override fun setShareLinkUrl(url: String) {
    }
}
