/*
 * Backs the purchase details screen. It watches the shared purchases repository, and each Details
 * state starts a load: store receipts fetch receipt data, and other orders fetch full order
 * details. The result is written back to the repository, cart quantities are refreshed, and
 * Loading, Success or Failed is posted to state. Receipt images load in a separate cancellable job
 * with their own LiveData. createAdapterData turns details into rows and caches them, so later row
 * callbacks can map adapter positions back to order items. One-shot navigation and error events go
 * out through SingleLiveEvent fields, and the repository observer is attached in init and removed
 * in onCleared.
 */
package com.taltelin.mobile.mypurchases.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.R
import com.taltelin.mobile.banner.BannerSiteUrl
import com.taltelin.mobile.cancelorder.CancelOrderInteractor
import com.taltelin.mobile.commons.viewmodel.ProductViewModel
import com.taltelin.mobile.components.recyclerview.listener.ProductViewHolderHost
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.espot.model.ESpotAnalyticsScope
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.http.error.NetworkFailureException
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.mypurchases.common.MyPurchasesState
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository
import com.taltelin.mobile.mypurchases.common.network.SimpleStoreFetcher
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesAnalytics
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesProductUpdater
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesCalenderData
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesDetailsAdapterItem
import com.taltelin.mobile.mypurchases.details.model.MyPurchasesPDPNavData
import com.taltelin.mobile.mypurchases.details.ordertracker.OrderTrackerStepMapper
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageID
import com.taltelin.mobile.mypurchases.receiptimage.model.ReceiptImageState
import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productmanager.ProductManager
import com.taltelin.mobile.purchasehistory.model.MyPurchasesErrorMessage
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.PurchaseType
import com.taltelin.mobile.purchasehistory.model.ShipmentPackage
import com.taltelin.mobile.purchasehistory.model.getCostSummary
import com.taltelin.mobile.purchasehistory.model.getRefundSummary
import com.taltelin.mobile.purchasehistory.model.itemsByPackage
import com.taltelin.mobile.shoppinglist.interactor.ShoppingListInteractor
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.vendorinbox.model.Conversation
import com.taltelin.mobile.vendorinbox.network.VendorInboxRepository
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Implements ProductViewHolderHost, so product rows report taps and quantity actions by adapter
 * position, and those positions are resolved against adapterData.
 */
