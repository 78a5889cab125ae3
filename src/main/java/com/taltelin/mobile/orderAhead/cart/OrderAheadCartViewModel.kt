/*
 * Backs the order-ahead cart screen. It loads the cart, splits out inactive products, groups the
 * active ones by department group, then fetches pickup time slots one group at a time.
 * getCartProduct observes the synced cart. Its observer fills cartDepartmentGroupList and starts a
 * chain: fetchTimeSlot posts one group, timeSlot fetches same-day or advance slots for it, and
 * timeSlotObserver stores the result and asks for the next group. cartDepartmentGroupList and
 * timeSlotPosition are the state every path edits, and each edit is followed by posting the list
 * and an updateTotal tick that recomputes cartTotal. onCleared saves each group's selected date
 * and slot into the component, where applySavedTimeSlot reads them back on a later load.
 */
package com.taltelin.mobile.orderAhead.cart

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.CartProduct
import com.taltelin.mobile.orderAhead.productDetail.OrderAheadProductDetailActivity
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseAddCartProduct
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseDeleteCartProduct
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchAdvanceOrderTimeSlot
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchCartProducts
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchSameDayTimeSlot
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseSyncCartProduct
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DateTimeSlotModel
import com.taltelin.mobile.orderAhead.provider.domain.model.DepartmentGroupTimeSlot
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * useCaseFetchCartProducts and useCaseSyncCartProduct are only used while the properties below are
 * initialized, so they are not kept as fields.
 */
