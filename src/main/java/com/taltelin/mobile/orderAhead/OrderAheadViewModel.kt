/*
 * Runs the order-ahead screen as a chain of LiveData triggers. checkOutage sets the division code
 * and posts the app version, which starts an outage fetch. An outage result that neither is an
 * error nor forces an update, or a failed outage fetch, calls getStoreDetails, which starts the
 * store-details fetch. A successful store fetch publishes the bottom navigation items and triggers
 * a cart fetch for cartTotal. Because switchMap is lazy, each stage runs only while its LiveData
 * is observed.
 */
package com.taltelin.mobile.orderAhead

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltelin.mobile.Build
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.Outage
import com.taltelin.mobile.orderAhead.navigation.NavMenuItem
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchCartProducts
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchOutages
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchStoreDetails
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.orderAhead.provider.domain.model.CartProductWrapperModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OrderAheadStoreModel
import com.taltelin.mobile.orderAhead.provider.domain.model.OutageModel
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

class OrderAheadViewModel @Inject constructor(
    private val context: Context,
    private val navMenuItems: Set<@JvmSuppressWildcards NavMenuItem>,
    private val useCaseFetchCartProducts: UseCaseFetchCartProducts,
    private val useCaseFetchStoreDetails: UseCaseFetchStoreDetails,
    private val useCaseFetchOutages: UseCaseFetchOutages,
    private val userModalityManager: UserModalityManager,
    private val availabilityManager: OrderAheadAvailabilityManager,
    private val component: OrderAheadComponent,
    private val viewMapper: OrderAheadViewMapper,
    private val analytics: OrderAheadAnalytics
) : ViewModel() {

    /**
     * Shared by the outage and store-details stages: LOADING sets it true and SUCCESS or ERROR
     * sets it false, so the most recent post wins.
     */
    private val _loader = MutableLiveData<Boolean>()
    val loader: LiveData<Boolean>
        get() = _loader

    /**
     * Receives messages from failed store-details and cart fetches; outage failures post nothing
     * here.
     */
    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String>
        get() = _errorMessage

    private val _bottomNavMenuItems = MutableLiveData<List<NavMenuItem>>()
    val bottomNavMenuItems: LiveData<List<NavMenuItem>>
        get() = _bottomNavMenuItems

    /**
     * Each new version posted replaces the previous outage fetch source, because switchMap drops
     * the old inner LiveData.
     */
    private val outageAppVersion = MutableLiveData<String>()
    /**
     * The modality value only acts as a trigger; fetchStoreDetails ignores it and always uses
     * default Params.
     */
    private val activeModality = MutableLiveData<Modality>()
    /**
     * Carries Unit, so every post, even a repeated one, re-runs the cart fetch.
     */
    private val updateCartCount = MutableLiveData<Unit>()

    /**
     * Emits true only on SUCCESS; LOADING and ERROR both emit false.
     */
    val isStoreDetailsAvailable = activeModality.switchMap { modality ->
        fetchStoreDetails().map { model ->
            when (model.status) {
                BaseModel.Status.LOADING -> {
                    _loader.postValue(true)
                    false
                }
                BaseModel.Status.SUCCESS -> {
                    _loader.postValue(false)
                    // A successful store load is what first triggers the cart fetch behind
                    // cartTotal.
                    updateCartCount.postValue(Unit)
                    _bottomNavMenuItems.postValue(
                        navMenuItems
                            .filter { it.visibilityPolicy.visible }
                            .sorted()
                    )
                    true
                }
                BaseModel.Status.ERROR -> {
                    _loader.postValue(false)
                    _errorMessage.postValue(Utils.getErrorMessage(context, model))
                    false
                }
            }

        }
    }

    val outageAlert: LiveData<Outage?> = outageAppVersion.switchMap { version ->
        fetchOutageAlerts(version).map { model ->
            when (model.status) {
                BaseModel.Status.LOADING -> {
                    _loader.postValue(true)
                    null
                }

                BaseModel.Status.SUCCESS -> {
                    _loader.postValue(false)
                    viewMapper.convert(model).also {
                        // Store details load only when the outage allows the app to continue. For
                        // example, a non-error type with isForceUpdate false proceeds, while an
                        // ERROR type or a forced update stops the chain here.
                        if (it.type != Outage.Type.ERROR && !it.isForceUpdate) {
                            getStoreDetails()
                        }
                    }
                }

                BaseModel.Status.ERROR -> {
                    _loader.postValue(false)
                    // A failed outage check still goes on to store details, so an outage-service
                    // error does not block the screen.
                    getStoreDetails()
                    null
                }
            }
        }
    }

    /**
     * Sums totalPrice over active products only. For example, active lines of 2.50 and 4.00 plus
     * an inactive line of 9.99 give 6.50. LOADING emits null; any other status besides SUCCESS
     * posts an error and emits null.
     */
    val cartTotal: LiveData<Double?> = updateCartCount.switchMap {
        // Unlike the other stages, this one leaves the loader untouched and never posts it.
        fetchCartProducts()
            .map { model ->
                when (model.status) {

                    BaseModel.Status.LOADING -> null

                    BaseModel.Status.SUCCESS -> {
                        viewMapper.convert(model)
                            .filter { it.product.isActive }
                            .sumOf { it.totalPrice }
                    }

                    else -> {
                        _errorMessage.postValue(Utils.getErrorMessage(context, model))
                        null
                    }
                }

            }
    }

    private fun fetchOutageAlerts(version: String): LiveData<OutageModel> {
        val params = UseCaseFetchOutages.Params(version)
        return useCaseFetchOutages.execute(params)
    }

    private fun setDivisionCode() {
        // The current store's code is used only when that store was picked from order-ahead. For
        // example, code "12" with isStoreSelectedFromOrderAhead true gives "12". If the flag is
        // false or the code is null, availabilityManager.divisionCode is used.
        val divisionCode = component.currentStore.divisionCode?.let { code ->
            code.takeIf { component.isStoreSelectedFromOrderAhead }
        } ?: availabilityManager.divisionCode

        // The assignment is synchronous, so the code is already on the component when checkOutage
        // posts the version and the outage chain starts.
        component.divisionCode = divisionCode

    }

    fun updateCartCount() {
        updateCartCount.postValue(Unit)
    }

    private fun fetchStoreDetails(): LiveData<OrderAheadStoreModel> {
        return useCaseFetchStoreDetails.execute(UseCaseFetchStoreDetails.Params())
    }

    private fun fetchCartProducts(): LiveData<CartProductWrapperModel> {
        val params = UseCaseFetchCartProducts.Params()
        return useCaseFetchCartProducts.execute(params)
    }

    @VisibleForTesting
    fun getStoreDetails() {
        // With no active modality nothing is posted, so store details, nav items and the cart
        // total never load.
        userModalityManager.getActiveModality()
            ?.let {
                activeModality.postValue(it)
            }
    }

    fun checkOutage() {
        setDivisionCode()
        // postValue delivers on the main thread later, so observers see the new version after this
        // call returns.
        outageAppVersion.postValue(Build().versionName)
    }

    fun bottomNavigationClick(navMenuItem: NavMenuItem, itemIndex: Int) {
        // The cart item sends no bottom navigation analytics.
        if (navMenuItem.id != NavMenuItem.NAV_MENU_CART) {
            analytics.sendBottomNavigationAnalytics(context.getString(navMenuItem.titleResId), itemIndex)
        }
        // The store details item also reports a store details view
        if (navMenuItem.id == NavMenuItem.NAV_MENU_STORE_DETAILS) {
            analytics.sendViewStoreDetailsAnalytics(component.currentStore.number, itemIndex)
        }
    }
}
