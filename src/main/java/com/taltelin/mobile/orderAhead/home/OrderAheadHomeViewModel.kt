/*
 * Serves the order ahead home by turning two triggers into fetches through switchMap: refresh
 * drives the department fetch and lastOrderId drives the order details fetch. Under LiveData
 * rules, a fetch source is subscribed only while its result has an observer. Each department
 * result's status drives the loader and the error events. A success stores the groups on the
 * component, starts the last order lookup and maps the result for the view.
 */
package com.taltelin.mobile.orderAhead.home

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.Department
import com.taltelin.mobile.orderAhead.model.DepartmentGroup
import com.taltelin.mobile.orderAhead.model.Order
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.OrderAheadPreferenceManager
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchDepartments
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchOrderDetails
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

/**
 * The order ahead home: the current store's name as title, its department groups, and the status
 * of the order placed last.
 */
class OrderAheadHomeViewModel @Inject constructor(
    private val context: Context,
    private val component: OrderAheadComponent,
    private val viewMapper: OrderAheadViewMapper,
    private val preferenceManager: OrderAheadPreferenceManager,
    private val useCaseFetchDepartments: UseCaseFetchDepartments,
    private val useCaseFetchOrderDetails: UseCaseFetchOrderDetails,
    private val analytics: OrderAheadAnalytics
) : ViewModel() {

    /**
     * Single events, so an error is shown once and not again on resubscription.
     */
    private val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _loader = SingleLiveEvent<Boolean>()
    val loader: LiveData<Boolean> = _loader

    private val _title = MutableLiveData<String>()
    val title: LiveData<String> = _title

    /** True when the store answers with no department: the home then has nothing to show. */
    private val _hasDepartments = SingleLiveEvent<Boolean>()
    val hasDepartments: LiveData<Boolean> = _hasDepartments

    /**
     * Starts with a value, so the first observer of departmentGroups triggers a fetch at once;
     * each refresh() swaps in a new fetch.
     */
    private val refresh = MutableLiveData(Unit)

    /** The store's department groups, fetched again on each [refresh]; null while loading or failed. */
    val departmentGroups: LiveData<List<DepartmentGroup>?> = refresh.switchMap {
        // The current store is read at each refresh, so a changed store is fetched on the next
        // one.
        useCaseFetchDepartments.execute(UseCaseFetchDepartments.Params(component.currentStore)).map { model ->
            when (model.status) {
                BaseModel.Status.LOADING -> {
                    _loader.postValue(true)
                    null
                }
                BaseModel.Status.SUCCESS -> {
                    _loader.postValue(false)
                    // The component's groups are updated before the order lookup and the mapping.
                    component.departmentGroups = model.departmentGroupModel
                    // Each successful department load also looks up the last order again.
                    getLastOrderStatus()
                    viewMapper.convert(model).also { _hasDepartments.postValue(it.isEmpty()) }
                }
                BaseModel.Status.ERROR -> {
                    _loader.postValue(false)
                    _errorMessage.postValue(Utils.getErrorMessage(context, model))
                    null
                }
            }
        }
    }

    /**
     * The id of the order placed last, or null when none is stored; each new value replaces the
     * details fetch.
     */
    private val lastOrderId = MutableLiveData<String?>()

    /** The order placed last while it is not picked up yet, or null. */
    val order: LiveData<Order?> = lastOrderId.switchMap { orderId ->
        if (orderId == null) MutableLiveData(null)
        else useCaseFetchOrderDetails.execute(UseCaseFetchOrderDetails.Params(orderId)).map { model ->
            if (model.status == BaseModel.Status.SUCCESS) viewMapper.convert(model) else null
        }
    }

    fun showTitle() {
        // The title is the component's current store name at the time of the call.
        _title.postValue(component.currentStore.name)
    }

    fun refresh() {
        // postValue allows calls from any thread; two calls before the main thread runs deliver
        // one value and so one fetch.
        refresh.postValue(Unit)
    }

    /** Asks again for the status of the order placed last, if any. */
    fun getLastOrderStatus() {
        // Takes the first stored id; with an empty list it posts null, and order becomes null.
        lastOrderId.postValue(preferenceManager.lastOrderIds.firstOrNull())
    }

    fun sendDepartmentClickAnalytics(department: Department) {
        // The position is the department's index in the component's departments, matched by id,
        // and is -1 when it is absent.
        analytics.sendDepartmentClickAnalytics(department.name, component.departments.indexOfFirst { it.id == department.id })
    }
}
