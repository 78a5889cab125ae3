package com.taltelin.mobile.esbg.model

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.barcade.Scanner
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.analytics.events.util.AnalyticStringFormatter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.FulfillmentBasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.network_notification.NetworkMonitor
import com.taltelin.mobile.components.network_notification.NetworkStatus
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithStandardCoupons
import com.taltelin.mobile.esbg.analytics.EsbgAnalytics
import com.taltelin.mobile.esbg.extensions.toResult
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.repository.SbgAuditManager
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.instore.utils.StoreConfigurationManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.scanner.util.BarcodeSymbologyConverter
import com.taltelin.mobile.store.domain.ScaleType
import com.taltelin.mobile.util.Event
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.dm7.barcodescanner.zbar.Result
import com.taltelin.mobile.esbg.model.sendStartCheckoutAnalytic as sendStartCheckoutAnalyticBlock

/**
 * View model for the ScanBagGoHome class
 * @property networkMonitor provided by the Global network monitor class used to monitor the device connection status
 * @property sbgCurrentSessionPreferences Session preferences for the current Sbg session. See [SbgCurrentSessionPreferences]
 * @property sbgBagManager Bag manager used to modify, track and manager the users shopping bag. See [SbgBagManager]
 * @property storeConfigurationManager See [StoreConfigurationManager]. This is used to send API calls to the backend if Sbg
 *    session information needs to be updated or re-fetched
 * @property sbgAuditManager See [SbgAuditManager]. Used to check if the session qualifies for an audit
 * @property configurationComponent See  [ConfigurationComponent]. Use to check for Sbg bootstrap/feature flag
 * changes
 * @property lafSelectors See [LAFSelectors]
 */
