/*
 * Holds the checkout screen's state as LiveData: the cart total, store, customer, outage alert,
 * SMS opt-in flag and placed orders. Each request begins by posting a value into a private trigger
 * (cart groups, order params, app version or phone number). A map or switchMap turns that trigger
 * into a use-case call, and the call's LOADING, ERROR and SUCCESS statuses drive the shared loader
 * event and error message. The cart must be set before placeOrder runs, because placeOrder reads
 * the cart's current value with a non-null assertion. Being Transformations, the derived LiveData
 * only compute while something observes them.
 */
package com.taltelin.mobile.orderAhead.checkout

import android.content.Context
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.CartDepartmentGroup
import com.taltelin.mobile.orderAhead.model.Customer
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.Outage
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseCheckSmsOptInStatus
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseCreateOrder
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchCustomer
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchOutages
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OutageModel
import com.taltelin.mobile.orderAhead.provider.domain.model.PhoneModel
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

class OrderAheadCheckoutViewModel @Inject constructor(
        private val context: Context,
        private val component: OrderAheadComponent,
        private var useCaseCreateOrder: UseCaseCreateOrder,
        private var useCaseFetchCustomer: UseCaseFetchCustomer,
        private val useCaseFetchOutages: UseCaseFetchOutages,
        private val viewMapper: OrderAheadViewMapper,
        private val analytics: OrderAheadAnalytics,
        private val useCaseCheckSmsOptInStatus: UseCaseCheckSmsOptInStatus) : ViewModel() {

    /**
     * Read when placeOrder builds its params and passed as their last argument, so changing it
     * later does not alter an order already posted.
     */
    var isReorderChangeTimeSlot: Boolean = false

    val totalPrice: LiveData<Double>
    val store: LiveData<OrderAheadStore>
    val orders: LiveData<List<Order>?>
    val outageAlert: LiveData<Outage?>
    val isSubscribeSMSNotification: LiveData<Boolean?>

    /**
     * The single source for both totalPrice and store, so each post recomputes both.
     */
    private val cartDepartmentGroups = MutableLiveData<List<CartDepartmentGroup>>()
    private val placeOrder = MutableLiveData<UseCaseCreateOrder.Params>()
    private val outageAppVersion = MutableLiveData<String>()
    private val optInPhone = MutableLiveData<String>()

    /**
     * All three requests share this loader, so the screen shows whichever status was posted last.
     */
    private val _loader = SingleLiveEvent<Boolean>()
    private val _errorMessage = SingleLiveEvent<String>()
    private val _noOutage = MutableLiveData<Unit>()
    /**
     * Filled from two places: the cached component customer in setCartDepartmentGroups, which may
     * be null, and the fetched customer in fetchCustomerDetails.
     */
    private val _customer = MediatorLiveData<Customer>()
    val customer: LiveData<Customer> = _customer
    val loader: LiveData<Boolean>
        get() = _loader

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val noOutage: LiveData<Unit>
        get() = _noOutage

    init {
        // Adds up every product's totalPrice across all groups. For groups holding [2.5, 3.0] and
        // [4.0] the result is 9.5, and an empty list gives 0.0.
        val cartDepartmentGroupsTransformation = Function<List<CartDepartmentGroup>, Double> { list ->
            list.sumByDouble { departmentGroup -> departmentGroup.cartProducts.sumByDouble { it.totalPrice } }
        }

        totalPrice = Transformations.map(cartDepartmentGroups, cartDepartmentGroupsTransformation)

        // Ignores the list's contents and re-reads component.currentStore each time the cart is
        // posted.
        val storeFunc = Function<List<CartDepartmentGroup>, OrderAheadStore> { viewMapper.convert(component.currentStore) }

        store = Transformations.map(cartDepartmentGroups, storeFunc)

        // With switchMap, posting new Params drops the earlier execute LiveData, so only the
        // latest order's statuses reach orders. The LOADING and ERROR cases emit null.
        val placeOrderTransformation = Function<UseCaseCreateOrder.Params, LiveData<List<Order>?>> {
            Transformations.map(useCaseCreateOrder.execute(it)) { orderModel: OrderWrapperModel ->
                when (orderModel.status) {
                    BaseModel.Status.LOADING -> {
                        _loader.postValue(true)
                        null
                    }
                    BaseModel.Status.ERROR -> {
                        _loader.postValue(false)
                        _errorMessage.postValue(Utils.getErrorMessage(context, orderModel))
                        analytics.sendCustomerFacingServiceErrorInCheckoutAnalytics(orderModel)
                        null
                    }
                    BaseModel.Status.SUCCESS -> {
                        _loader.postValue(false)
                        val orderList = viewMapper.convert(orderModel)
                        orderList.forEach {
                            analytics.sendPlaceOrderFromCheckoutAnalytics(order = it)
                        }
                        orderList
                    }
                }
            }
        }

        orders = Transformations.switchMap(placeOrder, placeOrderTransformation)

        val outageTransformation = Function<String, LiveData<Outage?>> {
            val params = UseCaseFetchOutages.Params(it)
            Transformations.map(useCaseFetchOutages.execute(params)) { outageModel: OutageModel ->
                when (outageModel.status) {
                    BaseModel.Status.LOADING -> {
                        _loader.postValue(true)
                        null
                    }
                    // A failed fetch is reported through noOutage, and outageAlert receives null.
                    BaseModel.Status.ERROR -> {
                        _loader.postValue(false)
                        _noOutage.postValue(Unit)
                        null
                    }
                    BaseModel.Status.SUCCESS -> {
                        _loader.postValue(false)
                        viewMapper.convert(outageModel)
                    }
                }
            }
        }

        outageAlert = Transformations.switchMap(outageAppVersion, outageTransformation)

        val isAccountSignedInTransformation = Function<String, LiveData<Boolean?>> {
            Transformations.map(useCaseCheckSmsOptInStatus.execute(UseCaseCheckSmsOptInStatus.Params(it))) { phoneModel: PhoneModel ->

                when (phoneModel.status) {
                    BaseModel.Status.LOADING -> {
                        _loader.postValue(true)
                        null
                    }
                    // An error becomes false rather than null, so observers treat it as not opted
                    // in. LOADING still emits null.
                    BaseModel.Status.ERROR -> {
                        _loader.postValue(false)
                        false
                    }
                    BaseModel.Status.SUCCESS -> {
                        _loader.postValue(false)
                        phoneModel.isSMSOptIn
                    }
                }
            }
        }

        isSubscribeSMSNotification = Transformations.switchMap(optInPhone, isAccountSignedInTransformation)

    }

    /**
     * postValue hands the value to the main thread later, so placeOrder can read the cart only
     * after that post has been processed.
     */
    fun setCartDepartmentGroups(cartDepartmentGroups: List<CartDepartmentGroup>) {
        this.cartDepartmentGroups.postValue(cartDepartmentGroups)
        _customer.postValue(component.customer?.let { viewMapper.convert(it) })
    }

    /**
     * The source is detached on its first emission, and the customer is updated only if that
     * emission has SUCCESS status.
     */
    fun fetchCustomerDetails() {
        val source = useCaseFetchCustomer.execute(UseCaseFetchCustomer.Params())
        _customer.addSource(source) {
            _customer.removeSource(source)
            if (it.status == BaseModel.Status.SUCCESS) {
                _customer.postValue(viewMapper.convert(it))
            }
        }
    }

    /**
     * LiveData does not skip equal values, so posting the same version again runs the outage fetch
     * again.
     */
    fun checkOutage(appVersionName: String) {
        outageAppVersion.postValue(appVersionName)
    }

    /**
     * Copies id and loyaltyCard from the cached customer into the caller's Customer object in
     * place. If the cart has no value yet, the !! throws a NullPointerException.
     */
    fun placeOrder(customer: Customer, deviceId: String) {
        val currentCustomer = component.customer
        if (currentCustomer != null) {
            customer.id = currentCustomer.id
            customer.loyaltyCard = currentCustomer.loyaltyCard
        }
        val customerModel = viewMapper.convert(customer)
        placeOrder.postValue(UseCaseCreateOrder.Params(deviceId, customerModel, cartDepartmentGroups.value!!.map { viewMapper.convert(it) }, isReorderChangeTimeSlot))
    }

    fun sendSignInAnalytics(){
        analytics.sendSignInAnalytics()
    }

    fun sendNameConstraintErrorAnalytics() {
        analytics.sendNameConstraintErrorAnalytics()
    }

    fun sendPhoneConstraintErrorAnalytics() {
        analytics.sendPhoneConstraintErrorAnalytics()
    }

    fun sendEmailConstraintErrorAnalytics() {
        analytics.sendEmailConstraintErrorAnalytics()
    }

    /**
     * For a store with isNonKps set, the method returns at once and does neither the customer
     * fetch nor the opt-in check. Otherwise it fetches the customer when none is cached.
     */
    fun phoneChange(phoneNumber: String) {
        when {
            component.currentStore.isNonKps -> return
            component.customer == null -> fetchCustomerDetails()
        }

        // Only a 10-character string starts the opt-in check; a 9-character one posts nothing.
        if (phoneNumber.length == 10) {
            optInPhone.postValue(phoneNumber)
        }

    }
}
