package com.taltelin.mobile.mypurchases.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.bedrock.telemetry.e
import com.taltelin.mobile.espot.model.ESpotRequest
import com.taltelin.mobile.espot.model.ESpotSource
import com.taltelin.mobile.espot.model.ESpotTarget
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.mypurchases.R
import com.taltelin.mobile.mypurchases.activeorders.model.WidgetDataMapper
import com.taltelin.mobile.mypurchases.activeorders.network.ActiveOrdersProvider
import com.taltelin.mobile.mypurchases.common.MyPurchasesState
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesInteractor
import com.taltelin.mobile.mypurchases.common.network.MyPurchasesRepository
import com.taltelin.mobile.mypurchases.common.utility.MyPurchasesProductUpdater
import com.taltelin.mobile.mypurchases.list.model.MyPurchasesListAdapterItem
import com.taltelin.mobile.mypurchases.list.model.MyPurchasesListState
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * ViewModel for My Purchases list.
 */
class MyPurchasesListViewModel @Inject constructor(
    private val interactor: MyPurchasesInteractor,
    private val activeOrdersProvider: ActiveOrdersProvider,
    repo: MyPurchasesRepository,
    private val lafSelectors: LAFSelectors,
    private val widgetDataMapper: WidgetDataMapper,
    private val productUpdater: MyPurchasesProductUpdater
) : ViewModel() {

    companion object {
        private val TAG = MyPurchasesListViewModel::class.java.name
    }

    val state: MutableLiveData<MyPurchasesListState> = MutableLiveData()

    val goToOrderDetailsEvent: SingleLiveEvent<OrderSummary> = SingleLiveEvent()

    internal var currentPage: Int = 1

    private var shouldFetchMoreReceipts: Boolean = true

    /**
     * Any currently active orders.
     */
    internal var pendingPurchases: MutableList<PurchaseDetails> = mutableListOf()

    /**
     * Any past completed orders.
     */
    internal var pastPurchases: MutableList<OrderSummary> = mutableListOf()

    init {
        // This observer is never removed, so a List state with shouldRefresh set triggers
        // refreshList() for as long as the repository's LiveData exists.
        repo.currentState.observeForever { context ->
            if (context is MyPurchasesState.List && context.shouldRefresh) {
                refreshList()
            }
        }
    }

    /**
     * Provides adapter items based on pending purchases and past purchases.
     */
    internal fun getAdapterItems(): List<MyPurchasesListAdapterItem> {
        // The advertisement is always the first item, even when both lists are empty.
        val items = mutableListOf<MyPurchasesListAdapterItem>(MyPurchasesListAdapterItem.Advertisement)

        if (pendingPurchases.isNotEmpty()) {
            items.add(MyPurchasesListAdapterItem.Header(R.string.my_purchases_list_header_current_orders))
        }

        // Any pending order that widgetDataMapper cannot map is dropped. A header can still appear
        // if every pending order is dropped.
        items.addAll(pendingPurchases.mapNotNull { details ->
            widgetDataMapper.fromPurchaseDetails(details)?.let {
                MyPurchasesListAdapterItem.PendingOrder(it)
            }
        })

        if (pastPurchases.isNotEmpty()) {
            items.add(MyPurchasesListAdapterItem.Header(R.string.my_purchases_list_header_past_purchases))
        }

        items.addAll(pastPurchases.map { MyPurchasesListAdapterItem.PastOrder(it) })

        return items
    }

    /**
     * Triggers a refreshing for the orders list.
     */
    fun refreshList() {
        currentPage = 1
        shouldFetchMoreReceipts = true
        loadPurchases()
    }

    /**
     * Loads the most recent pending and/or past orders for the user and refreshes the MyPurchases
     * state accordingly.
     */
    fun loadPurchases() {
        if (shouldFetchMoreReceipts) {
            // This stops a second load from starting while a later page is still loading. It only
            // checks isRefreshing, so it does not block during the first-page Loading state.
            if (state.value?.isRefreshing != true) {
                // The page is captured before the launch, so a refreshList() that resets
                // currentPage meanwhile does not change which page this load reports or advances
                // from.
                val pageToLoad = currentPage
                state.postValue(
                    if (pageToLoad.isFirstPage) MyPurchasesListState.Loading else MyPurchasesListState.Refreshing
                )

                viewModelScope.launch {
                    var pendingOrdersSuccess = false
                    var pastOrdersSuccess = false
                    // Both loads run in parallel inside this scope, so the code below runs only
                    // after both have finished. A failure in one does not cancel the other,
                    // because each catches its own errors and returns false.
                    coroutineScope {
                        launch {
                            // Pending orders are not paged. They load only with the first page,
                            // and later pages count them as successful so they cannot cause a
                            // failure.
                            pendingOrdersSuccess = if (pageToLoad.isFirstPage) {
                                loadPendingOrders()
                            } else {
                                true
                            }
                        }

                        launch {
                            pastOrdersSuccess = loadPastOrders(pageToLoad)
                        }
                    }

                    // The list fails only when both loads fail. If one load succeeds, the other's
                    // list keeps its old contents, and the result is shown as success or empty.
                    if (!(pastOrdersSuccess || pendingOrdersSuccess)) {
                        state.postValue(MyPurchasesListState.Failed())
                    } else {
                        if (pendingPurchases.isEmpty() && pastPurchases.isEmpty()) {
                            state.postValue(MyPurchasesListState.Empty)
                        } else {
                            // Successfully loaded at least one type of order AND at least one type contains data.
                            currentPage = pageToLoad + 1
                            state.postValue(MyPurchasesListState.Success(getAdapterItems()))
                        }
                    }
                }
            }
        }
    }

    /**
     * Attempts to load any currently active orders for the user.
     */
    internal suspend fun loadPendingOrders(): Boolean {
        val pendingOrders = try {
            activeOrdersProvider.getPendingOrders()
        } catch (throwable: Throwable) {
            Telemetry.e(TAG, "Error getting pending orders", throwable)
            return false
        }

        // Product quantities are updated before the orders are stored, so the list always holds
        // updated details.
        pendingOrders.forEach { productUpdater.updateProductQuantities(it) }
        pendingPurchases = pendingOrders.toMutableList()

        return true
    }

    /**
     * Attempts to load any past completed orders for the user for the provided page.
     */
    internal suspend fun loadPastOrders(pageToLoad: Int): Boolean {
        val (orders, hasAllOrders) = try {
            interactor.getPastOrders(pageToLoad)
        } catch (throwable: Throwable) {
            Telemetry.e(TAG, "Error getting pending orders", throwable)
            return false
        }

        // This is set even when the past orders came from a later page. Once the backend reports
        // all orders, further loadPurchases calls do nothing until refreshList() resets the flag.
        shouldFetchMoreReceipts = !hasAllOrders

        // The first page replaces the stored list, so a refresh drops older pages. Later pages are
        // appended in the order they were requested.
        if (pageToLoad.isFirstPage) {
            pastPurchases = orders.toMutableList()
        } else {
            pastPurchases.addAll(orders)
        }

        return true
    }

    /**
     * Attempts to load the updated details for the given [orderID].
     *
     * Returns details with updated product quantities or null if there was any error loading the [PurchaseDetails].
     */
    internal suspend fun loadDetailsForOrder(orderID: String): PurchaseDetails? {
        val order = try {
            interactor.getKCPDetails(orderID)
        } catch (throwable: Throwable) {
            // Errors here are not logged to telemetry. The caller only sees a null result.
            return null
        }

        productUpdater.updateProductQuantities(order)

        return order
    }

    /**
     * Reloads the details for the specific order and updates the in memory representation of said order.
     *
     * Will trigger the success state of the MyPurchases list state on update so that the UI can show the update.
     */
    fun reloadDetailsForOrder(subOrderId: String) {
        // The index is found before the launch and used after the suspend call. If
        // pendingPurchases is replaced in the meantime, the index may point to a different order
        // or fall out of range.
        pendingPurchases.indexOfFirst { it.orderNo == subOrderId }
            .takeIf { it >= 0 }
            ?.let { index ->
                viewModelScope.launch {
                    val orderNo = pendingPurchases[index].orderNo
                    loadDetailsForOrder(orderNo)?.let {
                        // The order is replaced at the same position so the list keeps its order.
                        // If the details fail to load, nothing changes and no new state is posted.
                        pendingPurchases.removeAt(index)
                        pendingPurchases.add(index, it)
                        state.postValue(MyPurchasesListState.Success(getAdapterItems()))
                    }
                }
            }
    }

    /**
     * @return The [ESpotRequest] to be used for fetching the advertisement to display at the top of the list
     * or null if one could not be formed
     */
    fun getESpotRequest(): ESpotRequest? {
        // No request is built when there is no current store ID.
        return lafSelectors.storeId()?.let {
            ESpotRequest(
                division = it.division,
                store = it.store,
                parameters = mutableListOf(""),
                eSpotSource = ESpotSource.StartMyCart,
                eSpotTarget = ESpotTarget.PurchaseHistory
            )
        }
    }

    /**
     * @return True if we're loading the first page of orders or false for any other page.
     */
    internal val Int.isFirstPage
        get() = this == 1
}