class SbgHomeViewModel @Inject constructor(
    internal val sbgBagManager: SbgBagManager,
    networkMonitor: NetworkMonitor,
    internal val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,
    private val storeConfigurationManager: StoreConfigurationManager,
    internal val bannerAnalytics: BannerAnalytics,
    private val esbgAnalytics: EsbgAnalytics,
    private val sbgAuditManager: SbgAuditManager,
    private val configurationComponent: ConfigurationComponent,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    private var hadMaxQuantityError: Boolean = false

    private val productDetails: MutableLiveData<SbgEnrichedProduct?> =
        MutableLiveData()
    val liveProductDetails: LiveData<SbgEnrichedProduct?> = productDetails

    private val _sbgRoutingState: MutableLiveData<Event<EsbgRoutingOption>> = MutableLiveData()

    val routingState: LiveData<Event<EsbgRoutingOption>>
        get() = _sbgRoutingState

    private val _sbgToolbarData: MutableLiveData<SbgToolbarData> = MutableLiveData()

    val sbgToolbarData: LiveData<SbgToolbarData> = _sbgToolbarData

    private val _sbgIsLoadingProductDetails: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val fetchingProductDetails: SingleLiveEvent<Boolean> = _sbgIsLoadingProductDetails

    private val _sbgResolveQuantityError: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val resolvedMaxQuantityErrorLiveData: LiveData<Boolean>
        get() = _sbgResolveQuantityError

    private val _SbgProductNotFound: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val itemNotFound: SingleLiveEvent<Boolean>
        get() = _SbgProductNotFound

    private val _sbgProductFound: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val itemFound: SingleLiveEvent<Boolean> = _sbgProductFound

    private val _sbgShowCheckoutButton: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showCheckoutButton: SingleLiveEvent<Boolean> = _sbgShowCheckoutButton

    /**
     * Flag used to indicate state of product bottom sheet.
     */
    var sbgProductSheetState: Int = BottomSheetBehavior.STATE_COLLAPSED
        set(value) {
            // The field is stored before the side effects run because updateScannerState reads
            // sbgProductSheetState to decide whether the scanner stays frozen.
            field = value
            // Any state other than collapsed, including dragging or settling, refreshes the frozen
            // state. Collapsing alone does not unfreeze the scanner here.
            if (value != BottomSheetBehavior.STATE_COLLAPSED) {
                updateScannerState()
            }
            // Whenever the product sheet is not fully expanded, tap to view is shown again. This
            // is posted, so updateScannerState above still reads the previous showTapToView value.
            if (value != BottomSheetBehavior.STATE_EXPANDED) {
                updateTapToViewVisibility(true)
            }
        }

    /**
     * Flag used to indicate state of shopping bag bottom sheet.
     */
    var sbgBagBottomSheetState: Int = BottomSheetBehavior.STATE_COLLAPSED
        set(value) {
            // Stored first so that updateScannerState and updateCheckoutButtonVisibility see the
            // new bag sheet state.
            field = value
            // Only the two settled states refresh the scanner and accessibility focus.
            // Intermediate drag and settle states are ignored so these are not posted on every
            // frame of a swipe.
            if (value == BottomSheetBehavior.STATE_COLLAPSED ||
                value == BottomSheetBehavior.STATE_EXPANDED
            ) {
                updateScannerState()
                if (sbgBagManager.isTalkBackEnabled()) updateBagFocus(value)
            }
            // This runs for every state, but the checkout button only changes on collapsed or
            // expanded.
            updateCheckoutButtonVisibility()
        }

    private val _sbgShowTapToView: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val showTapToView: SingleLiveEvent<Boolean> = _sbgShowTapToView

    private val _sbgCheckOutButtonState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val sbgPayButtonState: SingleLiveEvent<Boolean> = _sbgCheckOutButtonState

    private val _sbgHomeCommunicator: MutableLiveData<ScanBagGoHomeCommunicator> =
        MutableLiveData()
    val scanBagGoHomeCommunicator: LiveData<ScanBagGoHomeCommunicator> = _sbgHomeCommunicator

    private val _sbgBagFocusState: MutableLiveData<Boolean> = MutableLiveData()
    val sbgBagFocusChange: LiveData<Boolean> = _sbgBagFocusState

    /**
     * Observe connectivity
     */
    val networkStatusLiveData: LiveData<Unit> =
        Transformations.map(networkMonitor) { networkStatus -> networkStatusChanged(networkStatus) }

    private val _bagMediatorLiveData: MediatorLiveData<SbgCategorizedProduct> =
        MediatorLiveData()
    val bagItemsLiveData: LiveData<SbgCategorizedProduct> = _bagMediatorLiveData

    companion object {
        private const val QUANTITY_ZERO: Int = 0
        private const val BAG_MAXIMUM_QUANTITY: Int = 99
        private const val BAG_MAXIMUM_QUANTITY_TEXT: String = "99+"
        private const val DEFAULT_BAG_QUANTITY: String = ""
        private const val UPDATE_DELAY = 750L
        private const val SCAN_ITEMS = "scan items"
        private const val CHECK_OUT = "check out"
        private const val ERROR_SCANNING = "unable to scan"
        private const val FLAGGED_FOR_AUDIT = "flagged for audit"
        private const val PLU_CUSTOMER_FACING_ERROR =
            "Please try again or purchase at self-checkout."
        private const val PLU_SUCCESS_CONTEXT = "view product card manual entry"
        internal val IN_STORE_MODALITY = ModalityType.IN_STORE
    }

    internal var updateItemDebounceJob: Job? = null
    private val currentBagItems: MutableList<SbgEnrichedProduct> = mutableListOf()

    private val _sbgActionTogglePair: MutableLiveData<Pair<Boolean, Int>> = MutableLiveData()

    /**
     * Property initializers and init blocks run in textual order, so everything used here
     * (_sbgShowTapToView, _bagMediatorLiveData) must be declared above this block. Tap to view
     * starts visible, which keeps the scanner frozen until the user taps.
     */
    init {
        updateTapToViewVisibility(true)
        // Every change to the bag repository re-runs the enrichment and republishes the toolbar,
        // toggle pair and categorized lists.
        _bagMediatorLiveData.addSource(sbgBagManager.bagLiveData) { onBagItemsRepoChange(it) }
    }

    fun shouldShowPluLookUpButton() =
        configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.SBG_PRODUCE_PLU_LOOK_UP)

    /**
     * The getter reads itemFound.value, but the setter uses postValue. A read straight after a
     * write can still return the old value until the main thread delivers the post.
     */
    private var sbgProductFound: Boolean
        get() = itemFound.value ?: false
        set(value) {
            _sbgProductFound.postValue(value)
        }

    /**
     * Update Bag pane focus for accessibility
     * @param state indicates if bag is displayed or not
     */
    private fun updateBagFocus(state: Int) {
        _sbgBagFocusState.postValue(state != BottomSheetBehavior.STATE_COLLAPSED)
    }

    /**
     * Checks to see if the new network status is available. If it is try to fetch the prices for items that need
     * to be weighed.
     */
    private fun networkStatusChanged(networkStatus: NetworkStatus) {
        if (networkStatus == NetworkStatus.Available) {
            fetchNeededPrices()
        }
    }

    /**
     * When the bag items repo is changed, the items are converted into enriched products and the
     * bottom toolbar, action toggle and categorized bag data are updated.
     */
    private fun onBagItemsRepoChange(repoItems: List<SbgBagItem>?) = viewModelScope.launch {
        // currentBagItems is replaced in place rather than reassigned, because
        // checkIfBagHasWeighRequiredItems reads this same list. A null repo list empties the bag.
        // The items are enriched before the list is cleared, so two changes in flight don't both add to it.
        val enrichedItems = repoItems?.let { sbgBagManager.buildEnrichedProducts(it) } ?: emptyList()
        currentBagItems.clear()
        currentBagItems.addAll(enrichedItems)
        updateBottomBarData(currentBagItems)
        buildActionTogglePair(currentBagItems)
        _bagMediatorLiveData.postValue(buildCategorizedProducts(currentBagItems))
    }

    /**
     * After the enriched products are instantiated we need to categorize each. Weigh items need attention and
     * still need to be weighed, needs action items need attention but are not weigh items.
     * All products are kept in the 'Your Items' section.
     */
    private fun buildCategorizedProducts(products: List<SbgEnrichedProduct>): SbgCategorizedProduct {
        // Weigh items must need attention, require weight and still be unweighed. A
        // weight-required item that needs attention but is already weighed falls into neither list
        // and appears only in yourItems.
        val weighedProducts = products.filter {
            it.needAttention && it.weightRequiredItem && !it.isWeighed()
        }.toMutableList()

        // Needs-action items exclude every weight-required product, weighed or not, so a product
        // never lands in both categories.
        val needsAttentionItems =
            products.filter { it.needAttention && !it.weightRequiredItem }
                .toMutableList()

        return SbgCategorizedProduct(
            allItems = products.toMutableList(),
            weighRequiredItems = weighedProducts,
            restOfActionRequiredItems = needsAttentionItems
        )
    }

    /**
     * Based on the products in the user's bag determine if there are any products that need attention.
     * If they are present then the first value will be true and the second the number of those products.
     * Otherwise the pair will be false and zero.
     */
    private fun buildActionTogglePair(products: MutableList<SbgEnrichedProduct>) {
        val attentionProducts = products.filter { product -> product.needAttention }
        // An empty bag, or one with no flagged products, posts (false, 0). Otherwise the count
        // equals the number of products with needAttention, for example (true, 2).
        if (attentionProducts.isEmpty()) {
            _sbgActionTogglePair.postValue(Pair(false, 0))
        } else {
            _sbgActionTogglePair.postValue(Pair(true, attentionProducts.size))
        }
    }

    /**
     * return [SbgBagManager.hasQuantityRestrictionLiveData]
     */
    fun getItemRestrictionLiveData(): LiveData<SbgBagManager.SbgQuantityErrorData> {
        return sbgBagManager.hasQuantityRestrictionLiveData
    }

    /**
     * Re-fetch the sbg configuration for the current store and save it to the session preferences.
     * If this check fails then it isn't critical to continue. Just silently fail
     */
    private fun getSbgConfiguration() = viewModelScope.launch {
        // Without a store id nothing is fetched. Any result other than Success leaves the stored
        // session configuration unchanged.
        lafSelectors.storeId()?. let { storeId ->
            when (val results = storeConfigurationManager.getScanBagGoStoreConfiguration(storeId)) {
                is StoreConfigurationManager.StoreConfigurationResults.Success -> {
                    sbgCurrentSessionPreferences.setCurrentSessionConfigurations(
                        results.configuration
                    )
                }
            }
        }
    }

    /**
     * Force a re-fetch of the bag items from the repo.
     * Will call [onBagItemsRepoChange] directly
     */
    fun refreshBagItems() = viewModelScope.launch {
        // onBagItemsRepoChange launches its own coroutine, so this Job can finish before the bag
        // data is posted.
        onBagItemsRepoChange(sbgBagManager.getAllItemsFromRepo())
    }

    /**
     * Ask the bag manager to fetch the prices that are still needed for the bag items
     */
    private fun fetchNeededPrices() = viewModelScope.launch {
        sbgBagManager.fetchNeededPrices()
    }

    fun hasZigbeeScaleEnabled(): Boolean {
        // Zigbee scale support comes from the session configuration, so it can change after
        // getSbgConfiguration stores a new configuration.
        return sbgCurrentSessionPreferences.currentSessionScaleType == ScaleType.ZIGBEE
    }

    private fun sendScanAnalytics(product: SbgEnrichedProduct) {
        bannerAnalytics.sendScenario { scanScenario(product) }
    }

    fun sendLoadCouponAnalytics(couponScope: AnalyticsScopeWithStandardCoupons, enrichedProduct: EnrichedProduct, position: Int) {
        enrichedProduct.couponDetails?.mostRelevantCoupon?.let {
            bannerAnalytics.sendScenario {
                LoadCouponAnalyticsProvider(
                    coupon = it,
                    model = this,
                    couponScope = couponScope,
                    enrichedProduct = enrichedProduct,
                    position = position
                )().createScenario()
            }
        }
    }

    fun sendViewCouponAnalytics(couponScope: AnalyticsScopeWithStandardCoupons, enrichedProduct: EnrichedProduct, position: Int) {
        enrichedProduct.couponDetails?.mostRelevantCoupon?.let {
            bannerAnalytics.sendScenario {
                SendViewCouponAnalyticsScenarioBuilder(
                    coupon = it,
                    model = this,
                    couponScope = couponScope,
                    enrichedProduct = enrichedProduct,
                    position = position
                )().createScenario()
            }
        }
    }

    private fun sendScanErrorAnalytics(
        errorDescription: String,
        data: SbgBagManager.SbgProductResponse.SbgProductNotFound
    ) {
        // The scenario is built inside a lambda, so the session id is read when the lambda runs,
        // not when this method is called.
        bannerAnalytics.sendScenario {
            UserConstraintErrorScenario(
                componentName = ComponentName.ScanBagGo,
                pageName = AnalyticsPageName.Search.Scanner,
                errors = listOf(
                    ErrorObject.UserConstraint(
                        category = AnalyticsObject.ErrorCategory.Scan.ScanBagGo(
                            transformedUpc = data.transformedUpc,
                            originalUpc = data.originalData,
                            symbology = data.symbology,
                            sessionid = sbgBagManager.sessionId
                        ),
                        description = errorDescription
                    )
                )
            )
        }
    }

    /**
     * This is called after the scanner component reads a barcode. If a successful scan event
     * then the scanner will be frozen and routing will occur based on the barcode returned.
     */
    fun processScanEvent(event: Scanner.Event<Barcode>) {
        // Only Captured events are handled. The scanner is frozen before routing, so no second
        // barcode is read while the first is resolved.
        if (event is Scanner.Event.Captured) {
            _sbgHomeCommunicator.postValue(ScanBagGoHomeCommunicator.FreezeScanner(true))
            getRoutingOption(event.data.toResult())
        }
    }

    /**
     * This method is called for both regular barcode scans and barcodes generated
     * from manual entry (PLU lookup)
     *
     * If the product is not found, a scan error analytic is sent for a barcode scan
     * and a PLU error analytic is sent for a manual entry.
     *
     * If it is found, the product details are posted and the scan data analytic is sent.
     * For a manual entry a start navigate scenario analytic is sent as well.
     */
    fun processProductScanResult(result: Result, fromPlu: Boolean = false) =
        viewModelScope.launch {

            // The loading flag is posted on both sides of the suspend call, so observers see true,
            // then false, around the product lookup.
            fetchingDetails = true
            val response = sbgBagManager.createSbgProduct(result)
            fetchingDetails = false

            if (response is SbgBagManager.SbgProductResponse.SbgProductNotFound) {
                // The not-found event is posted as fromPlu, so a failed camera scan posts false
                // and only a failed PLU lookup reports a product as not found.
                sbgProductNotFound = fromPlu
                if (!fromPlu) {
                    sendScanErrorAnalytics(ERROR_SCANNING, response)
                } else {
                    sendPluItemNotFoundErrorAnalytics(PLU_CUSTOMER_FACING_ERROR)
                }
            } else if (response is SbgBagManager.SbgProductResponse.SbgProductFound) {
                // The product is posted with postValue, so the scan analytic uses the response
                // product directly instead of reading sbgProductDetails back.
                sbgProductDetails = response.product
                response.product?.let { sendScanAnalytics(it) }
                sbgProductFound = true
                if (fromPlu) {
                    sendStartNavigateScenarioAnalytics(
                        AnalyticsPageName.Search.Scanner,
                        ComponentName.ScanItem,
                        UsageContext.Custom(PLU_SUCCESS_CONTEXT),
                        StartNavigateExitApp.IsNotLeavingApp
                    )
                }
            }
        }

    var sbgCheckoutButtonEnabled: Boolean?
        get() = sbgPayButtonState.value
        set(value) {
            _sbgCheckOutButtonState.postValue(value)
        }

    var sbgProductDetails: SbgEnrichedProduct?
        get() = liveProductDetails.value
        set(value) {
            productDetails.postValue(value)
        }

    private var fetchingDetails: Boolean?
        get() = fetchingProductDetails.value
        set(value) = _sbgIsLoadingProductDetails.postValue(value)

    /**
     * Adds the product to the bag, or updates it if it is already in the bag.
     * Nothing happens if the product is null or an unweighed item with the same upc is already in the bag.
     */
    fun addToBag(enrichedSbgProduct: SbgEnrichedProduct?) = viewModelScope.launch {
        // A null product ends the coroutine without touching the bag.
        enrichedSbgProduct ?: return@launch
        val excludeWeight = sbgBagManager.getUnweighedBagItems()
        // If an unweighed bag item already has this upc, the product is neither added nor updated.
        // Repeated scans of an item still waiting to be weighed therefore do not create
        // duplicates.
        val itemInBag = excludeWeight.any { it.upc == enrichedSbgProduct.upc && !it.isWeighed() }
        if (!itemInBag) {
            // Products not yet in the bag are added, and products already there are updated in
            // place.
            if (!enrichedSbgProduct.isInBag()) {
                sbgBagManager.addProductToBag(enrichedSbgProduct)
            } else {
                sbgBagManager.updateItem(enrichedSbgProduct)
            }
        }
    }

    fun removeFromBag(product: SbgEnrichedProduct) = viewModelScope.launch {
        sbgBagManager.removeItemFromBag(product)
    }

    /**
     * When the user adds to or removes from her bag the bottom bar display bag information will
     * be updated. This will be the overall estimated price and the total amount of items currently in the bag.
     */
    private fun updateBottomBarData(it: List<SbgEnrichedProduct>) {
        // Unweighed weight-required items are left out of the count but are still passed to the
        // price total below. For example, 3 unweighed apples plus 2 cans gives a quantity of 2.
        val filtered = it.filter { p -> p.isWeighed() || !p.weightRequiredItem }
        val bagQuantity = filtered.sumOf { p -> p.getProductQuantityInBag() }

        // For example, 100 items show "99+", 0 items show an empty label, and 42 items show "42".
        // The threshold is strictly greater than 99, so exactly 99 still shows "99".
        val displayBagQuantity = when {
            bagQuantity > BAG_MAXIMUM_QUANTITY -> BAG_MAXIMUM_QUANTITY_TEXT
            bagQuantity == QUANTITY_ZERO -> DEFAULT_BAG_QUANTITY
            else -> bagQuantity.toString()
        }

        _sbgToolbarData.postValue(
            SbgToolbarData(
                sbgBagManager.calculateSbgBagEstimatedTotal(it),
                displayBagQuantity
            )
        )
    }

    var sbgProductNotFound: Boolean
        get() = itemNotFound.value ?: false
        set(value) {
            _SbgProductNotFound.postValue(value)
        }

    fun onItemQuantityChanged(
        sbgEnriched: SbgEnrichedProduct,
        fromBag: Boolean,
        itemAction: ItemAction
    ) = viewModelScope.launch(
        block = { with(OnItemQuantityChangedCoroutine(
            this@SbgHomeViewModel,
            fromBag,
            itemAction,
            sbgEnriched
        )) { execute() } }
    )

    fun onCheckoutClick() {
        sendStartNavigateScenarioAnalytics(
            AnalyticsPageName.CartAndList.Cart,
            ComponentName.Cart,
            UsageContext.Custom(CHECK_OUT),
            StartNavigateExitApp.IsNotLeavingApp
        )
        // The weigh path is only chosen when an unweighed weight-required item is in the bag and
        // the Zigbee scale is enabled.
        onProceedToCheckout(checkIfBagHasWeighRequiredItems(), true)
    }

    /**
     * @param isWeighPath Flag confirming if the checkout isWeighPath
     * @param fromCheckout Flag confirming if the checkout button was clicked, so we can send checkout analytics
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onProceedToCheckout(isWeighPath: Boolean = false, fromCheckout: Boolean = false) = viewModelScope.launch {
        // The payment path is posted before the start-checkout analytic is launched.
        _sbgHomeCommunicator.postValue(ScanBagGoHomeCommunicator.ShowPaymentPath(isWeighPath, fromCheckout))
        sendStartCheckoutAnalytic()
    }

    private fun checkIfBagHasWeighRequiredItems(): Boolean {
        // This is always false when the session scale type is not Zigbee, whatever the bag holds.
        return currentBagItems.any { it.weightRequiredItem && !it.isWeighed() && hasZigbeeScaleEnabled() }
    }

    private fun updateScannerState() {
        // The scanner stays frozen while either sheet is expanded or tap to view is shown.
        // showTapToView is read from its last delivered value, so a pending post is not yet
        // reflected.
        _sbgHomeCommunicator.postValue(
            ScanBagGoHomeCommunicator.FreezeScanner(
                sbgProductSheetState == BottomSheetBehavior.STATE_EXPANDED ||
                    sbgBagBottomSheetState == BottomSheetBehavior.STATE_EXPANDED ||
                    showTapToView.value == true
            )
        )
    }

    fun updateTapToViewVisibility(tapView: Boolean) = _sbgShowTapToView.postValue(tapView)

    /**
     * Sends the scan items navigate analytic and hides the tap to view if it is shown
     */
    fun onContinueToScanItems() {
        sendStartNavigateScenarioAnalytics(
            AnalyticsPageName.CartAndList.Cart,
            ComponentName.Cart,
            UsageContext.Custom(SCAN_ITEMS),
            StartNavigateExitApp.IsNotLeavingApp
        )
        // Tap to view is only posted hidden when it is currently shown, which avoids a redundant
        // event.
        if (showTapToView.value == true) updateTapToViewVisibility(false)
    }

    private fun updateCheckoutButtonVisibility() {
        // Dragging and settling states leave the checkout button as it was.
        if (sbgBagBottomSheetState == BottomSheetBehavior.STATE_COLLAPSED) {
            _sbgShowCheckoutButton.postValue(false)
        } else if (sbgBagBottomSheetState == BottomSheetBehavior.STATE_EXPANDED) {
            _sbgShowCheckoutButton.postValue(true)
        }
    }

    /**
     * Fetches the session configuration, checks the shopping bag and the audit status,
     * then starts scanning
     */
    fun onConfigureNewSession() {
        viewModelScope.launch {
            // getSbgConfiguration launches a separate coroutine in viewModelScope that is not
            // joined, so the bag and audit checks below can run before the new configuration is
            // stored.
            getSbgConfiguration()
            sbgBagManager.checkIfShoppingBagExists(false)
            sbgAuditManager.checkIfSessionQualifiesForAudit()
            // Scanning starts only after the bag existence check and the audit qualification check
            // have returned.
            _sbgHomeCommunicator.postValue(ScanBagGoHomeCommunicator.StartScanning)
        }
    }

    /**
     * Sends the view bag analytics
     * @return Job - the coroutine [SendViewBagAnalyticsBlock] will take care of the analytics logic
     */
    fun sendViewBagAnalytics() = viewModelScope.launch(
        block = { SendViewBagAnalyticsScope(this@SbgHomeViewModel)() }
    )

    /**
     * Sends the bag action toggle analytics
     */
    fun sendBagActionToggleAnalytics(checkedState: Boolean) {
        bannerAnalytics.sendScenario {
            BagActionToggleAnalyticsProvider(checkedState)()
        }
    }

    private fun sendStartCheckoutAnalytic() = viewModelScope.launch(
        block = { sendStartCheckoutAnalyticBlock() }
    )

    internal fun sendUserFlaggedForAuditAnalytic() {
        bannerAnalytics.sendScenario { userFlaggedForAuditScenario() }
    }

    /**
     * @param initialAdd Flag used to check where the call to add to the bag came from. If it is from the add button
     * also known as the initial add then the ActionComponentName needs to map to the name of the product button on
     * the product card fragment. Otherwise, when the amount is increased from the bag then map to the appropriate
     * component of the bag. The same applies for the AnalyticsPageName.
     */
    fun sendMaxQuantitySeenAnalytic(alertMessage: String, initialAdd: Boolean) {
        viewModelScope.launch {
            val products = sbgBagManager.getRestrictedQuantityProducts()
            // The error flag is set only when restricted products actually exist, so
            // onMaxErrorsFalse posts a resolution only after a real max-quantity error was
            // reported.
            if (products.isNotEmpty()) {
                hadMaxQuantityError = true
                esbgAnalytics.sendMaxQuantitySeenAnalytic(
                    alertMessage,
                    products,
                    if (initialAdd) ComponentName.ProductDetails else ComponentName.Cart,
                    if (initialAdd) AnalyticsPageName.Products.ItemDetails else AnalyticsPageName.CartAndList.Cart
                )
            }
        }
    }

    /**
     * If a max quantity error has been seen, post true to [resolvedMaxQuantityErrorLiveData]
     * and reset the flag. Otherwise this method won't do anything.
     */
    fun onMaxErrorsFalse() {
        // The flag is cleared after posting, so each max-quantity error produces at most one
        // resolved event.
        if (hadMaxQuantityError) {
            _sbgResolveQuantityError.postValue(true)
            hadMaxQuantityError = false
        }
    }

    /**
     * Sends the analytic for increasing the amount of an item from the bag
     */
    internal fun sendIncreaseItemAmountFromBagAnalytic(it: SbgEnrichedProduct) {
        bannerAnalytics.sendScenario { IncreaseItemAmountAnalyticsProvider(it, this)() }
    }

    /**
     * Base ID to be used to identify an eScanBagGo session,
     * built from the encoded session id
     */
    internal fun getBasketId() =
        FulfillmentBasketIDType.ScanBagGo(
            basketId = AnalyticStringFormatter.encodeBasketId(
                sbgBagManager.sessionId
            )
        )

    /**
     * Send the init app analytic
     */
    fun sendInitApp(pageName: AnalyticsPageName) {
        bannerAnalytics.sendScenario { InitAppAnalyticsProvider(pageName)() }
    }

    /**
     * Send the StartNavigate Scenario
     * [AnalyticsPageName] : The name of the page that will be shown next.
     * [componentName] : The component that was interacted with before leaving the page
     * [usageContext] : Customer facing text or Page type if integrated from another application
     * [exitApp] : if leaving the application or not
     */
    fun sendStartNavigateScenarioAnalytics(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext,
        exitApp: StartNavigateExitApp
    ) {
        bannerAnalytics.sendScenario {
            startNavigateScenario(
                pageName,
                componentName,
                usageContext,
                exitApp
            )
        }
    }

    /**
     * Refreshes the scanner frozen state, the scanner stays frozen
     * while a bottom sheet is expanded or tap to view is shown
     */
    fun onResumeState() = updateScannerState()

    /**
     * When the user taps on the scanner the tap to scan view will be hidden
     * unless the product sheet is open
     */
    fun onTapToResumeScanning() {
        // While the product sheet is anything but collapsed, tapping the scanner keeps tap to view
        // visible and the scanner frozen.
        if (sbgProductSheetState == BottomSheetBehavior.STATE_COLLAPSED) updateTapToViewVisibility(false)
    }

    /*
     * Proceeds to checkout based on the product's SbgActionProduct type
     */
    fun onActionClickReceived(position: Int, product: SbgEnrichedProduct) {
        when (getActionRequiredProductType(product)) {
            SbgActionProduct.WeighActionProduct -> {
                // A weight-required product takes the weigh path only when the Zigbee scale is
                // enabled. Otherwise it goes down the regular payment path.
                onProceedToCheckout(hasZigbeeScaleEnabled())
            }
            SbgActionProduct.OtherActionProduct -> {
                onProceedToCheckout(isWeighPath = false)
            }
        }
    }

    private fun getActionRequiredProductType(product: SbgEnrichedProduct): SbgActionProduct {
        return if (product.weightRequiredItem) {
            SbgActionProduct.WeighActionProduct
        } else SbgActionProduct.OtherActionProduct
    }

    /**
     * A null product starts the scale flow without a preselected item.
     */
    fun initiateScaleWeighProcess(sbgEnrichedProduct: SbgEnrichedProduct? = null) {
        _startScaleFlow.postValue(sbgEnrichedProduct)
        esbgAnalytics.sendStartFlowAnalytics(AnalyticsPageName.Products.ItemDetails, StartFlowComponent.WeighItems)
    }

    /**
     * This is declared below the method that uses it, which is fine because the init block does
     * not touch it and it is initialized before any method can be called.
     */
    private val _startScaleFlow: MutableLiveData<SbgEnrichedProduct?> = MutableLiveData()
    val startScaleFlow: LiveData<SbgEnrichedProduct?> = _startScaleFlow

    val sbgActionTogglePair: LiveData<Pair<Boolean, Int>> = _sbgActionTogglePair

    fun getRoutingOption(result: Result) = viewModelScope.launch {
        // Barcodes that are not Zigbee scale codes are routed as products. Scale codes are routed
        // to weighing only when the bag has unweighed items.
        if (!BarcodeSymbologyConverter.isZigbeeScale(result)) {
            updateRoutingState(EsbgRoutingOption.ProductRoute(result))
        } else {
            val itemsToBeWeighed: List<SbgEnrichedProduct> =
                sbgBagManager.getUnweighedBagItems()
            if (itemsToBeWeighed.isEmpty()) {
                updateRoutingState(EsbgRoutingOption.ScaleNoWeighItemsError)
            } else {
                updateRoutingState(EsbgRoutingOption.ScaleRoute(result.contents))
            }
            // The scale id analytic is sent whether or not there were items to weigh.
            sendScaleIdAnalytics(result.contents)
        }
    }

    private fun sendScaleIdAnalytics(scaleId: String) {
        bannerAnalytics.sendScenario { scaleIdScenario(scaleId) }
    }

    /**
     * Sends an error analytic when a PLU lookup finds no product
     */
    private fun sendPluItemNotFoundErrorAnalytics(customErrorDescription: String) {
        bannerAnalytics.sendScenario {
            PluItemNotFoundAnalyticsProvider(customErrorDescription)()
        }
    }

    /**
     * Sends an error analytic for an invalid PLU entry
     */
    fun sendBadPluEntryAnalytics(description: String) {
        bannerAnalytics.sendScenario {
            BadPluEntryAnalyticsProvider(description)()
        }
    }

    private fun updateRoutingState(route: EsbgRoutingOption) {
        // Each route is wrapped in an Event so it can be consumed once and is not replayed after a
        // configuration change.
        _sbgRoutingState.postValue(Event(route))
    }

    fun isPluValid(plu: String): Boolean = BarcodeSymbologyConverter.isPluValid(plu)

    fun onPluLookUp(plu: String) {
        // The PLU is converted to a barcode result so that it can reuse the scan lookup. fromPlu
        // switches the not-found and analytics handling to the manual-entry variants.
        val barcode = BarcodeSymbologyConverter.convertPluToBarcode(plu)
        processProductScanResult(barcode, fromPlu = true)
    }

    sealed class EsbgRoutingOption {
        data class ScaleRoute(val scaleId: String) : EsbgRoutingOption()
        data class ProductRoute(val result: Result) : EsbgRoutingOption()
        object ScaleNoWeighItemsError : EsbgRoutingOption()
    }

    sealed class SbgActionProduct {
        object WeighActionProduct : SbgActionProduct()
        object OtherActionProduct : SbgActionProduct()
    }
}