class MyPurchasesDetailsViewModel @Inject constructor(
    private val repo: MyPurchasesRepository,
    private val interactor: MyPurchasesInteractor,
    private val analytics: MyPurchasesAnalytics,
    private val productManager: ProductManager,
    private val vendorInboxRepository: VendorInboxRepository,
    private val shoppingListInteractor: ShoppingListInteractor,
    private val lafSelectors: LAFSelectors,
    private val orderTrackerStepMapper: OrderTrackerStepMapper,
    private val telemeter: Telemeter,
    private val storeFetcher: SimpleStoreFetcher,
    private val cancelOrderInteractor: CancelOrderInteractor,
    private val banner: TaltelinBanner,
    private val bannerSiteUrl: BannerSiteUrl,
    internal val productUpdater: MyPurchasesProductUpdater
) : ViewModel(), ProductViewHolderHost {

    /**
     * Holds the scope from the last loadDetails call that supplied one. A later call with null
     * keeps the previous value, so analytics still fire on refreshes.
     */
    private var analyticsData: MyPurchasesDetailsAnalyticScope? = null

    /**
     * Written from coroutines with both value and postValue, so observers see Loading before the
     * Success or Failed that follows it.
     */
    internal val _state = MutableLiveData<MyPurchasesDetailsState>()
    val state: LiveData<MyPurchasesDetailsState> = _state

    /**
     * Starts as Unavailable. Only the receipt path in getReceiptData moves it to Loading,
     * Available or InvoiceAvailable.
     */
    private val _receiptImageState = MutableLiveData<ReceiptImageState>(ReceiptImageState.Unavailable)
    val receiptImageState: LiveData<ReceiptImageState> = _receiptImageState
    /**
     * Holds the in-flight receipt image load. A new receipt load or a non-receipt order cancels
     * it, so an image for an earlier order cannot overwrite state for the current one.
     */
    private var receiptImageJob: Job? = null
    val goToPdpEvent = SingleLiveEvent<MyPurchasesPDPNavData>()
    val navToVendorInbox = SingleLiveEvent<Pair<Conversation, String>>()
    val goToShipmentEvent = SingleLiveEvent<String>()
    val showSubsInstructionsInfoEvent = SingleLiveEvent<Boolean>()
    val goToAddressDirectionsEvent = SingleLiveEvent<Address>()
    val addToCalendarEvent = SingleLiveEvent<MyPurchasesCalenderData>()
    val showVendorMessages = SingleLiveEvent<List<Conversation>>()
    val showErrorEvent = SingleLiveEvent<MyPurchasesErrorMessage>()
    /**
     * Carries the pending add-to-list action while the screen asks the user to create a list. The
     * screen can then resume it through handleAddItem.
     */
    var showCreateListEvent = SingleLiveEvent<ShoppingListInteractor.ItemActionData>()

    /**
     * Rows from the last createAdapterData call. Row callback positions index into this list, and
     * until the first call it is empty, so every lookup yields null.
     */
    private var adapterData: List<MyPurchasesDetailsAdapterItem> = emptyList()

    /**
     * Only Details states start a load. Any other repository state is ignored here.
     */
    private val stateObserver = Observer<MyPurchasesState> { state ->
        // We have the list, now let's get some details
        (state as? MyPurchasesState.Details)?.let {
            loadDetails(it.summary, it.analyticsData)
        }
    }

    /**
     * Read once at construction, so rows built later use this modality even if the active modality
     * changes.
     */
    private val modalityType = lafSelectors.getActiveModalityType()

    init {
        // observeForever has no lifecycle owner. The matching removeObserver in onCleared is what
        // stops the repository from keeping this ViewModel alive and calling it after it is
        // cleared.
        repo.currentState.observeForever(stateObserver)
    }

    override fun onCleared() {
        super.onCleared()
        repo.currentState.removeObserver(stateObserver)
    }

    /**
     * Refresh the order details.
     *
     * This will call the API to get full details for the detail's view.
     */
    fun refreshDetails() {
        // Does nothing when the repository holds no current summary. Otherwise it reruns the full
        // load, including the Loading state.
        repo.currentOrderSummary?.let { getDetails(it) }
    }

    /**
     * Unlike refresh details, this will only refresh the products in the current order.
     */
    fun refreshProductQuantities() {
        // Uses the cached order without a network request. It updates cart quantities on the items
        // and then reposts Success, so rows rebuild with the new counts.
        repo.currentOrder?.let {
            viewModelScope.launch {
                productUpdater.updateProductQuantities(it)
                _state.postValue(MyPurchasesDetailsState.Success(it))
            }
        }
    }

    /**
     * Load all details of a selected order.
     *
     * @param summary The summary details of the selected order.
     * @param analyticsData any analytics tracking data
     */
    fun loadDetails(
        summary: OrderSummary,
        analyticsData: MyPurchasesDetailsAnalyticScope?
    ) {
        // A null scope keeps the one stored earlier instead of clearing it.
        this.analyticsData = analyticsData ?: this.analyticsData
        getDetails(summary)
    }

    /**
     * Gets the details for a selected order.
     *
     * @param summary The summary details of the selected order.
     */
    private fun getDetails(summary: OrderSummary) = viewModelScope.launch {
        // Set synchronously, so the screen shows Loading before any network work starts.
        _state.value = MyPurchasesDetailsState.Loading

        // Determine whether this will be a standard order detail request or a receipt request
        val deferred = runCatching {
            val receiptSummaryInfo = summary.receiptSummaryInfo
            if (receiptSummaryInfo != null) {
                // A missing creation date is passed on as an empty string rather than stopping the
                // receipt request.
                val creationDate = summary.creationDate ?: ""
                getReceiptData(
                    receiptSummaryInfo.divisionNumber,
                    receiptSummaryInfo.storeNumber,
                    receiptSummaryInfo.terminalNumber,
                    creationDate,
                    summary.orderNo,
                    summary.purchaseType
                )
            } else {
                // A non-receipt order must not show an image left over from a previous receipt
                // order, so the image job is cancelled and the image state reset.
                receiptImageJob?.cancel()
                _receiptImageState.value = ReceiptImageState.Unavailable
                interactor.getKCPDetails(summary.orderNo)
            }
        }

        if (deferred.isSuccess) {
            val details = deferred.getOrThrow()
            // The repository is updated before processDetails runs, because processDetails reads
            // repo.currentOrder rather than the fetched value.
            repo.updateCurrentOrder(details, summary)
            productUpdater.updateProductQuantities(details) // Update all product quantities currently in cart
        }

        // An IllegalArgumentException means the order does not fit the current modality and maps
        // to InvalidModality. Every other failure posts a generic Failed. Either way the launch
        // returns, so no Success follows.
        deferred.exceptionOrNull()?.let {
            if (it is IllegalArgumentException) {
                // User is currently in a modality the current order doesn't support
                _state.postValue(MyPurchasesDetailsState.Failed(MyPurchasesErrorMessage.InvalidModality))
            } else {
                _state.postValue(MyPurchasesDetailsState.Failed())
            }
            return@launch
        }

        repo.currentOrder?.let {
            processDetails(it)
        }
    }

    /**
     * Processes a given set of details and updates our data state.
     *
     * Fetches vendor messages for completed ship orders.
     *
     * @param details The details to process.
     */
    private fun processDetails(details: PurchaseDetails) {
        // Navigation analytics are sent only when a scope has been supplied.
        analyticsData?.let { analyticsData ->
            analytics.navigateToDetails(details, analyticsData)
        }

        _state.postValue(MyPurchasesDetailsState.Success(details))
        // Vendor messages are fetched only for ship orders whose status is complete.
        if (details.purchaseType.isShip && details.status.isComplete) {
            getMessages(details.orderNo)
        }
    }

    // Posts the vendor messages of the sub order when there are any; failures are only logged.
    private fun getMessages(subOrderId: String) = viewModelScope.launch {

        val deferredVendorMessages =
            runCatching { vendorInboxRepository.getAllMessages(subOrderId) }

        // An empty message list posts nothing, so the screen only reacts when there are
        // conversations.
        if (deferredVendorMessages.isSuccess) {
            val detail = deferredVendorMessages.getOrThrow()
            if (detail.isNotEmpty()) {
                showVendorMessages.postValue(detail)
            }
        }
        deferredVendorMessages.exceptionOrNull()?.let {
            telemeter.e(
                TAG,
                "Error while getting vendor messages: ${it.message}",
                it
            )
        }
    }

    /**
     * Gets the receipt data for a selected order and loads its receipt image in the background.
     */
    @Throws(NetworkFailureException::class)
    internal suspend fun getReceiptData(
        divisionNumber: String,
        storeNumber: String,
        terminalNumber: String,
        creationDate: String,
        orderNo: String,
        purchaseType: PurchaseType
    ): PurchaseDetails {
        // Cancelling first guarantees that at most one image load writes to _receiptImageState at
        // a time.
        receiptImageJob?.cancel()
        // Launched as a sibling coroutine, so the details returned below do not wait for the
        // image.
        receiptImageJob = viewModelScope.launch {
            // The state is set from the main-thread scope, so value is used rather than postValue.
            _receiptImageState.value = ReceiptImageState.Loading
            val deferredReceiptImage = runCatching {
                interactor.getReceiptImage(
                    divisionNumber,
                    storeNumber,
                    terminalNumber,
                    creationDate,
                    orderNo
                )
            }
            // Throws if this job was cancelled while the request was in flight, so a superseded
            // load writes no state.
            ensureActive()

            if (deferredReceiptImage.isSuccess) {
                val image = deferredReceiptImage.getOrThrow()
                _receiptImageState.value = ReceiptImageState.Available(image)
            }

            deferredReceiptImage.exceptionOrNull()?.let {
                // When the image fails, pickup and delivery orders expose the identifiers needed
                // to build a web invoice URL through launchInvoiceLink. All other purchase types
                // fall back to Unavailable.
                if (purchaseType.isPickup || purchaseType.isDelivery) {
                    _receiptImageState.value = ReceiptImageState.InvoiceAvailable(
                        ReceiptImageID(
                            divisionNumber = divisionNumber,
                            storeNumber = storeNumber,
                            transactionDate = creationDate,
                            terminalNumber = terminalNumber,
                            transactionId = orderNo
                        )
                    )
                } else {
                    _receiptImageState.value = ReceiptImageState.Unavailable
                }
            }
        }

        // Exceptions from this call propagate to the runCatching in getDetails. The image job
        // keeps running even if the details request fails.
        val deferredReceiptDetails = interactor.getReceiptDetails(
                divisionNumber,
                storeNumber,
                terminalNumber,
                creationDate,
                orderNo
            )
       return deferredReceiptDetails
    }

    /**
     * The callback runs only when a store is found. A null lookup is only logged, and the caller
     * gets no callback.
     */
    fun getStoreDetails(details: PurchaseDetails, onStoreRetrieved: (store: TaltelinStore) -> Unit) =
        viewModelScope.launch {
            val storeInfo =
                storeFetcher.getStoreDetails(details.divisionNumber, details.storeNumber, details.banner)

            storeInfo?.let {
                onStoreRetrieved(it)
            } ?: run {
                telemeter.e(
                    TAG,
                    "Store lookup failed for division-store " +
                        "${details.divisionNumber}-${details.storeNumber}."
                )
            }
        }

    /**
     * Returns null for out-of-range positions and for rows that carry no order item, such as
     * headers and summaries.
     */
    private fun getItem(position: Int): OrderItem? {
        val adapterItem = adapterData.getOrNull(position)
        return (adapterItem as? MyPurchasesDetailsAdapterItem.HasItem)?.item
    }

    /**
     * Gives the 1-based rank of the row among item rows only. For example, if rows 0 and 1 are
     * non-item rows and rows 2 and 3 are items, position 3 yields 2. indexOf uses equality, so two
     * equal rows both report the first row's rank.
     */
    private fun getAnalyticPositionOfItem(adapterPosition: Int): Int? {
        val adapterItem = adapterData.getOrNull(adapterPosition)
        if (adapterItem !is MyPurchasesDetailsAdapterItem.HasItem) return null

        val position = adapterData
            .filterIsInstance<MyPurchasesDetailsAdapterItem.HasItem>()
            .indexOf(adapterItem)

        return if (position > -1) {
            position + 1
        } else {
            null
        }
    }

    /**
     * When a list must be created first, the quantity, position and action are posted so the
     * screen can finish the add later through handleAddItem. Otherwise the add happens at once.
     */
    override fun onItemAction(cartQty: Int, position: Int, itemAction: ItemAction) {
        viewModelScope.launch {
            if (shoppingListInteractor.shouldListBeCreated(itemAction)) {
                showCreateListEvent.postValue(ShoppingListInteractor.ItemActionData(cartQty, position, itemAction))
            } else {
                handleAddItem(cartQty, position, itemAction)
            }
        }
    }

    /**
     * The !! operators turn a missing order or a non-item position into an exception. That
     * exception, like any failure while adding, is logged and shown as ProductUnavailable.
     */
    fun handleAddItem(quantity: Int, position: Int, action: ItemAction) {
        try {
            val order = repo.currentOrder!!
            val item = getItem(position)!!
            addItem(quantity, action, position, item, order.status, order.orderNo)
        } catch (e: Exception) {
            telemeter.e(
                TAG,
                "Error during onItemAction: ${e.message}",
                e
            )
            showError(MyPurchasesErrorMessage.ProductUnavailable)
        }
    }

    private fun addItem(
        quantity: Int,
        action: ItemAction,
        cartPosition: Int,
        item: OrderItem,
        status: OrderStatus,
        orderID: String
    ) {
        // The quantity is adjusted synchronously before the add is launched.
        productManager.adjustQuantityOnAction(quantity, action, item)

        viewModelScope.launch {
            val itemReceipt =
                productManager.addProduct(item, action)
            analytics.addToCartOrList(
                itemReceipt.performedAction,
                status.getAnalyticsPageName(),
                item,
                itemReceipt.initialAdd,
                itemReceipt.modalityType,
                getAnalyticPositionOfItem(cartPosition) ?: -1,
                orderID,
                itemReceipt.quantityDelta
            )
        }
    }

    /**
     * The tap, options and cart-quantity callbacks all open the product page for the row.
     */
    override fun onItemPressed(position: Int) {
        navigateToPdp(position)
    }

    override fun onViewOptionsPressed(position: Int) {
        navigateToPdp(position)
    }

    override fun onTotalCartQuantityPressed(position: Int) {
        navigateToPdp(position)
    }

    /**
     * A missing order or non-item row is logged and shown as ProductUnavailable instead of
     * navigating.
     */
    private fun navigateToPdp(position: Int) {
        try {
            val order = repo.currentOrder!!
            val item = getItem(position)!!
            goToPdp(item, order.status, order.orderNo, position)
        } catch (e: Exception) {
            telemeter.e(
                TAG,
                "Error during handleItemClick: ${e.message}",
                e
            )
            showError(MyPurchasesErrorMessage.ProductUnavailable)
        }
    }

    private fun goToPdp(item: OrderItem, status: OrderStatus, orderID: String, position: Int) {
        // Rows that are not items get -1 as their recommendation position.
        val positionInBaseAdapter = getAnalyticPositionOfItem(position)
        val pdpRecommendationPosition = positionInBaseAdapter ?: -1

        analytics.navigateToPdp(
            status.getAnalyticsPageName(),
            item,
            pdpRecommendationPosition,
            orderID
        )

        goToPdpEvent.postValue(
            MyPurchasesPDPNavData(
                item.upc,
                pdpRecommendationPosition,
                analytics.getProductAnalytic(position, orderID),
                orderID
            )
        )
    }

    /**
     * Sent only while an order is loaded, tagged with the page name for its status.
     */
    override fun onMaxQuantityReached() {
        repo.currentOrder?.let { order ->
            analytics.sendMaxQuantityReachedAnalytics(
                order.status.getAnalyticsPageName()
            )
        }
    }

    /**
     * @param position represents the index of the selected item
     * @return The product view model of the selected item.
     */
    override fun updateListQuantity(position: Int): ProductViewModel? {
        // Null when the position is not an item row.
        return getItem(position)?.getProductViewModel(modalityType)
    }

    /**
     * Handle the shipment click.
     *
     * @param trackingUrl The url to the shipment.
     */
    fun handleShipmentClick(trackingUrl: String) {
        // Uses setValue, so it must be called on the main thread.
        goToShipmentEvent.value = trackingUrl
    }

    /**
     * Handle the subs info click.
     */
    fun handleSubsInfoClick() {
        showSubsInstructionsInfoEvent.value = true
    }

    /**
     * Handle the store address click.
     */
    fun handleAddressClick() {
        // The address-click analytic is sent even when the order has no address. Directions are
        // only requested when one exists.
        repo.currentOrder?.let { order ->
            analytics.storeAddressClick(order.status)
            order.orderSummary.address?.let {
                goToAddressDirectionsEvent.value = it
            }
        }
    }

    /**
     * Handle the calender click.
     */
    fun handleCalendarClick() {
        repo.currentOrder?.let { details ->
            val orderSummary = details.orderSummary ?: return
            analytics.calendarClick()

            // Delivery orders get the delivery title, and every other purchase type gets the
            // pickup title.
            val title = if (orderSummary.purchaseType.isDelivery) {
                R.string.checkout_deliveryCalendarTitle
            } else {
                R.string.checkout_pickupCalendarTitle
            }

            // Produces "street line2 city, state postal". When addressLine2 is null, the line2
            // part and its trailing space are left out. With no address, the location is empty.
            val location = orderSummary.address?.let { address ->
                val line2 = address.addressLine2?.let { "$it " } ?: ""
                "${address.streetAddress} $line2${address.city}, " +
                    "${address.state} ${address.postalCode}"
            } ?: ""

            // Date and time are joined with a dash to match the pattern. kk is the 1-24 hour
            // field, and parsing uses the device's default locale.
            val beginTime = SimpleDateFormat(
                "yyyy-MM-dd-kk:mm",
                Locale.getDefault()
            ).parse("${orderSummary.pickupDate}-${orderSummary.pickupBeginTime}")?.time ?: 0L

            val endTime = SimpleDateFormat(
                "yyyy-MM-dd-kk:mm",
                Locale.getDefault()
            ).parse("${orderSummary.pickupDate}-${orderSummary.pickupEndTime}")?.time ?: 0L

            // Carries the title resource id, not resolved text, with both times in epoch
            // milliseconds.
            addToCalendarEvent.value =
                MyPurchasesCalenderData(title, location, beginTime, endTime)
        }
    }

    /**
     * The analytic is sent even when no order is loaded. Navigation needs the current order
     * number.
     */
    fun handleVendorMessageClicked(conversation: Conversation) {
        analytics.navigateToVendorInbox()
        // Get the current order
        val currentOrder = repo.currentOrder
        currentOrder?.let {
            navToVendorInbox.value = Pair(conversation, it.orderNo)
        }
    }

    /**
     * Every user-facing error is also logged with its title and message.
     */
    private fun showError(error: MyPurchasesErrorMessage) {
        showErrorEvent.postValue(error)
        logUserFacingError(error)
    }

    private fun logUserFacingError(error: MyPurchasesErrorMessage) {
        telemeter.e(
            TAG,
            "User facing error: ${error.title} - ${error.message}"
        )
    }

    /**
     * Null when no store is selected. Otherwise it requests content for the selected division and
     * store.
     */
    fun eSpotRequest(): ESpotRequest? = lafSelectors.storeId()?.let {
        ESpotRequest(
            division = it.division,
            store = it.store,
            parameters = mutableListOf(""),
            eSpotSource = ESpotSource.StartMyCart,
            eSpotTarget = ESpotTarget.PurchaseDetails
        )
    }

    /**
     * Only completed and canceled orders have a scope. This matches createAdapterData, which adds
     * the Advertisement row only for those two statuses.
     */
    fun eSpotAnalyticsScope(): ESpotAnalyticsScope? = when (repo.currentOrder?.status) {
        OrderStatus.COMPLETE -> ESpotAnalyticsScope.MyPurchasesDetailsCompleted
        OrderStatus.CANCELED -> ESpotAnalyticsScope.MyPurchasesDetailsCancelled
        else -> null // in progress order has no eSPot
    }

    fun sendReceiptImageAnalytics() {
        analytics.navigateToReceiptImage()
    }

    /**
     * @param details the details in question
     * @return The adapter data.
     */
    fun createAdapterData(details: PurchaseDetails): List<MyPurchasesDetailsAdapterItem> {
        // Row order is: Advertisement for completed or canceled orders, Tracker for pending ones,
        // fulfillment summary, status-specific item rows, cost summary, then refund summary only
        // when the refund subtotal is above zero.
        return mutableListOf<MyPurchasesDetailsAdapterItem>().run {
            if (setOf(OrderStatus.CANCELED, OrderStatus.COMPLETE).contains(details.status)) {
                add(MyPurchasesDetailsAdapterItem.Advertisement)
            }
            if (details.status.isPending) {
                add(
                    MyPurchasesDetailsAdapterItem.Tracker(
                        details,
                        orderTrackerStepMapper.fromPurchaseDetails(details)
                    )
                )
            }
            add(MyPurchasesDetailsAdapterItem.FulfillmentSummaryItem(details))
            addAll(createAdapterDataForStatus(details))
            add(MyPurchasesDetailsAdapterItem.CostSummaryItem(details.getCostSummary()))
            if (details.refundSubtotalAmount > 0) {
                add(
                    MyPurchasesDetailsAdapterItem.RefundSummaryItem(details.getRefundSummary())
                )
            }
            this
        }.also {
            // Cached so later position-based callbacks resolve against the rows the screen
            // actually shows.
            adapterData = it
        }
    }

    private fun createAdapterDataForStatus(
        details: PurchaseDetails
    ): List<MyPurchasesDetailsAdapterItem> {
        // The item list is built differently depending on the order status
        return when (details.status) {
            OrderStatus.IN_PROGRESS -> {
                // Ship orders mix items with headers based on packages
                if (details.isShip) {
                    createPendingShipAdapterData(details)
                } else {
                    createPendingAdapterData(details)
                }
            }
            OrderStatus.COMPLETE -> {
                // Ship orders mix items with headers based on packages
                if (details.isShip) {
                    createCompletedShipAdapterData(details)
                } else {
                    createCompletedAdapterData(details)
                }
            }
            OrderStatus.CANCELED -> {
                createCanceledAdapterData(details)
            }
        }
    }

    /// Canceled Order Status
    private fun createCanceledAdapterData(
        details: PurchaseDetails
    ): List<MyPurchasesDetailsAdapterItem.CanceledItem> {
        // Keeps the order's item order. The hide flag is read again for each item.
        return details.items.map {
            MyPurchasesDetailsAdapterItem.CanceledItem(
                item = it,
                currentModalityType = modalityType,
                isShip = details.isShip,
                hideStoreBasedFeatures = lafSelectors.hideStoreBasedFeatures()
            )
        }
    }

    /// Completed Order Status
    private fun createCompletedAdapterData(
        details: PurchaseDetails
    ): List<MyPurchasesDetailsAdapterItem> {
        // Each item lands in exactly one bucket. Out of stock takes priority over substitutes,
        // which take priority over an ad position.
        val oosList = mutableListOf<OrderItem>()
        val subList = mutableListOf<OrderItem>()
        val advertisementList = mutableListOf<OrderItem>()
        val itemList = mutableListOf<OrderItem>()

        details.items.forEach {
            if (it.isOutOfStock) {
                oosList.add(it)
            } else if (it.quantitySubstitutes > 0) {
                subList.add(it)
            } else if (it.adPosition >= 0) {
                advertisementList.add(it)
            } else {
                itemList.add(it)
            }
        }

        // Advertised items go to their 1-based ad position, or to the end when it is out of range
        advertisementList.forEach {
            // An adPosition of 0 goes to the end like an out-of-range one. For example, with 3
            // plain items, adPosition 3 is inserted at index 2, but adPosition 0 is appended.
            // Positions are applied in the
            // order the advertised items arrived, so earlier insertions shift later ones.
            if (it.adPosition > itemList.size || it.adPosition < 1) {
                itemList.add(it)
            } else {
                itemList.add(it.adPosition - 1, it)
            }
        }

        // Out of stock items first, then substituted items, then the rest
        val adapterList: List<OrderItem> = oosList + subList + itemList
        return mutableListOf<MyPurchasesDetailsAdapterItem>().run {
            adapterList.forEach { item ->
                // Copy the fulfillment data of the matching product onto the item
                item.fulfillmentDetails = details.products[item.upc]
                    ?.fulfillmentDetails ?: emptyList()
                item.fulfillmentOptions = details.products[item.upc]
                    ?.fulfillmentOptions ?: emptyList()
                add(
                    if (item.isOutOfStock) {
                        // Only out-of-stock items, which lead the list, become SoldOutItem rows.
                        MyPurchasesDetailsAdapterItem.SoldOutItem(item, modalityType)
                    } else {
                        MyPurchasesDetailsAdapterItem.CompletedItem(
                        item,
                        modalityType
                        )
                    }
                )
            }
            this
        }
    }

    /// Completed Ship Order Status
    private fun createCompletedShipAdapterData(
        details: PurchaseDetails
    ): List<MyPurchasesDetailsAdapterItem> {
        return mutableListOf<MyPurchasesDetailsAdapterItem>().run {
            // itemsByPackage mixes package headers with items. Any other element type becomes an
            // InvalidItem row.
            details.itemsByPackage.forEach {
                add(
                    when (it) {
                        is OrderItem -> {
                            // Copy the fulfillment data of the matching product onto the item
                            it.fulfillmentDetails =
                                details.products[it.upc]
                                    ?.fulfillmentDetails ?: emptyList()
                            it.fulfillmentOptions =
                                details.products[it.upc]
                                    ?.fulfillmentOptions ?: emptyList()
                            MyPurchasesDetailsAdapterItem.CompletedItem(it, modalityType)
                        }
                        is ShipmentPackage -> {
                            MyPurchasesDetailsAdapterItem.ShipmentHeader(
                                shipmentPackage = it,
                                viewModel = this@MyPurchasesDetailsViewModel
                            )
                        }
                        else -> {
                            MyPurchasesDetailsAdapterItem.InvalidItem
                        }
                    }
                )
            }
            this
        }
    }

    /// Pending Order Status
    private fun createPendingAdapterData(
        details: PurchaseDetails
    ): List<MyPurchasesDetailsAdapterItem.PendingItem> {
        // Items keep their original order, with no stock or substitute grouping as in the
        // completed case.
        return details.items.map {
            MyPurchasesDetailsAdapterItem.PendingItem(
                item = it,
                currentModalityType = modalityType,
                isShip = details.isShip,
                isOcadoMarketOnly = lafSelectors.hideStoreBasedFeatures()
            )
        }
    }

    /// Pending Ship Order Status
    private fun createPendingShipAdapterData(
        details: PurchaseDetails
    ): List<MyPurchasesDetailsAdapterItem> {
        // Unlike the completed ship path, this path copies no fulfillment data onto the items.
        return details.itemsByPackage.map {
            when (it) {
                is OrderItem -> {
                    MyPurchasesDetailsAdapterItem.PendingItem(
                        it,
                        modalityType,
                        isShip = details.isShip,
                        isOcadoMarketOnly = lafSelectors.hideStoreBasedFeatures()
                    )
                }
                is ShipmentPackage -> {
                    MyPurchasesDetailsAdapterItem.ShipmentHeader(
                        shipmentPackage = it,
                        viewModel = this
                    )
                }
                else -> {
                    MyPurchasesDetailsAdapterItem.InvalidItem
                }
            }
        }
    }

    /**
     * Builds the invoice URL from the site base URL, sends the web-receipt analytic, and returns
     * the URL for the caller to open.
     */
    fun launchInvoiceLink(receiptImageID: ReceiptImageID): String {
        val url = receiptImageID.buildUrl(bannerSiteUrl.baseUrl)
        analytics.navigateToWebReceipt(url)
        return url
    }

    /**
     * The liveData block runs once the result is observed. With no current order it emits nothing.
     */
    fun cancelOrder(): LiveData<CancelOrderState> = liveData {
        val details = repo.currentOrder ?: return@liveData

        emit(CancelOrderState.Start)

        when (cancelOrderInteractor.cancelOrder(details.orderNo)) {
            CancelOrderInteractor.Result.Success -> {
                analytics.cancelOrder(details)

                // Relaunches the detail load, so the main state goes through Loading and reloads
                // the canceled order while Success is emitted here.
                refreshDetails()
                emit(CancelOrderState.Success)
            }
            // Unavailable carries the support phone number for the current banner. Any other
            // result emits Error.
            CancelOrderInteractor.Result.Unavailable -> emit(CancelOrderState.Unavailable(banner.getSupportPhone()))
            else -> emit(CancelOrderState.Error)
        }
    }

    fun logReturnFromRefundAnalytic() {
        // Counts shipments, and falls back to zero when there is no order or no shipment list.
        val refundCount = repo.currentOrder?.shipmentsList?.size ?: 0
        analytics.returnFromRefund(refundCount)
    }

    companion object {
        /**
         * Log tag used for every telemeter error from this class.
         */
        private val TAG = MyPurchasesDetailsViewModel::class.java.simpleName
    }
}
