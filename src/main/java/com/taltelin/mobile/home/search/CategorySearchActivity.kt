/*
 * Runs a product search limited to one category. onCreate reads the launch extras into Args and
 * passes them to a shared BaseSearchViewModel as SearchIntentArgs. It then starts a category
 * search unless the view model already holds results. Results arrive through
 * deepSearchResultLiveData, which SearchResultFragment and onSearchResults consume;
 * onSearchResults shows or hides the filter menu item and sets its badge. A term typed in the
 * toolbar search bar either redirects to another screen or switches to a deep search with a
 * rebuilt result fragment. Sort and filter runs in a separate activity, and its result either
 * supplies ready results or triggers a new category search.
 */
package com.taltelin.mobile.home.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsBadgeIcon
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.components.ActivityArgs
import com.taltelin.mobile.components.search.ProductSearchBarViewContract
import com.taltelin.mobile.components.search.SearchValidator
import com.taltelin.mobile.coupon.common.model.CouponTabType
import com.taltelin.mobile.coupon.view.CouponActivity
import com.taltelin.mobile.databinding.CategorySearchActivityBinding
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
import com.taltelin.mobile.home.search.view.hideKeyboardOnScrolling
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.view.ModalityBottomSheetFragment
import com.taltelin.mobile.modality.view.ModalityCardFragment
import com.taltelin.mobile.scan.SplitWindowCaptureActivity
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

