/*
 * Shows product search results in a RecyclerView and leaves search arguments, analytics,
 * pagination and cart updates to subclasses through abstract hooks. onCreate reads the arguments
 * from getIntentArgs and builds a SearchResultProductAdapter whose callbacks route back into those
 * hooks. onViewCreated builds the adapter again, attaches it, and adds a scroll listener that asks
 * the subclass for the next page. Callers push ViewState values into handleDeepSearchResult, which
 * switches between the inline pagination loader and the host activity's loader and updates the
 * adapter. A content observer registered from onAttach to onDetach asks the subclass to refresh
 * cart and list quantities when coupon data changes.
 */
package com.taltelin.mobile.home.search.products

import android.content.Context
import android.database.ContentObserver
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.DisplayAlertAnalyticsWrapper
import com.taltelin.mobile.analytics.EngageModalityDrawerAnalyticsWrapper
import com.taltelin.mobile.analytics.domain.list.SearchInfo
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.databinding.FragmentSearchResultsViewBinding
import com.taltelin.mobile.deeplink.DeepLinkLauncher
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticActionManager
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.BaseSearchActivity
import com.taltelin.mobile.home.search.CategorySearchActivity
import com.taltelin.mobile.home.search.EspotSearchActivity
import com.taltelin.mobile.home.search.SearchType
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.ErrorStateData
import com.taltelin.mobile.home.search.model.LoadingStateData
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.products.adapter.SearchResultActionHandlers
import com.taltelin.mobile.home.search.products.adapter.SearchResultProductAdapter
import com.taltelin.mobile.home.search.util.EspotAnalyticsWrapper
import com.taltelin.mobile.home.search.util.SourceView
import com.taltelin.mobile.home.search.view.smoothScrollAtPosition
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.search.EmptyViewHolder
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Also acts as the adapter's EmptyViewHolder.UserEngagementAnalytics, passed as `this`, so
 * zero-result views report through sendZeroResultsAnalytics.
 */
