/*
 * Drives a recent-orders screen that pages through past orders, groups them under pickup-date
 * headers, and supports editing or adding a product, re-ordering with a fetched time slot, placing
 * that re-order and refreshing after sign-in. The public methods post to private trigger events.
 * Each trigger feeds a Transformations.switchMap chain that runs a use case and maps its LOADING,
 * SUCCESS and ERROR status into view data. Every chain reports progress through the shared _loader
 * and failures through _errorMessage. Paging state (page, isLoading, hasMoreOrders) and the
 * accumulated recentOrderList are shared across page loads, and getRecentOrders resets them.
 */
package com.taltelin.mobile.orderAhead.recentOrders

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.model.Customer
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.RecentOrder
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseAddCartProduct
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseCreateOrder
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchAdvanceOrderTimeSlot
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchCustomer
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchProductDetails
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchRecentOrders
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchSameDayTimeSlot
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CustomerModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

class RecentOrdersViewModel @Inject internal constructor(
    private val context: Context,
    private val component: OrderAheadComponent,
    private val viewMapper: OrderAheadViewMapper,
    private var userManagerComponent: TaltelinUserManagerComponent,
    private val useCaseFetchRecentOrders: UseCaseFetchRecentOrders,
    private val useCaseFetchProductDetails: UseCaseFetchProductDetails,
    private val useCaseFetchAdvanceOrderTimeSlot: UseCaseFetchAdvanceOrderTimeSlot,
    private val useCaseFetchSameDayTimeSlot: UseCaseFetchSameDayTimeSlot,
    private var useCaseCreateOrder: UseCaseCreateOrder,
    private var useCaseAddCartProduct: UseCaseAddCartProduct,
    private var useCaseFetchCustomer: UseCaseFetchCustomer,
    private var analytics: OrderAheadAnalytics
) : ViewModel() {

    companion object {
        /**
         * Page number of the first request; comparisons against it decide between the full-screen
         * loader and an in-list load-more row.
         */
        const val RECENT_ORDER_START_PAGE = 1
        /**
         * API code which, on the first page only, is treated as "no orders yet" and yields an
         * empty list instead of an error message.
         */
        const val NO_RECENT_ORDERS_ERROR_CODE = "1014"
    }

    /**
     * Set before each page fetch and cleared on SUCCESS or ERROR, so getMoreRecentOrders ignores
     * calls while a page is in flight.
     */
    private var isLoading = false
    private var page = RECENT_ORDER_START_PAGE
    /**
     * Taken from each successful response's hasMore and forced to false after any error, which
     * stops further paging until getRecentOrders resets page.
     */
    private var hasMoreOrders = true
    /**
     * Holds date headers, orders and at most a trailing progress row across all loaded pages; the
     * same mutable instance is re-emitted to observers on each update.
     */
    private val recentOrderList = ArrayList<RecentOrder>()

    /**
     * Shared by every flow in this class, so overlapping requests can switch each other's loader
     * off.
     */
    private val _loader = SingleLiveEvent<Boolean>()
    val loader: LiveData<Boolean>
        get() = _loader

    private val _maxQuantityAlert = SingleLiveEvent<CartProduct>()
    val maxQuantityAlert: LiveData<CartProduct>
        get() = _maxQuantityAlert

    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    private val _title = SingleLiveEvent<String>()
    val title: LiveData<String>
        get() = _title

    private val _isAuthenticated = SingleLiveEvent<Boolean>()
    val isAuthenticated: LiveData<Boolean>
        get() = _isAuthenticated

    /**
     * Private triggers; only the public methods below post to them, and each one re-runs its
     * switchMap chain.
     */
    private val reorder = SingleLiveEvent<Order>()
    private val placeReorder = SingleLiveEvent<UseCaseCreateOrder.Params>()
    private val signSuccess = SingleLiveEvent<Unit>()
    private val recentOrders = SingleLiveEvent<Unit>()

    /**
     * Each post to recentOrders fetches the current page. Trace for page 2: LOADING appends a
     * LoadMoreProgress row and emits the list; SUCCESS removes that row, appends the new orders
     * under their date headers and emits the list again. On page 1, LOADING shows the loader and
     * emits null instead.
     */
    val orders: LiveData<List<RecentOrder>?> =
        Transformations.switchMap(recentOrders) {
            isLoading = true
            Transformations.map(
                useCaseFetchRecentOrders.execute(
                    UseCaseFetchRecentOrders.Params(page)
                )
            ) {
                when (it.status) {
                    BaseModel.Status.LOADING -> {
                        if (page == RECENT_ORDER_START_PAGE) {
                            _loader.postValue(true)
                            null
                        } else {
                            recentOrderList.add(RecentOrder.LoadMoreProgress())
                            recentOrderList
                        }
                    }

                    BaseModel.Status.SUCCESS -> {
                        isLoading = false
                        hideOrdersProgress()
                        hasMoreOrders = it.hasMore
                        groupOrdersByPickupDate(viewMapper.convert(it))
                        recentOrderList
                    }

                    BaseModel.Status.ERROR -> {
                        isLoading = false
                        hideOrdersProgress()
                        hasMoreOrders = false
                        analytics.sendCustomerFacingServiceErrorInRecentOrderAnalytics(it)
                        // Only this case emits an empty list, so observers can tell "no orders"
                        // (empty) apart from a failure (null plus an error message).
                        if (page == RECENT_ORDER_START_PAGE && it.apiCode == NO_RECENT_ORDERS_ERROR_CODE) {
                            emptyList()
                        } else {
                            _errorMessage.postValue(Utils.getErrorMessage(context, it))
                            null
                        }
                    }
                }
            }
        }

    private val _editOrderCartProduct = MutableLiveData<CartProduct>()
    /**
     * Fetches full product details for a cart product being edited; emits the converted
     * CartProduct on success, and null while loading or after an error.
     */
    val editOrderCartProduct: LiveData<CartProduct?> =
        Transformations.switchMap(
            _editOrderCartProduct
        ) {
            Transformations.map(
                useCaseFetchProductDetails.execute(
                    UseCaseFetchProductDetails.Params(
                        viewMapper.convert(it)
                    )
                )
            ) {
                when (it.status) {
                    BaseModel.Status.LOADING -> {
                        _loader.postValue(true)
                        null
                    }

                    BaseModel.Status.SUCCESS -> {
                        _loader.postValue(false)
                        viewMapper.convert(it)
                    }

                    BaseModel.Status.ERROR -> {
                        _loader.postValue(false)
                        _errorMessage.postValue(Utils.getErrorMessage(context, it))
                        null
                    }
                }
            }
        }

    private val _addOrderCartProduct = MutableLiveData<CartProduct>()
    /**
     * Same product-details lookup as editOrderCartProduct, but kept private because its only
     * consumer is addToOrderAlert.
     */
    private val addOrderCartProduct: LiveData<CartProduct?> =
        Transformations.switchMap(
            _addOrderCartProduct
        ) {
            Transformations.map(
                useCaseFetchProductDetails.execute(
                    UseCaseFetchProductDetails.Params(
                        viewMapper.convert(it)
                    )
                )
            ) {
                when (it.status) {
                    BaseModel.Status.LOADING -> {
                        _loader.postValue(true)
                        null
                    }

                    BaseModel.Status.SUCCESS -> {
                        _loader.postValue(false)
                        viewMapper.convert(it)
                    }

                    BaseModel.Status.ERROR -> {
                        _loader.postValue(false)
                        _errorMessage.postValue(Utils.getErrorMessage(context, it))
                        null
                    }
                }
            }
        }

    /**
     * Runs only when details were fetched (non-null); a null result maps to an empty
     * MutableLiveData that never emits. On success the product is added to the cart and the Unit
     * returned by sendAddToCartEvent is emitted.
     */
    val addToOrderAlert: LiveData<Unit?> = Transformations.switchMap(addOrderCartProduct) {
        if (it != null) Transformations.map(
            useCaseAddCartProduct.execute(
                UseCaseAddCartProduct.Params(viewMapper.convert(it))
            )
        ) { model ->
            when (model.status) {
                BaseModel.Status.SUCCESS -> sendAddToCartEvent(mutableListOf(it))
                else -> {
                    // Any non-success result is reported as the max quantity being reached
                    _maxQuantityAlert.postValue(it)
                    null
                }
            }
        } else MutableLiveData()
    }

    /**
     * Builds a CartDepartmentGroup from the selected order, fetches a same-day or advance time
     * slot depending on the department group, and on success emits (current store, order customer,
     * group) for confirmation before placeOrder is called. If no department group is found, it
     * returns LiveData that never emits.
     */
    val confirmReOrder: LiveData<Triple<OrderAheadStore, Customer, CartDepartmentGroup>?> =
        Transformations.switchMap(reorder) { order ->
            createCartDepartmentFromOrder(order)?.let {
                val dateSlotData = if (it.departmentGroup.isSameDayPickup()) {
                    fetchSameDayTimeSlot(it.cartProducts)
                } else {
                    fetchAdvanceTimeSlot(it.cartProducts)
                }
                Transformations.map(dateSlotData) { model ->
                    when (model.status) {
                        BaseModel.Status.LOADING -> {
                            _loader.postValue(true)
                            null
                        }

                        BaseModel.Status.SUCCESS -> {
                            _loader.postValue(false)
                            // Stores the fetched slot on the group itself, so the group later
                            // passed to placeOrder carries the chosen time slot.
                            it.dateTimeSlot = viewMapper.convert(model)
                            analytics.sendStartCheckoutFromRecentOrderAnalytics(it)
                            Triple(viewMapper.convert(component.currentStore), order.customer, it)
                        }

                        BaseModel.Status.ERROR -> {
                            _loader.postValue(false)
                            _errorMessage.postValue(Utils.getErrorMessage(context, model))
                            analytics.sendCustomerFacingServiceErrorInRecentOrderAnalytics(model)
                            null
                        }
                    }
                }
            } ?: run {
                MutableLiveData()
            }
        }

    /**
     * Looks up the department from the first cart product only and returns null when the component
     * has no matching group; first() throws if the order has no cart products.
     */
    private fun createCartDepartmentFromOrder(order: Order): CartDepartmentGroup? {
        val departmentGroup =
            component.getDepartmentGroupByDepartmentId(order.cartProducts.first().product.getDepartmentId())
        return departmentGroup?.let {
            CartDepartmentGroup(
                viewMapper.convert(it),
                order.cartProducts
            )
        }
    }

    /**
     * Converts each cart product to its domain model for the advance-order slot request.
     */
    private fun fetchAdvanceTimeSlot(cartProducts: List<CartProduct>): LiveData<DateTimeSlotModel> =
        useCaseFetchAdvanceOrderTimeSlot.execute(
            UseCaseFetchAdvanceOrderTimeSlot.Params(
                cartProducts.map(viewMapper::convert)
            )
        )

    /**
     * Same conversion as fetchAdvanceTimeSlot, but for the same-day slot request.
     */
    private fun fetchSameDayTimeSlot(cartProducts: List<CartProduct>): LiveData<DateTimeSlotModel> =
        useCaseFetchSameDayTimeSlot.execute(
            UseCaseFetchSameDayTimeSlot.Params(
                cartProducts = cartProducts.map(viewMapper::convert)
            )
        )

    /**
     * Creates the re-order from the params built by placeOrder; on success emits the converted
     * order list and sends place-order analytics.
     */
    val newOrder: LiveData<List<Order>?> =
        Transformations.switchMap(placeReorder) {
            Transformations.map<OrderWrapperModel, List<Order>?>(useCaseCreateOrder.execute(it)) {
                when (it.status) {
                    BaseModel.Status.LOADING -> {
                        _loader.postValue(true)
                        null
                    }

                    BaseModel.Status.SUCCESS -> {
                        _loader.postValue(false)
                        viewMapper.convert(it).also {
                            analytics.sendPlaceOrderFromRecentOrderAnalytics(it)
                        }
                    }

                    BaseModel.Status.ERROR -> {
                        _loader.postValue(false)
                        _errorMessage.postValue(Utils.getErrorMessage(context, it))
                        analytics.sendCustomerFacingServiceErrorInRecentOrderAnalytics(it)
                        null
                    }
                }
            }
        }

    /**
     * Fetches the customer after each successful sign-in; customerObserver reacts to its
     * emissions.
     */
    val customer: LiveData<CustomerModel> =
        Transformations.switchMap(signSuccess) {
            useCaseFetchCustomer.execute(UseCaseFetchCustomer.Params())
        }

    /**
     * Reacts to every emission whatever its status: reloads the current recent-orders page and
     * marks the user as authenticated.
     */
    private val customerObserver = Observer<CustomerModel> {
        this.recentOrders.postValue(Unit)
        this._isAuthenticated.postValue(true)
    }

    /**
     * On later pages, removes the last element of the list, which relies on the LoadMoreProgress
     * row appended during LOADING still being at the end.
     */
    private fun hideOrdersProgress() {
        if (page == RECENT_ORDER_START_PAGE) _loader.postValue(false) else recentOrderList.removeLast()
    }

    // Adds a pickup date header before the first order of each pickup date
    private fun groupOrdersByPickupDate(newOrders: List<Order>) {
        // Headers match by exact pickUpDateTimeMills, and the list persists across pages, so a
        // date already headed on an earlier page gets no new header. Example: times 1000, 1000,
        // 2000 give header 1000, order, order, header 2000, order.
        newOrders.forEach { order ->
            if (!recentOrderList.any { it is RecentOrder.PickupDate && it.pickupDate == order.pickUpDateTimeMills }) {
                recentOrderList.add(RecentOrder.PickupDate(order.pickUpDateTimeMills))
            }
            recentOrderList.add(RecentOrder.ListOrder(order))
        }
    }

    /**
     * Returns the id of the first listed order containing a product with the same product id, or
     * null if none matches.
     */
    private fun getOrderIdByCartProduct(cartProduct: CartProduct): String? {
        return recentOrderList.filterIsInstance<RecentOrder.ListOrder>()
            .find { order -> order.order.cartProducts.any { it.product.id == cartProduct.product.id } }?.order?.id
    }

    /**
     * Index counts only ListOrder entries (headers are skipped), matches with CartProduct
     * equality, and is -1 when no order contains the product.
     */
    private fun getOrderIndexByCartProduct(cartProduct: CartProduct): Int {
        return recentOrderList.filterIsInstance<RecentOrder.ListOrder>()
            .indexOfFirst { order -> order.order.cartProducts.contains(cartProduct) }
    }

    /**
     * Resets paging and the list before any fetch. When the user is not authenticated, it only
     * posts false and loads nothing.
     */
    fun getRecentOrders() {
        page = RECENT_ORDER_START_PAGE
        recentOrderList.clear()
        _title.postValue(component.currentStore.name)
        if (userManagerComponent.isAuthenticated()) {
            this.recentOrders.postValue(Unit)
            this._isAuthenticated.postValue(true)
        } else this._isAuthenticated.postValue(false)
    }

    /**
     * Advances the page only when the last response reported more orders and no fetch is running,
     * so repeated scroll callbacks request each page once.
     */
    fun getMoreRecentOrders() {
        if (hasMoreOrders && !isLoading) {
            page++
            this.recentOrders.postValue(Unit)
        }
    }

    fun editOrderCartProduct(cartProduct: CartProduct) {
        _editOrderCartProduct.postValue(cartProduct)
    }

    fun addToOrder(cartProduct: CartProduct) {
        _addOrderCartProduct.postValue(cartProduct)
    }

    fun reOrder(order: Order) {
        reorder.postValue(order)
    }

    /**
     * Does nothing when either argument is null; otherwise wraps the single group in a list and
     * flags the request as a re-order.
     */
    fun placeOrder(customer: Customer?, cartDepartmentGroup: CartDepartmentGroup?, deviceId: String) {
        if (customer != null && cartDepartmentGroup != null)
            placeReorder.postValue(
                UseCaseCreateOrder.Params(
                    deviceId = deviceId,
                    customerModel = viewMapper.convert(customer),
                    cartDepartmentGroupModels = arrayListOf(viewMapper.convert(cartDepartmentGroup)),
                    isReorder = true
                )
            )
    }

    /**
     * Observes customer forever because no lifecycle owner is available here; LiveData ignores a
     * repeated observeForever with the same observer, so repeated sign-ins do not stack observers.
     */
    fun successfulSignIn() {
        if (userManagerComponent.isAuthenticated()) {
            this.signSuccess.postValue(Unit)
            customer.observeForever(customerObserver)
        }
    }

    /**
     * Removes the forever observer; without this it would stay attached after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        customer.removeObserver(customerObserver)
    }

    /**
     * Finds the order from the first product only. An empty list reports a null order id and index
     * 0, while an unmatched product reports index -1.
     */
    fun sendAddToCartEvent(cartProducts: List<CartProduct>) {
        cartProducts.firstOrNull()
            .also { cartProduct ->
                analytics.sendAddToCartPostOrderAnalytics(
                    cartProduct?.let { getOrderIdByCartProduct(it) },
                    cartProducts,
                    cartProduct?.let { getOrderIndexByCartProduct(it) } ?: 0
                )
            }
    }

    /**
     * Reports -1 as the index when no loaded order contains the product.
     */
    fun sendEditCartProductAnalytics(cartProduct: CartProduct, usageText: String) {
        analytics.sendNavigateFromRecentOrderAnalytics(getOrderIndexByCartProduct(cartProduct), usageText)
    }

    /**
     * Uses the group's first product to find the order index; first() throws if the group has no
     * products.
     */
    fun sendChangePickupTimeAnalytics(cartDepartmentGroup: CartDepartmentGroup, usageText: String) {
        analytics.sendNavigateFromRecentOrderAnalytics(getOrderIndexByCartProduct(cartDepartmentGroup.cartProducts.first()), usageText)
    }
}