class CategorySearchActivity :
    ViewBindingNavigationActivity<CategorySearchActivityBinding>(CategorySearchActivityBinding::inflate),
    ProductSearchBarViewContract, ModalityCardFragment.ModalityCardListener {

    /**
     * Resolved once in onCreate, either from the intent or, for deep links, from the view model by
     * category id. It is reused for the search bar hint and for every category search request.
     */
    private var categoryName = ""
    /**
     * Replaced by Args.from(intent) at the start of onCreate; the default instance only covers
     * reads made before that point.
     */
    private var args = Args()
    /**
     * Sign-in state captured in onCreate and again in onPause, so onResume can tell whether the
     * user signed in or out while the activity was in the background.
     */
    private var isUserAuthenticated = false

    @Inject
    lateinit var userManagerComponent: TaltelinUserManagerComponent

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Activity-scoped through the injected factory, so its LiveData outlives a configuration
     * change; the null check in onCreate relies on this to skip the initial search on recreation.
     */
    private val viewModel by viewModels<BaseSearchViewModel> { viewModelFactory }

    /**
     * Stays null until onCreateOptionsMenu runs; onSearchResults skips all menu work while it is
     * null.
     */
    private var filterMenuItem: MenuItem? = null

    override fun getDrawerLayout(): DrawerLayout? = null

    override fun getToolbar(): Toolbar = findViewById(com.taltelin.mobile.ui.R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = Args.from(intent)
        // Must follow the args assignment, because deep links look the name up by args.categoryId.
        categoryName = getCategoryName()
        isUserAuthenticated = userManagerComponent.isAuthenticated()

        // Set before any search call below, so view model requests and later sort-and-filter
        // launches share the same fulfillment, store and category context.
        viewModel.intentArgs = (
            SearchIntentArgs(
                fulfillmentType = args.getFulfillmentType(),
                categoryName = categoryName,
                categoryId = args.categoryId,
                orderId = args.orderId,
                modalityType = args.getModalityType(),
                divNumber = args.getDivNumber(),
                storeNumber = args.getStoreNumber(),
                isModalityDrawerVisible = shouldShowModalityBottomSheet(),
                searchPageType = SearchPageType.CATEGORY_SEARCH,
                sourceView = args.sourceView
            )
        )

        // Sets an icon and hint that depend on the source view, but the lines just below overwrite
        // both with the search icon and the category hint, so those are what the user sees.
        setSearchIconAndHintText()
        with(binding.toolbarSearchItem) {
            searchImage.setImageDrawable(ContextCompat.getDrawable(this@CategorySearchActivity, R.drawable.kds_icons_search))
            searchView.apply {
                setHintText(getString(R.string.category_search, categoryName))
                registerSearchBarListeners(this@CategorySearchActivity)
            }
            // barcodeIntent is a getter, so the intent is built at tap time from the current args
            // and view model values.
            searchScan.setOnClickListener {
                startActivity(barcodeIntent)
            }
        }

        setUpActionBar()
        addModalityBottomSheet()

        // Only perform an initial search if we don't already have a search (ex: we have navigated back)
        if (viewModel.deepSearchResultLiveData.value == null) {
            performCategorySearch()
        }

        // The result fragment is replaced on every onCreate, recreation included, with related
        // tags turned off.
        buildSearchFragment()
        // Observing after the search starts still delivers its result, since LiveData hands the
        // latest value to a newly active observer.
        viewModel.deepSearchResultLiveData.observe(this) {
            onSearchResults(it)
        }

        with(binding) {
            appBarLayout.hideKeyboardOnScrolling(toolbarSearchItem.searchView)
        }
    }

    override fun initiateDeepSearchFromSearchBar(eventSource: String) {
        // The trimmed term is stored as originalSearchTerm before validation, so the view model
        // keeps the last input even when that input is rejected.
        binding.toolbarSearchItem.searchView.getInterpretedText().trim().toString().let { query ->
            viewModel.originalSearchTerm = query
            if (SearchValidator.isValidSearchTerm(query)) {
                viewModel.addToDeepSearchHistory(query)
                // A non-null target means the term maps to another screen. In that case the
                // activity opens that screen and finishes instead of searching; the let block
                // returns Unit, so run executes only when no redirect exists.
                viewModel.potentialPageToBeRedirectedBySearchTerm(query)?.let {
                    redirectBasedOnSearchTerm(it)
                    finish()
                } ?: run {
                    viewModel.performInitialDeepSearch(
                        searchTerm = query,
                        searchType = 8,
                        basketType = args.sourceView.getBasketType(),
                        fulfillmentType = args.getFulfillmentType(),
                        eventSource = eventSource
                    )

                    // Need to make a new search results fragment since we're restarting with a new search term
                    buildSearchFragment(true)
                }
            } else {
                GUIUtil.displayMessage(
                    this@CategorySearchActivity,
                    resources.getString(R.string.multiple_lists_cfic_data_entered_error)
                )
            }
        }
    }

    private fun redirectBasedOnSearchTerm(redirectTerm: String) {
        // Only "coupon" opens a screen here; any other value starts nothing, yet the caller still
        // finishes the activity.
        when (redirectTerm) {
            "coupon" -> {
                startActivity(
                    CouponActivity.build(
                        this,
                        listOf(CouponTabType.AllCoupons, CouponTabType.Browse, CouponTabType.MyCoupons),
                        showBackButton = true
                    )
                )
            }
        }
    }

    /**
     * The fixed tag keeps a single results fragment in result_container. The flag is true only
     * when the user has typed a search.
     */
    private fun buildSearchFragment(isRelatedTagVisible: Boolean = false) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.result_container, SearchResultFragment.build(isRelatedTagVisible), "BaseSearchResultFragment")
            .commit()
    }

    /**
     * Runs on every emission. Loading and error states are also passed through.
     */
    private fun onSearchResults(viewState: ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>?) {
        filterMenuItem?.let {
            // A missing or non-success state counts as zero results; for example, a loading state
            // passes 0 to the visibility check.
            it.isVisible = viewModel.shouldShowSortAndFilterButton(
                resultCount = viewState?.successDataOrNull()?.resultsCount ?: 0
            )
            val badgeView = filterMenuItem?.actionView?.findViewById<KdsBadgeIcon>(R.id.menu_filter_badge)
            val sortAndFilterData = viewModel.sortAndFilterLiveData.value

            if (sortAndFilterData != null && badgeView != null) {
                // The badge counts only applied filters that are relevant to the current results
                // and ways to shop. With 3 such filters it shows "3"; with 0 it is hidden,
                // although its text is still set to "0".
                val relevantFilters = viewState?.successDataOrNull()?.getRelevantFilters(waysToShopFilters = viewModel.getWaysToShop())
                val filterCount = sortAndFilterData.getFilterCount(relevantFilters)
                badgeView.badgeVisibility = filterCount > 0
                badgeView.setText(filterCount.toString())
            }
        }
    }

    private fun performCategorySearch() {
        // An absent category id is sent as an empty string rather than null.
        viewModel.performInitialCategorySearch(
            categoryId = args.categoryId.orEmpty(),
            categoryName = categoryName,
            fulfillmentType = args.getFulfillmentType(),
            basketType = args.sourceView.getBasketType()
        )
    }

    private fun setUpActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val arrowBack =
            ContextCompat.getDrawable(this, R.drawable.ic_arrow_back)?.apply {
                // The tint comes from a theme attribute, so the back arrow follows the app bar ink
                // colour of the current theme.
                setTint(resolveColorAttribute(R.attr.appBarInkBrand))
            }
        supportActionBar?.setHomeAsUpIndicator(arrowBack)
    }

    private fun addModalityBottomSheet() {
        val container = binding.bottomSheetContainer

        if (shouldShowModalityBottomSheet()) {
            // The container is made visible before the card is committed, so the card has a
            // visible host.
            container.visibility = View.VISIBLE

            FragmentHelper.removeFragmentsByTag(this, "Secondary")

            // Only add the modality card when it isn't attached yet
            if (supportFragmentManager.findFragmentByTag("Modality Card Fragment") as ModalityCardFragment? == null) {
                val fragment = ModalityCardFragment.build(this)

                supportFragmentManager.beginTransaction()
                    .replace(
                        com.frysfood.mobile.R.id.bottom_sheet_container,
                        fragment,
                        "Modality Card Fragment"
                    )
                    .commit()
            }
        } else {
            container.visibility = View.GONE
        }
    }

    /**
     * Reads sign-in state live rather than from isUserAuthenticated. onCreate calls it twice, once
     * for the view model args and once, through addModalityBottomSheet, for the container.
     */
    private fun shouldShowModalityBottomSheet(): Boolean {
        return (
            args.sourceView.shouldShowModalityBottomSheet() &&
                userManagerComponent.isAuthenticated()
            )
    }

    /**
     * Opens the modality sheet with the search filter page name for analytics.
     */
    override fun onModalityCardClicked() {
        ModalityBottomSheetFragment.build(pageName = AnalyticsPageName.Search.SearchFilter).show(
            supportFragmentManager,
            "MODALITY_BOTTOM_SHEET_FRAGMENT_TAG"
        )
    }

    fun configureLoader(
        visible: Boolean,
        message: CharSequence
    ) {
        // The message is also set when the loader is hidden, so the overlay keeps its last text
        // until it is shown again.
        binding.loadingContainer.isVisible = visible
        binding.loadingMessage.text = message
    }

    override fun onResetSearchView() {
        // Restores the scan button that initiatePredictiveSearchFromSearchBar hid, and clears any
        // loader.
        binding.toolbarSearchItem.searchScan.isVisible = true
        binding.loadingContainer.isVisible = false
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.base_search_menu, menu)
        filterMenuItem = menu?.findItem(R.id.menu_filter_search)
        filterMenuItem?.run {
            // Hidden until a search result decides whether sort and filter apply.
            isVisible = false
            // Taps on a menu item with a custom action view do not reach onOptionsItemSelected on
            // their own, so this listener forwards them.
            actionView?.setOnClickListener { onOptionsItemSelected(this) }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_filter_search -> {
                handleFilterButtonClick()
                true
            }
            android.R.id.home -> {
                // The toolbar up arrow behaves the same as the system back action.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun handleFilterButtonClick() {
        // A null result means no filter request can be built yet, and the tap does nothing.
        viewModel.buildSortAndFilterIntentData()?.let { data ->
            val intentArgs = viewModel.intentArgs
            startActivityForResult(
                SortAndFilterActivityArgs(
                    deepSearchRequest = data.deepSearchRequest,
                    appliedFilters = data.sortAndFilterData,
                    sourceView = intentArgs.sourceView,
                    searchPageType = intentArgs.searchPageType,
                    searchTerm = viewModel.searchTerm,
                    categoryId = intentArgs.categoryId,
                    categoryName = intentArgs.categoryName
                ).intent(this),
                REQUEST_CODE_SORT_AND_FILTER
            )
            // Runs only when the sort-and-filter screen was actually launched.
            viewModel.sendStartNavigateForSortAndFilter()
        }
    }

    override fun initiatePredictiveSearchFromSearchBar(query: String) {
        // The scan button and loader stay hidden while predictive suggestions are showing;
        // onResetSearchView brings the scan button back.
        binding.toolbarSearchItem.searchScan.isVisible = false
        binding.loadingContainer.isVisible = false
    }

    override fun onFocusChange(view: View, hasFous: Boolean) {}

    override fun onPause() {
        super.onPause()
        isUserAuthenticated = userManagerComponent.isAuthenticated()
    }

    override fun onResume() {
        super.onResume()
        // Publishes only a change since onPause: false at pause and true at resume posts true to
        // authenticationChangeEvent, while an unchanged state posts nothing.
        if (isUserAuthenticated != userManagerComponent.isAuthenticated()) {
            viewModel.authenticationChangeEvent.value =
                userManagerComponent.isAuthenticated()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_SORT_AND_FILTER && resultCode == Activity.RESULT_OK) {
            // Every OK result scrolls the list to the top, including one that returns no data.
            viewModel.scrollSearchResultsToTop()
            data ?: return
            // Missing filter data falls back to a default SortAndFilterData, which replaces
            // whatever filters were applied before.
            viewModel.updateSortAndFilterData(
                data.getParcelableExtra<SortAndFilterData>("EXTRA_SORT_AND_FILTER_DATA")
                    ?: SortAndFilterData()
            )

            (data.getParcelableExtra<Parcelable>("EXTRA_SEARCH_RESULT_DATA") as? ProductSearchResultData)
                ?.let { resultData ->
                    viewModel.setSearchResultData(resultData)
                }
                ?: viewModel.performCategorySearchOnFilterChange(
                        categoryId = args.categoryId.orEmpty(),
                        categoryName = categoryName,
                        basketType = args.sourceView.getBasketType()
                    )
        } else if (requestCode == REQUEST_CODE_UPDATE_PDP) {
            // Runs for REQUEST_CODE_UPDATE_PDP whatever the result code, so cart and list
            // quantities refresh after any return from that screen.
            viewModel.updateCartAndListQtyEvent.call()
        }
    }

    private fun setSearchIconAndHintText() {
        val (iconResource, hintText) = when (args.sourceView) {
            // Cart and modify-order sources share one hint; shopping lists get a plus icon; every
            // other source, HOME and NONE included, uses the default hint.
            SourceView.CART, SourceView.MODIFY_ORDER -> R.drawable.kds_icons_search to getString(R.string.search_hint_modify_order)
            SourceView.SHOPPING_LIST -> R.drawable.kds_icons_plus to getString(R.string.shopping_list_search_hint)
            else -> R.drawable.kds_icons_search to getString(R.string.default_search_hint)
        }

        binding.toolbarSearchItem.run {
            searchImage.setImageResource(iconResource)
            searchView.setHintText(hintText)
        }
    }

    private val barcodeIntent: Intent
        get() {
            // Modify-order scans carry the order's context, preferring values from the intent and
            // otherwise using the view model's; fulfillment defaults to curbside.
            return when (args.sourceView) {
                SourceView.MODIFY_ORDER -> {
                    SplitWindowCaptureActivity.buildReadBarcodeIntentForModifyOrder(
                        context = this,
                        fulfillmentType = args.getFulfillmentType() ?: FulfillmentType.CURBSIDE,
                        modalityTokenMap = null,
                        divNumber = args.getDivNumber() ?: viewModel.getDivNumber(),
                        storeNumber = args.getStoreNumber() ?: viewModel.getStoreNumber(),
                        modalityType = args.getModalityType() ?: viewModel.getModalityType(),
                    )
                }
                else -> SplitWindowCaptureActivity.buildReadBarcodeIntent(this, null)
            }
        }

    companion object {
        /**
         * Key used to read the category id from deep link parameter values.
         */
        private const val CATEGORY_PARAM = "categoryid"

        /**
         * Request codes match results in onActivityResult; they must stay distinct so a filter
         * result is never handled as a product page result.
         */
        private const val REQUEST_CODE_SORT_AND_FILTER = 1
        private const val REQUEST_CODE_UPDATE_PDP = 2

        fun buildIntentForDeepLink(
            context: Context,
            identifier: String,
            parameterValues: Map<String, String>,
            sourceIntent: Intent
        ): Intent {
            // Only the category id is set. Args.from then defaults the source view to NONE and
            // isDeepLink to true, so the screen looks up the category name by that id.
            return Intent(context, CategorySearchActivity::class.java).apply {
                putExtra(Args.EXTRA_CATEGORY_ID, parameterValues[CATEGORY_PARAM].orEmpty())
            }
        }
    }

    private fun getCategoryName(): String {
        // The deep link path asks the view model for a name by id; an absent id is sent as an
        // empty string.
        return if (args.isDeepLink) {
            viewModel.getCategoryName(args.categoryId.orEmpty())
        } else {
            args.categoryName.orEmpty()
        }
    }

    /**
     * Holds every launch extra. intent() and from() must agree on each key and on how each value
     * is stored, or values read back as defaults.
     */
    data class Args(
        val sourceView: SourceView = SourceView.HOME,
        private val fulfillmentType: FulfillmentType? = null,
        val searchModalityType: String? = null,
        val excludeMostRelevantCoupons: Boolean = false,
        private val divNumber: String? = null,
        private val storeNumber: String? = null,
        private val modalityType: ModalityType? = null,
        val categoryId: String? = null,
        val categoryName: String? = null,
        val orderId: String? = null,
        val isDeepLink: Boolean = false,
    ) : ActivityArgs {

        override fun intent(activity: Context): Intent {
            val intent = Intent(activity, CategorySearchActivity::class.java)
            // Stored as a Parcelable so from() can read it back with getParcelableExtra.
            intent.putExtra(EXTRA_SOURCE_VIEW, sourceView as Parcelable)
            // fulfillmentType and searchModalityType are written only when non-null, so from()
            // finds no extra and yields null.
            fulfillmentType?.let { intent.putExtra(EXTRA_FULFILLMENT_TYPE, it) }
            searchModalityType?.let { intent.putExtra(EXTRA_SEARCH_MODALITY_TYPE, it) }
            intent.putExtra(EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS, excludeMostRelevantCoupons)
            intent.putExtra(EXTRA_DIV_NUMBER, divNumber)
            intent.putExtra(EXTRA_STORE_NUMBER, storeNumber)
            intent.putExtra(EXTRA_MODALITY_TYPE, modalityType)
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId)
            intent.putExtra(EXTRA_CATEGORY_NAME, categoryName)
            intent.putExtra(EXTRA_ORDER_NUMBER, orderId)
            intent.putExtra(EXTRA_DEEP_LINK, isDeepLink)
            return intent
        }

        /**
         * Division, store and modality values apply only when the source view says the intent
         * carries modality; otherwise these return null and callers such as barcodeIntent use view
         * model values.
         */
        fun getDivNumber(): String? = if (sourceView.shouldGetModalityFromIntent()) { divNumber } else { null }
        fun getStoreNumber(): String? = if (sourceView.shouldGetModalityFromIntent()) { storeNumber } else { null }
        fun getModalityType(): ModalityType? = if (sourceView.shouldGetModalityFromIntent()) { modalityType } else { null }
        /**
         * The source view decides the effective fulfillment type from the one passed in.
         */
        fun getFulfillmentType(): FulfillmentType? = sourceView.getFulfillmentType(fulfillmentType)

        companion object {
            const val EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID"
            private const val EXTRA_SOURCE_VIEW = "EXTRA_SOURCE_VIEW"
            private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
            private const val EXTRA_SEARCH_MODALITY_TYPE = "EXTRA_SEARCH_MODALITY_TYPE"
            private const val EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS = "EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS"
            private const val EXTRA_DIV_NUMBER = "EXTRA_DIV_NUMBER"
            private const val EXTRA_STORE_NUMBER = "EXTRA_STORE_NUMBER"
            private const val EXTRA_MODALITY_TYPE = "EXTRA_MODALITY_TYPE"
            private const val EXTRA_CATEGORY_NAME = "EXTRA_CATEGORY_NAME"
            private const val EXTRA_ORDER_NUMBER = "EXTRA_ORDER_NUMBER"
            private const val EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK"
            // Missing extras map to defaults: source view NONE, excludeMostRelevantCoupons false
            // and isDeepLink true, unlike the Args constructor default of false.
            fun from(intent: Intent) = Args(
                sourceView = (intent.getParcelableExtra(EXTRA_SOURCE_VIEW) ?: SourceView.NONE),
                fulfillmentType = intent.getSerializableExtra(EXTRA_FULFILLMENT_TYPE) as? FulfillmentType,
                searchModalityType = intent.getStringExtra(EXTRA_SEARCH_MODALITY_TYPE),
                excludeMostRelevantCoupons = intent.getBooleanExtra(EXTRA_EXCLUDE_MOST_RELEVANT_COUPONS, false),
                divNumber = intent.getStringExtra(EXTRA_DIV_NUMBER),
                storeNumber = intent.getStringExtra(EXTRA_STORE_NUMBER),
                modalityType = intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as? ModalityType,
                categoryId = intent.getStringExtra(EXTRA_CATEGORY_ID),
                categoryName = intent.getStringExtra(EXTRA_CATEGORY_NAME),
                orderId = intent.getStringExtra(EXTRA_ORDER_NUMBER),
                isDeepLink = intent.getBooleanExtra(EXTRA_DEEP_LINK, true)
            )
        }
    }
}