abstract class AbstractSearchResultFragment :
    ViewBindingFragment<FragmentSearchResultsViewBinding>(FragmentSearchResultsViewBinding::inflate),
    EmptyViewHolder.UserEngagementAnalytics {

    @Inject
    lateinit var productCouponAnalyticActionManager: ProductCouponAnalyticActionManager

    @Inject
    internal lateinit var taltelinContext: TaltelinContext

    @Inject
    internal lateinit var userManagerComponent: TaltelinUserManagerComponent

    @Inject
    internal lateinit var productManager: ProductManager

    @Inject
    internal lateinit var displayAlertAnalyticsWrapper: DisplayAlertAnalyticsWrapper

    @Inject
    internal lateinit var espotAnalyticsWrapper: EspotAnalyticsWrapper

    @Inject
    internal lateinit var engageModalityDrawerAnalyticsWrapper: EngageModalityDrawerAnalyticsWrapper

    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    @Inject
    lateinit var lafSelectors: LAFSelectors

    /**
     * The result is passed to the adapter on every successful search and decides what
     * getModifiedFulfillmentType returns.
     */
    abstract fun fetchSelectedWaysToShopFilterAsActiveModality(): ModalityType
    /**
     * The what's-next hooks work as a pair: shouldUpdateWhatsNext gates pushing fresh suggestions
     * into the adapter, and updateWhatsNext(false) clears that flag after a push, while a reset in
     * the Loading state sets it back to true.
     */
    abstract fun updateWhatsNext(updateWhatsNext: Boolean)
    abstract fun shouldUpdateWhatsNext(): Boolean
    abstract fun shouldAddWhatsNextCarousel(): Boolean
    abstract fun whatsNextSuggestions(): MutableList<SearchItem>
    abstract fun sendCouponAnalytics(
        searchTerm: String,
        searchType: Int,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?
    )
    /**
     * Invoked by the adapter's whatsNextClickListener with the tapped suggestion text and its
     * index.
     */
    abstract fun performSearchFromWhatsNext(searchTerm: String, itemIndex: Int)

    /**
     * Assigned only in initializeSearchResultProductAdapter; any access before onCreate has run
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var searchResultProductAdapter: SearchResultProductAdapter

    /**
     * Starts as a default instance and is replaced in onCreate; adapter construction, pagination,
     * fulfillment choice and navigation all read this value.
     */
    private var intentArgs = SearchIntentArgs()

    protected abstract fun getIntentArgs(): SearchIntentArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the adapter is built, because initializeSearchResultProductAdapter reads
        // every constructor value from intentArgs.
        intentArgs = getIntentArgs()
        initializeSearchResultProductAdapter()
    }

    /**
     * Initializes the search result product adapter
     */
    private fun initializeSearchResultProductAdapter() {
        // Copies the values into locals at build time, so a later change to intentArgs or to
        // authentication does not reach an adapter that has already been built.
        val categoryName = intentArgs.categoryName
        val searchPageType = intentArgs.searchPageType
        val sourceView = intentArgs.sourceView
        val taltelinContext = taltelinContext
        val fulfillmentType = intentArgs.fulfillmentType
        val excludeMostRelevantCoupons = intentArgs.excludeMostRelevantCoupons

        val productManager = productManager
        val isAuthenticated = userManagerComponent.isAuthenticated

        // getModalityType is a subclass hook called during onCreate, so whatever it reads must
        // already be available by then.
        val modalityType = getModalityType()

        // Each adapter event is forwarded unchanged to a fragment method or an abstract hook.
        // Espot render and detach events are always tagged with the product search results page
        // name.
        val actionHandlers = SearchResultActionHandlers(
            onCouponAnalyticsAction = { sourceSearchTerm, sourceSearchType, couponProduct, intPosition, action, searchId ->
                sendCouponAnalytics(
                    sourceSearchTerm,
                    sourceSearchType,
                    couponProduct,
                    intPosition,
                    action,
                    searchId
                )
            },
            onEspotTapped = {
                onESpotTapped(it)
            },
            onEspotRendered = {
                espotAnalyticsWrapper.onEspotRendered(
                    it,
                    AnalyticsPageName.Search.ProductSearchResults
                )
            },
            onEspotDetached = {
                espotAnalyticsWrapper.onEspotDetached(
                    it,
                    AnalyticsPageName.Search.ProductSearchResults
                )
            },
            onMaxQtyReached = {
                sendMaxQtyReachedAnalytics(it)
            },
            onActionButtonClicked = { searchTerm, searchType, product, itemAction, searchId, itemPosition ->
                actionButtonClicked(
                    searchTerm,
                    searchType,
                    product,
                    itemAction,
                    searchId,
                    itemPosition
                )
            },
            onSubComLimitReached = { searchType, item, modalityType ->
                sendSubcomLimitAnalytics(searchType, item, modalityType)
            },
            onItemClicked = { searchTerm, searchType, product, position, searchID, viewOption ->
                listItemClicked(searchTerm, searchType, product, position, searchID, viewOption)
            },
            onClearFilters = {
                onClearFilters()
            }
        )

        // Read once per adapter build; the adapter keeps the value it was given.
        val hideStoreBasedFeatures = lafSelectors.hideStoreBasedFeatures()

        // The add-to-cart listener only takes effect when the subclass enables the carousel and
        // the adapter reports that the tapped position qualifies.
        searchResultProductAdapter = SearchResultProductAdapter(
            categoryName,
            searchPageType,
            sourceView,
            taltelinContext,
            fulfillmentType,
            excludeMostRelevantCoupons,
            productManager,
            isAuthenticated,
            modalityType,
            actionHandlers,
            this,
            hideStoreBasedFeatures,
            addToCartClickListener = { position ->
                if (shouldAddWhatsNextCarousel() && searchResultProductAdapter.shouldUpdateWhatsNext(position)) {
                    // Suggestions are fetched from the subclass on every qualifying add-to-cart
                    // tap, not cached in the fragment.
                    val whatsNexSuggestions =
                        whatsNextSuggestions()

                    // Fresh suggestions reach the adapter only while the subclass flag is set, and
                    // the flag is cleared straight away. Later taps therefore reuse that data
                    // until a reset in handleDeepSearchResult sets the flag again.
                    if (shouldUpdateWhatsNext() && whatsNexSuggestions.isNotEmpty()) {
                        searchResultProductAdapter.updateWhatsNextData(whatsNexSuggestions)
                        updateWhatsNext(false)
                    }
                    // Insertion and scrolling run whenever suggestions exist, even when the data
                    // was not refreshed above. The scroll target is read back from the adapter
                    // after the insertion.
                    if (whatsNexSuggestions.isNotEmpty()) {
                        searchResultProductAdapter.insertWhatsNextAtPositionAndNotify(position)
                        scrollToWhatsNextPosition(searchResultProductAdapter.getWhatsNextPosition())
                    }
                }
            },
            whatsNextClickListener = { search, spellIndex ->
                performSearchFromWhatsNext(search, spellIndex)
            }
        )
    }

    /**
     * Scrolls smoothly to the carousel using SCROLL_DURATION after a 500 ms pause. The coroutine
     * runs in lifecycleScope, so it is cancelled if the fragment is destroyed during the wait.
     */
    private fun scrollToWhatsNextPosition(whatsNextPosition: Int) {
        lifecycleScope.launch {
            delay(500)
            binding.searchResultsView.smoothScrollAtPosition(SCROLL_DURATION, whatsNextPosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter instance is built for each view creation and replaces the one made in
        // onCreate, so this view's RecyclerView is bound to a fresh adapter.
        initializeSearchResultProductAdapter()

        with(binding.searchResultsView) {
            adapter = searchResultProductAdapter
            // Keeps up to 10 off-screen item views bound, so short scrolls back do not rebind
            // them.
            setItemViewCacheSize(10)

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // If the layout manager is missing or is not a LinearLayoutManager, all three
                    // counts fall back to 0. Then 0 + 0 >= 0 holds, and the page request depends
                    // on the subclass flag alone.
                    val layoutManager = (recyclerView.layoutManager as? LinearLayoutManager)
                    val numberOfChildren = layoutManager?.childCount ?: 0
                    val totalItemCount = layoutManager?.itemCount ?: 0
                    val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0

                    val isPaginatedSearchEnabled = canFetchNextSetOfProducts()

                    // Fires when the last item is visible. For example, 6 visible children
                    // starting at position 14 of 20 items gives 6 + 14 = 20 >= 20. With the same
                    // view starting at position 10, 16 < 20, so nothing happens.
                    if ((numberOfChildren + firstPosition) >= totalItemCount && isPaginatedSearchEnabled) {
                        // Scrolls toward the adapter's item count, the end of the list, before the
                        // next page is requested.
                        binding.searchResultsView.smoothScrollToPosition(
                            searchResultProductAdapter.itemCount
                        )
                        // The basket type comes from the launch source view, so pages are fetched
                        // for the same basket as the first search.
                        performPaginatedSearch(intentArgs.sourceView.getBasketType())
                    }
                }
            })
        }

        // Hides the keyboard once results are shown, after a search typed into a text field.
        GUIUtil.hideSoftKeyboard(view)
    }

    protected abstract fun getFilterData(): SortAndFilterData?

    protected abstract fun getStoreNumber(): String?

    protected abstract fun getDivNumber(): String?

    protected abstract fun canFetchNextSetOfProducts(): Boolean

    protected abstract fun performPaginatedSearch(basketType: BasketType)

    protected abstract fun actionButtonClicked(
        searchTerm: String,
        searchType: Int,
        product: CartProduct,
        itemAction: ItemAction,
        productSearchId: String?,
        itemPosition: Int
    )
    protected abstract fun onClearFilters()
    protected abstract fun updateCartAndListQuantities(cartProducts: List<CartProduct>)

    /**
     * The Handler is built when the field is initialized, so onChange is delivered on that
     * thread's looper. The callback does nothing when the adapter holds no products.
     */
    private val couponObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            val cartProducts = searchResultProductAdapter.getProductResults()
            if (cartProducts.isNullOrEmpty()) {
                return
            }
            updateCartAndListQuantities(cartProducts)
        }
    }

    /**
     * Public entry point that runs the same quantity refresh as the coupon observer, skipped when
     * the adapter has no products.
     */
    fun refreshCartAndListQuantity() {
        val cartProducts = searchResultProductAdapter.getProductResults()
        if (cartProducts.isNotEmpty()) {
            updateCartAndListQuantities(cartProducts)
        }
    }

    protected abstract fun sendMaxQtyReachedAnalytics(searchType: Int)

    protected abstract fun sendSubcomLimitAnalytics(
        searchType: Int,
        product: CartProduct,
        modalityType: ModalityType
    )

    protected abstract fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchType: Int,
        searchTerm: String
    )

    protected abstract fun getProductAnalytic(
        searchTerm: String,
        searchType: Int,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String? = null,
        isListItemClick: Boolean = false
    ): ProductAnalytic

    protected abstract fun sendZeroResultsAnalytic(usageContext: String)

    protected abstract fun sendSearchErrorAnalytics(
        searchErrorData: SearchErrorData?,
        errorMessage: String
    )

    protected abstract fun sendEspotTappedAnalytics(espot: Espot)

    protected abstract fun getModalityType(): ModalityType

    /**
     * Hides both loaders before reporting. Analytics and the toast need a context, so both are
     * skipped when the fragment is not attached.
     */
    fun handlePaginationFailure(searchErrorData: SearchErrorData?) {
        binding.loadingContainerPaginate.visibility = View.GONE
        configureParentLoader(false, "")

        context?.let { context ->
            val searchErrorMessage = context.getString(R.string.search_pagination_error)
            sendSearchErrorAnalytics(searchErrorData, searchErrorMessage)
            Toast.makeText(context, searchErrorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Success shows the results and hands the data to the adapter. Loading chooses a loader and
     * may reset the list. Error shows an empty result and sends error analytics. Every branch
     * hides the inline pagination loader first.
     */
    fun handleDeepSearchResult(
        viewState: ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>,
        sortAndFilterData: SortAndFilterData? = null,
        waysToShopList: List<WaysToShop> = emptyList()

    ) {
        when (viewState) {
            is ViewState.Success -> {
                with(binding) {
                    loadingContainerPaginate.visibility = View.GONE
                    configureParentLoader(isLoading = false, loadingMessage = "")

                    searchResultsView.visibility = View.VISIBLE
                    relatedTagsContainer.visibility = View.VISIBLE
                    // The second-to-last argument is true only for zero results with filters
                    // applied. For example, resultsCount 0 with isFiltered() true gives true,
                    // while 0 results with no filter data gives false.
                    with(viewState.data) {
                        searchResultProductAdapter.updateDataAndNotify(
                            searchTerm,
                            searchType,
                            cartProducts,
                            espots,
                            productSearchId,
                            fetchSelectedWaysToShopFilterAsActiveModality(),
                            getModifiedFulfillmentType(),
                            isBroaderCategorySearch,
                            getSearchResultMessage(),
                            resultsCount == 0 &&
                                (sortAndFilterData?.isFiltered() == true),
                            isErrorData
                        )
                    }
                }
            }
            is ViewState.Loading -> {
                // resetSearchResults is compared with true, so null counts as no reset. A reset
                // scrolls to the top, empties the adapter and its what's-next data, and allows new
                // suggestions to be pushed again.
                if (viewState.data.resetSearchResults == true) {
                    with(binding.searchResultsView) {
                        layoutManager?.scrollToPosition(0)
                    }
                    searchResultProductAdapter.setEmptyResult()
                    searchResultProductAdapter.updateWhatsNextData()
                    updateWhatsNext(true)
                }
                with(binding) {
                    loadingContainerPaginate.visibility = View.GONE
                    // The inline pagination loader is used only when items remain and this is not
                    // a reset. Otherwise the host activity's full loader shows the message.
                    if (searchResultProductAdapter.hasItems() && !(viewState.data.resetSearchResults == true)) {
                        setLoadingText(viewState.data, false)
                    } else {
                        setLoadingText(viewState.data, true)
                    }
                    searchResultsView.apply {
                        // The list stays visible under the inline loader when it still has items,
                        // and is hidden when empty. Related tags are hidden in both cases.
                        visibility = if (!searchResultProductAdapter.hasItems()) View.GONE else View.VISIBLE
                    }
                    relatedTagsContainer.visibility = View.GONE
                }
            }
            is ViewState.Error -> {
                with(binding) {
                    loadingContainerPaginate.visibility = View.GONE
                    configureParentLoader(isLoading = false, loadingMessage = "")

                    searchResultsView.visibility = View.VISIBLE
                    with(viewState.data) {
                        // The adapter gets the failed term and type, so its empty view can refer
                        // to the search.
                        searchResultProductAdapter.setEmptyResult(searchTerm, searchType)
                    }

                    // The no-results string is formatted with the search term, and that text goes
                    // only to analytics, not to the screen.
                    val searchErrorMessage = getString(
                        R.string.home_no_deep_results
                    ).format(viewState.data.searchTerm)

                    sendSearchErrorAnalytics(viewState.data.searchErrorData, searchErrorMessage)
                }
            }
        }
    }

    /**
     * Builds the message for each LoadingStateData subtype, then shows it either in the activity
     * loader, when parentLoader is true, or in the inline pagination container, always hiding the
     * other one.
     */
    private fun setLoadingText(searchLoadingType: LoadingStateData, parentLoader: Boolean) {

        val loadingText = when (searchLoadingType) {
            is LoadingStateData.ResetFilter -> {
                getString(R.string.sort_and_filter_resetting_filters)
            }

            is LoadingStateData.ApplyFilter -> {
                getString(R.string.sort_and_filter_loading_results)
            }

            is LoadingStateData.DeepSearch -> {

                val suggestionText = getString(R.string.home_deep_loading_text, searchLoadingType.searchTerm)
                // Bolds from the last occurrence of the term to the end of the formatted text, so
                // any text after the term is bold too.
                prepareSpannableString(suggestionText, suggestionText.lastIndexOf(searchLoadingType.searchTerm))
            }

            is LoadingStateData.EspotSearch -> {

                // Uses the same formatted string and bolding as a deep search.
                val suggestionText = getString(R.string.home_deep_loading_text, searchLoadingType.searchTerm)
                prepareSpannableString(suggestionText, suggestionText.lastIndexOf(searchLoadingType.searchTerm))
            }

            is LoadingStateData.CategorySearch -> {
                getString(R.string.category_search_loading_text)
            }
        }

        if (parentLoader) {
            binding.loadingContainerPaginate.visibility = View.GONE
            configureParentLoader(isLoading = true, loadingMessage = loadingText)
        } else {
            configureParentLoader(isLoading = false, loadingMessage = "")
            binding.loadingContainerPaginate.visibility = View.VISIBLE
            binding.loadingMessagePaginate.text = loadingText
        }
    }

    /**
     * IN_STORE always yields null. For other modalities, a CART source converts the modality's
     * value with FulfillmentType.byName, and other sources keep the launch fulfillment type. For
     * example, a non-in-store modality from SourceView.CART yields byName of that modality's
     * value.
     */
    private fun getModifiedFulfillmentType(): FulfillmentType? {
        return when (val modalityType = fetchSelectedWaysToShopFilterAsActiveModality()) {
            ModalityType.IN_STORE -> null
            else -> {
                if (intentArgs.sourceView == SourceView.CART) {
                    return FulfillmentType.byName(modalityType.value)
                }
                return intentArgs.fulfillmentType
            }
        }
    }

    /**
     * Bridges the adapter's UserEngagementAnalytics callback to this class's abstract zero-results
     * hook.
     */
    override fun sendZeroResultsAnalytics(usageContext: String) {
        sendZeroResultsAnalytic(usageContext)
    }

    /**
     * The coupon observer is registered for the whole time the fragment is attached and removed in
     * onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        registerCouponObserver()
    }

    override fun onDetach() {
        super.onDetach()
        unRegisterCouponObserver()
    }

    /**
     * Sends tap analytics first. An espot with a mobile URL opens EspotSearchActivity for a
     * result, carrying over the source view, fulfillment type and order id. Any other espot goes
     * to DeepLinkLauncher with its URL.
     */
    private fun onESpotTapped(espot: Espot) {
        sendEspotTappedAnalytics(espot)

        if (espot.hasMobileUrl) {
            val intentArgs = EspotSearchActivity.Args(
                sourceView = intentArgs.sourceView,
                espot = espot,
                divNumber = getDivNumber(),
                storeNumber = getStoreNumber(),
                fulfillmentType = intentArgs.fulfillmentType,
                orderId = intentArgs.orderId
            )
            // Started from the fragment, so the result returns to this fragment's onActivityResult
            // under ESPOT_ACTIVITY_REQUEST_CODE.
            startActivityForResult(intentArgs.intent(requireActivity()), ESPOT_ACTIVITY_REQUEST_CODE)
        } else {
            DeepLinkLauncher.launch(requireActivity(), espot.url)
        }
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE stops the bold from spreading to text inserted at either edge of
     * the span.
     */
    private fun prepareSpannableString(suggestionText: String, searchTermStartingIndex: Int) =
        SpannableStringBuilder(suggestionText).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                searchTermStartingIndex,
                suggestionText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

    /**
     * Does nothing when the product has no UPC or the fragment is detached. Otherwise it sends
     * view analytics, builds a product detail intent for the source flow, and starts it.
     */
    private fun listItemClicked(
        searchTerm: String,
        searchType: Int,
        product: EnrichedProduct,
        itemPosition: Int,
        cficSearchId: String?,
        isViewAllTapped: Boolean
    ) {
        if (!product.upc.isNullOrBlank() && activity != null) {
            sendViewProductAnalytics(isViewAllTapped, product, itemPosition, cficSearchId, searchType, searchTerm)

            // The modify-order flow uses the launch arguments for modality, division and store,
            // and passes the order id in the analytic with no search id. Other flows use the
            // subclass hooks and pass search details.
            val intentToStartProductDetails = when (intentArgs.sourceView) {
                SourceView.MODIFY_ORDER -> {
                    ProductDetailFragmentActivity.buildIntentForModifyOrderFlow(
                        requireActivity(),
                        product.upc,
                        intentArgs.modalityType,
                        intentArgs.divNumber,
                        intentArgs.storeNumber,
                        getProductAnalytic(
                            searchTerm,
                            searchType,
                            product,
                            itemPosition,
                            null,
                            orderId = intentArgs.orderId,
                            isListItemClick = true
                        ),
                        intentArgs.fulfillmentType
                    )
                }
                else -> {
                    // searchInfo is built only when a search id exists, and it is null otherwise;
                    // the filter data is included when the subclass has any.
                    ProductDetailFragmentActivity.launchForProduct(
                        activity = requireActivity(),
                        upc = product.upc,
                        analytic = getProductAnalytic(
                            searchTerm = searchTerm,
                            searchType = searchType,
                            product = product,
                            itemPosition = itemPosition,
                            productSearchId = cficSearchId,
                            isListItemClick = true
                        ),
                        productIndex = itemPosition,
                        searchInfo = cficSearchId?.let {
                            SearchInfo(
                                cficSearchId = it,
                                searchTerm = searchTerm,
                                searchType = SearchType.fromCficSearchEvent(searchType),
                                filterData = getFilterData()?.toFilterDataResult()
                            )
                        },
                        orderId = null,
                        divNumber = getDivNumber(),
                        storeNumber = getStoreNumber(),
                        modalityType = getModalityType()
                    )
                }
            }

            // Started from the host activity rather than the fragment, so the
            // PDP_ACTIVITY_REQUEST_CODE result goes to the activity's onActivityResult.
            requireActivity().startActivityForResult(
                intentToStartProductDetails,
                PDP_ACTIVITY_REQUEST_CODE
            )

            // Sets the slide transition, applied after the startActivityForResult call above.
            requireActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
    }

    /**
     * Detaches every visible espot from analytics whenever the fragment pauses, so view tracking
     * ends when the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        espotAnalyticsWrapper.detachVisibleEspots(
            AnalyticsPageName.Search.ProductSearchResults
        )
    }

    /**
     * notifyForDescendants is true, so changes to any URI under the coupon content URI also
     * trigger the observer.
     */
    private fun registerCouponObserver() {
        requireActivity().contentResolver.registerContentObserver(
            CouponContentUri.CONTENT_URI_COUPON_DATABASE,
            true,
            couponObserver
        )
    }

    private fun unRegisterCouponObserver() {
        requireActivity().contentResolver.unregisterContentObserver(couponObserver)
    }

    /**
     * Only the three search activity types get the loader change. Any other host, or a null
     * activity, matches no branch and nothing happens.
     */
    private fun configureParentLoader(isLoading: Boolean, loadingMessage: CharSequence) {
        with(activity) {
            when (this) {
                is BaseSearchActivity -> configureLoader(visible = isLoading, message = loadingMessage)
                is CategorySearchActivity -> configureLoader(visible = isLoading, message = loadingMessage)
                is EspotSearchActivity -> configureLoader(visible = isLoading, message = loadingMessage)
            }
        }
    }

    /**
     * Request codes used with startActivityForResult: 2 for product details through the activity,
     * and 3 for espot search through this fragment. SCROLL_DURATION is passed to
     * smoothScrollAtPosition when scrolling to the what's-next carousel.
     */
    companion object {
        const val PDP_ACTIVITY_REQUEST_CODE = 2
        const val ESPOT_ACTIVITY_REQUEST_CODE = 3
        private const val SCROLL_DURATION = 70F
    }
}