class OrderAheadCartViewModel @Inject constructor(
    private val context: Context,
    private val component: OrderAheadComponent,
    private val viewMapper: OrderAheadViewMapper,
    private val useCaseFetchAdvanceOrderTimeSlot: UseCaseFetchAdvanceOrderTimeSlot,
    private val useCaseFetchSameDayTimeSlot: UseCaseFetchSameDayTimeSlot,
    private val useCaseDeleteCartProduct: UseCaseDeleteCartProduct,
    private val useCaseAddCartProduct: UseCaseAddCartProduct,
    private val analytics: OrderAheadAnalytics,
    useCaseFetchCartProducts: UseCaseFetchCartProducts,
    useCaseSyncCartProduct: UseCaseSyncCartProduct
) : ViewModel() {

    /**
     * The single mutable list behind every screen update; the list itself is what gets posted, so
     * cartDepartmentGroups observers see later in-place edits as well.
     */
    @VisibleForTesting
    val cartDepartmentGroupList = ArrayList<CartDepartmentGroup>()
    /**
     * Index of the group whose time slots were last requested; -1 means none yet, and because
     * fetchTimeSlot pre-increments, its first call requests index 0.
     */
    private var timeSlotPosition = -1
    /**
     * Trigger for timeSlot: each posted group starts one time slot fetch.
     */
    private val departmentGroupTimeSlot = MutableLiveData<CartDepartmentGroup>()
    /**
     * Pair of an index into cartDepartmentGroupList and a chosen date; it drives updateTimeSlot.
     */
    private val dateChange = MutableLiveData<Pair<Int, Long>>()

    private val _loader = MutableLiveData<Boolean>()
    private val _errorMessage = SingleLiveEvent<String>()
    private val _cartDepartmentGroups = MutableLiveData<List<CartDepartmentGroup>>()
    private val _unavailableCartProducts = SingleLiveEvent<Pair<List<CartProduct>, String>>()
    private val _priceChange = SingleLiveEvent<Boolean>()
    private val _checkout = SingleLiveEvent<List<CartDepartmentGroup>>()
    private val _maxQuantityAlert = MediatorLiveData<CartProduct>()
    private val _pickDateTimeAlert = SingleLiveEvent<String>()
    private val _refreshCartProduct = MutableLiveData<Unit>()

    /**
     * Each sync status also drives the loader and error events. Only SUCCESS yields a list,
     * holding the active products; LOADING and ERROR yield null, which cartProductsObserver skips.
     */
    private val cartProducts: LiveData<List<CartProduct>?> = useCaseSyncCartProduct
        .execute(UseCaseSyncCartProduct.Params()).map { model ->
            var error: String?
            when (model.status) {
                BaseModel.Status.LOADING -> _loader.postValue(true)
                BaseModel.Status.SUCCESS -> {
                    _loader.postValue(false)
                    return@map splitUnavailable(viewMapper.convert(model))
                }
                BaseModel.Status.ERROR -> {
                    _loader.postValue(false)
                    error = Utils.getErrorMessage(context, model)
                    _errorMessage.postValue(error)
                }
            }
            null
        }

    private val cartProductsObserver = Observer<List<CartProduct>?> { cartProducts ->
        if (cartProducts != null) {
            analytics.sendViewCartAnalytics(cartProducts)
            if (cartProducts.isNotEmpty()) {
                // Groups are ordered by their sortOrder ascending, so sortOrder values 3 and 1 end
                // up as [1, 3], and the result is appended to cartDepartmentGroupList. Each
                // product's department group id must be non-null and known to the component, or
                // the !! operators throw.
                cartProducts.groupBy { it.product.departmentGroupId }.mapTo(ArrayList()) {
                    CartDepartmentGroup(
                        viewMapper.convert(component.getDepartmentGroupById(it.key!!)!!),
                        it.value
                    )
                }.sortedBy { it.departmentGroup.sortOrder }
                    .let { cartDepartmentGroupList.addAll(it) }
            }

            // updateTotal is declared further down; the lambda reads it only when invoked, after
            // getCartProduct has registered this observer. An empty cart still posts an empty list
            // and a zero total.
            updateTotal.postValue(Unit)
            _cartDepartmentGroups.postValue(cartDepartmentGroupList)
            // Starts the time slot chain at index 0 while timeSlotPosition is still -1.
            fetchTimeSlot()
        }
    }

    /**
     * Switches to a new fetch for each posted group. Same-day pickup groups use the same-day use
     * case with no date; other groups use the advance-order use case.
     */
    private val timeSlot = departmentGroupTimeSlot.switchMap { departmentGroup ->
        val fetch = if (departmentGroup.departmentGroup.isSameDayPickup()) {
            fetchSameDayTimeSlot(departmentGroup.cartProducts)
        } else {
            fetchAdvanceTimeSlot(departmentGroup.cartProducts)
        }
        fetch.map { model ->
            var error: String?
            when (model.status) {
                BaseModel.Status.LOADING -> _loader.postValue(true)
                BaseModel.Status.SUCCESS -> {
                    _loader.postValue(false)
                    // The emitted group is the list's own instance, updated in place here, so
                    // timeSlotObserver can locate it with indexOf.
                    departmentGroup.dateTimeSlot = viewMapper.convert(model)
                    // Runs after dateTimeSlot is replaced, so saved selections are matched against
                    // the freshly fetched slots.
                    applySavedTimeSlot(departmentGroup)
                    return@map departmentGroup
                }
                BaseModel.Status.ERROR -> {
                    _loader.postValue(false)
                    error = Utils.getErrorMessage(context, model)
                    _errorMessage.postValue(error)
                    analytics.sendCustomerFacingServiceErrorInCartAnalytics(model)
                }
            }
            null
        }
    }

    private val timeSlotObserver = Observer<CartDepartmentGroup?> { departmentGroup ->
        if (departmentGroup != null) {
            val position = cartDepartmentGroupList.indexOf(departmentGroup)
            cartDepartmentGroupList[position] = departmentGroup
            updateTotal.postValue(Unit)
            _cartDepartmentGroups.postValue(cartDepartmentGroupList)
            // Asking for the next group only after this one's slots arrive keeps fetches
            // sequential. The chain stops once fetchTimeSlot moves past the last index.
            fetchTimeSlot()
        }

    }
    private val updateTotal = MutableLiveData<Unit>()
    /**
     * Recomputed on every updateTotal tick, but only while something observes cartTotal. For
     * example, quantities 2 and 1 with totalPrice 3.0 and 4.5 give (3, 7.5).
     */
    val cartTotal = updateTotal.map {
        var totalItem = 0
        var totalAmount = 0.0
        cartDepartmentGroupList.forEach { departmentGroup ->
            departmentGroup.cartProducts.forEach { cartProduct ->
                totalItem += cartProduct.quantity
                totalAmount += cartProduct.totalPrice
            }
        }
        totalItem to totalAmount
    }

    /**
     * Always uses the same-day fetch, with the user's date, for the group at the given index, and
     * emits that index on success. Saved selections are not reapplied here, and LOADING and ERROR
     * emit null.
     */
    val updateTimeSlot = dateChange.switchMap { values ->
        val departmentGroup = cartDepartmentGroupList[values.first]
        val fetch = fetchSameDayTimeSlot(departmentGroup.cartProducts, values.second)
        fetch.map { model ->
            var error: String?
            when (model.status) {
                BaseModel.Status.LOADING -> _loader.postValue(true)
                BaseModel.Status.SUCCESS -> {
                    _loader.postValue(false)
                    departmentGroup.dateTimeSlot = viewMapper.convert(model)
                    return@map values.first
                }
                BaseModel.Status.ERROR -> {
                    _loader.postValue(false)
                    error = Utils.getErrorMessage(context, model)
                    _errorMessage.postValue(error)
                    analytics.sendCustomerFacingServiceErrorInCartAnalytics(model)
                }
            }
            null
        }
    }

    /**
     * Each post on _refreshCartProduct starts a new fetch of the cart. Every status other than
     * SUCCESS posts an error message and emits null.
     */
    private val refreshCartProduct = _refreshCartProduct.switchMap {
        useCaseFetchCartProducts.execute(UseCaseFetchCartProducts.Params()).map { model ->
            return@map when (model.status) {
                BaseModel.Status.SUCCESS -> viewMapper.convert(model)
                else -> {
                    _errorMessage.postValue(Utils.getErrorMessage(context, model))
                    null
                }
            }
        }
    }
    private val refreshCartProductsObserver = Observer<List<CartProduct>?> { cartProducts ->
        if (cartProducts != null && cartProducts.isNotEmpty()) {
            cartProducts
                .filter { it.product.isActive }
                .groupBy { it.product.departmentGroupId }
                .forEach {
                    // Only active products are kept, and each group present in the result has its
                    // product list replaced. Groups absent from the result keep their old
                    // products, and first throws if a product's group is not already in the list.
                    // Time slots are not refetched.
                    cartDepartmentGroupList
                        .first { departmentGroup -> departmentGroup.departmentGroup.id == it.key }
                        .cartProducts = it.value
                }

            updateTotal.postValue(Unit)
            _cartDepartmentGroups.postValue(cartDepartmentGroupList)
        }
    }
    val loader: LiveData<Boolean> = _loader
    val errorMessage: LiveData<String> = _errorMessage
    val unavailableCartProducts: LiveData<Pair<List<CartProduct>, String>> =
        _unavailableCartProducts
    val priceChange: LiveData<Boolean> = _priceChange
    val checkout: LiveData<List<CartDepartmentGroup>> = _checkout
    val cartDepartmentGroups: LiveData<List<CartDepartmentGroup>> = _cartDepartmentGroups
    val maxQuantityAlert: LiveData<CartProduct> = _maxQuantityAlert
    val pickDateTimeAlert: LiveData<String> = _pickDateTimeAlert

    /**
     * Time slots can only load after this runs, since the chain starts from cartProductsObserver.
     * Both registrations stay alive until onCleared removes them.
     */
    fun getCartProduct() {
        cartProducts.observeForever(cartProductsObserver)
        timeSlot.observeForever(timeSlotObserver)
    }

    /**
     * Replaces the whole list with this one group. Setting timeSlotPosition to 0 means the next
     * fetchTimeSlot raises it to 1, which is not below the size of 1, so the chain requests
     * nothing for this group.
     */
    fun reorderChangeTimeSlot(cartDepartmentGroup: CartDepartmentGroup) {
        analytics.sendViewCartFromRecentOrderAnalytics(cartDepartmentGroup.cartProducts)
        cartDepartmentGroupList.clear()
        cartDepartmentGroupList.add(cartDepartmentGroup)
        updateTotal.postValue(Unit)
        _cartDepartmentGroups.postValue(cartDepartmentGroupList)
        timeSlotPosition = 0
    }

    /**
     * LiveData ignores observeForever for an observer it already holds, so repeated calls keep one
     * observer while each post starts a new fetch.
     */
    fun refreshCartProducts() {
        refreshCartProduct.observeForever(refreshCartProductsObserver)
        _refreshCartProduct.postValue(Unit)
    }

    fun updateQuantity(cartProduct: CartProduct, addQuantity: Int) {
        val cartProductModel = viewMapper.convert(cartProduct)
        // The request carries the change, not the new total. For example, quantity 2 with
        // addQuantity -1 sends -1, and on success leaves 2 + (-1) = 1.
        cartProductModel.quantity = addQuantity
        val addCartProduct = useCaseAddCartProduct
            .execute(UseCaseAddCartProduct.Params(cartProductModel))
        // MediatorLiveData observes its sources only while it is active, so this runs only if
        // maxQuantityAlert has an observer. The source is removed on its first value, so each call
        // handles exactly one status.
        _maxQuantityAlert.addSource(addCartProduct) { cartProductModelResponse ->
            _maxQuantityAlert.removeSource(addCartProduct)
            when (cartProductModelResponse.status) {
                BaseModel.Status.SUCCESS -> {
                    cartProduct.quantity += addQuantity
                    // The line's price follows its new quantity.
                    _cartDepartmentGroups.postValue(cartDepartmentGroupList)
                    if (addQuantity > 0) {
                        analytics.sendAddToCartAnalytics(
                            cartProduct,
                            OrderAheadProductDetailActivity.NavigateFrom.CART.value,
                            getCartProductIndex(cartProduct, cartDepartmentGroupList)
                        )
                    }
                }
                else -> {
                    // Any other first status keeps the local quantity unchanged; reposting the
                    // unchanged list lets observers redraw the old quantity.
                    _maxQuantityAlert.postValue(cartProduct)
                    _cartDepartmentGroups.postValue(cartDepartmentGroupList)
                    analytics.sendMaxQuantityConstraintErrorFromCartAnalytics()
                }
            }
            // Runs for both outcomes, so cartTotal matches the local quantity either way.
            updateTotal.postValue(Unit)
        }
    }

    fun dateChanged(cartDepartmentGroupPosition: Int, date: Long) {
        // Only queues the change; updateTimeSlot does the fetch once it is observed.
        dateChange.postValue(Pair(cartDepartmentGroupPosition, date))
    }

    fun deleteCartProduct(cartProduct: CartProduct) {
        val useCaseParams = UseCaseDeleteCartProduct.Params(viewMapper.convert(cartProduct))
        // The delete result is not awaited; the local list is edited straight away.
        useCaseDeleteCartProduct.execute(useCaseParams)

        val position =
            cartDepartmentGroupList.indexOfFirst { departmentGroup ->
                departmentGroup.departmentGroup.id == cartProduct.product.departmentGroupId
            }
        cartDepartmentGroupList[position].removeCartProduct(cartProduct)
        // An emptied group is dropped. Otherwise, a group whose slots were unavailable has them
        // requested again.
        if (cartDepartmentGroupList[position].cartProducts.isEmpty()) {
            cartDepartmentGroupList.removeAt(position)
        } else if (!cartDepartmentGroupList[position].dateTimeSlot.isTimeSlotAvailable) {
            // Step back one so fetchTimeSlot reloads this group's time slots
            timeSlotPosition = position - 1
            // For example, position 2 sets timeSlotPosition to 1, and fetchTimeSlot raises it to 2
            // and posts that group. timeSlotObserver then continues through the groups after it.
            fetchTimeSlot()
        }
        _cartDepartmentGroups.postValue(cartDepartmentGroupList)
        updateTotal.postValue(Unit)
    }

    // Requests time slots for the next department group in the list, one at a time
    private fun fetchTimeSlot() {
        // The position moves even when it passes the end, so after the last group every later call
        // does nothing until some other method lowers timeSlotPosition.
        if (++timeSlotPosition < cartDepartmentGroupList.size) {
            departmentGroupTimeSlot.postValue(cartDepartmentGroupList[timeSlotPosition])
        }
    }

    @VisibleForTesting
    fun getCartProductIndex(
        cartProduct: CartProduct,
        cartDepartmentGroups: List<CartDepartmentGroup>
    ): Int {
        // Flattens all groups in list order and compares products rather than cart lines. For
        // example, groups [a, b] and [c] give c the index 2, and a product not in the cart gives
        // -1.
        val cartProducts = ArrayList<CartProduct>()
        cartDepartmentGroups.forEach {
            cartProducts.addAll(it.cartProducts)
        }
        return cartProducts.indexOfFirst { it.product == cartProduct.product }
    }

    private fun splitUnavailable(cartProducts: List<CartProduct>): List<CartProduct> {
        val activeCartProducts = ArrayList<CartProduct>()
        val inActiveCartProducts = ArrayList<CartProduct>()
        var priceChanged = false
        // priceChanged becomes true if any active product has isPriceChange; inactive products
        // never set it.
        cartProducts.forEach {
            if (it.product.isActive) {
                activeCartProducts.add(it)
                priceChanged = priceChanged || it.product.isPriceChange
            } else {
                inActiveCartProducts.add(it)
            }
        }
        // Both events are posted on every call, even when no product is inactive or changed price.
        // The store name is read from component.currentStore at that moment.
        _unavailableCartProducts.postValue(
            Pair(inActiveCartProducts, component.currentStore.name)
        )
        _priceChange.postValue(priceChanged)
        return activeCartProducts
    }

    private fun applySavedTimeSlot(departmentGroup: CartDepartmentGroup) {
        // Looks up what saveSelectedTimeSlot stored for this group id; nothing changes if there is
        // no entry.
        val timeSlots =
            component.departmentGroupTimeSlots.firstOrNull {
                departmentGroup.departmentGroup.id == it.departmentGroupId
            }
        timeSlots?.let {
            val dateTimeSlot = departmentGroup.dateTimeSlot
            it.selectedDate?.let { date ->
                if (date >= dateTimeSlot.date) {
                    dateTimeSlot.selectedDate = date
                }
            }
            it.selectedTimeSlot?.let { timeSlot ->
                val convertedTimeSlot = viewMapper.convert(timeSlot)
                // The saved slot is restored only if an equal slot exists in the fresh list;
                // otherwise the fetched selection stays.
                val index = dateTimeSlot.timeSlots.indexOfFirst { ts -> ts == convertedTimeSlot }
                if (index > -1) {
                    dateTimeSlot.selectedTimeSlotPosition = index
                }
            }
        }
    }

    private fun fetchAdvanceTimeSlot(
        cartProducts: List<CartProduct>
    ): LiveData<DateTimeSlotModel> {
        return useCaseFetchAdvanceOrderTimeSlot
            .execute(
                UseCaseFetchAdvanceOrderTimeSlot.Params(
                    cartProducts.map {
                        viewMapper.convert(it)
                    }
                )
            )
    }

    private fun fetchSameDayTimeSlot(
        cartProducts: List<CartProduct>,
        date: Long? = null
    ): LiveData<DateTimeSlotModel> {
        // date is null when called from the timeSlot chain, and it is the user's date when called
        // from updateTimeSlot.
        return useCaseFetchSameDayTimeSlot
            .execute(
                UseCaseFetchSameDayTimeSlot.Params(
                    date,
                    cartProducts.map {
                        viewMapper.convert(it)
                    }
                )
            )
    }

    fun checkout() {
        // If any group has no time slot available, nothing is posted. With an empty list both
        // checks pass, and checkout posts an empty list.
        if (cartDepartmentGroupList.all { it.dateTimeSlot.isTimeSlotAvailable }) {
            // Only the first group without a selected slot is reported, by its name.
            cartDepartmentGroupList.firstOrNull { !it.dateTimeSlot.isTimeSlotSelected }
                ?.let {
                    _pickDateTimeAlert.postValue(it.departmentGroup.name)
                    return
                }
            _checkout.postValue(cartDepartmentGroupList)
            analytics.sendPickupTimeSlotAnalytics(cartDepartmentGroupList)
            analytics.sendStartCheckoutFromCartAnalytics(cartDepartmentGroupList)
        }
    }

    private fun saveSelectedTimeSlot() {
        // Builds one entry per group, with null for an unselected date or slot, and replaces
        // whatever the component held; applySavedTimeSlot reads these entries back.
        val departmentGroupTimeSlots =
            ArrayList<DepartmentGroupTimeSlot>(cartDepartmentGroupList.size)
        cartDepartmentGroupList.forEach {
            departmentGroupTimeSlots.add(
                DepartmentGroupTimeSlot(
                    it.departmentGroup.id,
                    it.dateTimeSlot.selectedDate,
                    it.dateTimeSlot.selectedTimeSlot?.let { timeSlot ->
                        viewMapper.convert(timeSlot)
                    }
                )
            )
        }
        component.departmentGroupTimeSlots = departmentGroupTimeSlots
    }

    fun sendNavigateFromCartAnalytics(cartProduct: CartProduct) {
        analytics.sendNavigateFromCartAnalytics(
            cartProduct.product.name,
            getCartProductIndex(cartProduct, cartDepartmentGroupList)
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Selections are saved first. The three observeForever registrations must be removed here,
        // otherwise they stay attached after the ViewModel is cleared.
        saveSelectedTimeSlot()
        cartProducts.removeObserver(cartProductsObserver)
        refreshCartProduct.removeObserver(refreshCartProductsObserver)
        timeSlot.removeObserver(timeSlotObserver)
    }
}
