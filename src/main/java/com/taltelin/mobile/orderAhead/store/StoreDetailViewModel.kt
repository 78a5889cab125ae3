/*
 * Holds the store shown on a store detail screen and derives its department list, loader state and
 * error messages from it. Each new value of the selected store restarts the departments use case
 * through switchMap, whose status stream is turned into loader and error events plus a list of
 * headers and department rows. showStoreDetails must seed the selection before the departments
 * list or changeStore can do anything. changeStore then either writes the selected store into the
 * shared component, or asks the screen to open the store list, depending on how the selection was
 * seeded.
 */
package com.taltelin.mobile.orderAhead.store

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.common.Utils
import com.taltelin.mobile.orderAhead.model.DepartmentGroup
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.StoreDepartment
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchDepartments
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject

class StoreDetailViewModel @Inject constructor(
    internal val context: Context,
    internal val useCaseFetchDepartments: UseCaseFetchDepartments,
    private val component: OrderAheadComponent,
    internal val viewMapper: OrderAheadViewMapper
) : ViewModel() {

    /**
     * One-shot signal to open the store list; only changeStore emits it, when the selection came
     * from the component rather than from a passed-in store.
     */
    private val _storeList = SingleLiveEvent<Unit>()
    val storeList: LiveData<Unit> get() = _storeList

    internal val _errorMessage = SingleLiveEvent<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    internal val _loader = SingleLiveEvent<Boolean>()
    val loader: LiveData<Boolean> get() = _loader

    private val _selectedStore = MutableLiveData<OrderAheadStore>()
    val selectedStore: LiveData<OrderAheadStore>
        get() = _selectedStore

    /**
     * Set only when showStoreDetails receives an explicit store, and read by changeStore to choose
     * its branch.
     */
    private var isChangeStore = false

    private val _changeStore = SingleLiveEvent<Unit>()
    val changeStore: LiveData<Unit> get() = _changeStore

    /**
     * A new selected store drops the previous use case source and starts a fresh fetch; LOADING
     * and ERROR emit null, so observers receive null between successful results.
     */
    val departments = selectedStore.switchMap { store ->
        useCaseFetchDepartments.execute(
            UseCaseFetchDepartments.Params(
                viewMapper.convert(store)
            )
        ).map { result ->
            when (result.status) {
                BaseModel.Status.LOADING -> {
                    _loader.postValue(true)
                    null
                }
                BaseModel.Status.SUCCESS -> {
                    _loader.postValue(false)
                    getStoreDepartments(viewMapper.convert(result))
                }
                BaseModel.Status.ERROR -> {
                    _loader.postValue(false)
                    _errorMessage.postValue(Utils.getErrorMessage(context, result))
                    null
                }
            }
        }
    }

    /**
     * groupBy keeps keys in first-seen order, so groups [A(true), B(false), C(true)] give
     * Header(true), A's items, C's items, Header(false), B's items; items are sorted by sortOrder
     * only within each group, and empty input yields an empty list.
     */
    internal fun getStoreDepartments(departmentGroups: List<DepartmentGroup>): List<StoreDepartment> {
        val storeDepartments = mutableListOf<StoreDepartment>()

        departmentGroups.groupBy { it.isSameDayPickup() }.apply {
            this.entries.forEach { (isSameDayPickup, departments) ->
                storeDepartments.add(StoreDepartment.Header(isSameDayPickup))

                departments.forEach { department ->
                    storeDepartments.addAll(
                        department.departments.sortedBy { it.sortOrder }
                            .map { StoreDepartment.DepartmentItem(it, department.isSameDayPickup()) }
                    )
                }
            }
        }

        return storeDepartments
    }

    fun showStoreDetails(store: OrderAheadStore? = null) {
        // Runs only while no store is selected, so later calls keep the existing selection.
        if (_selectedStore.value == null) {
            if (store != null) {
                isChangeStore = true
                _selectedStore.postValue(store)
            } else {
                // isChangeStore stays false here, so changeStore will open the store list instead
                // of switching stores.
                _selectedStore.postValue(viewMapper.convert(component.currentStore))
            }
        }
    }

    fun changeStore() {
        if (isChangeStore) {
            // Does nothing if no store has been selected yet.
            _selectedStore.value?.let { selectedStore ->
                viewMapper.convert(selectedStore).let { store ->
                    component.currentStore = store
                    // The component is updated before the event is posted, so observers of
                    // changeStore read the new store from it.
                    component.isStoreSelectedFromOrderAhead = true
                    component.divisionCode = store.divisionCode

                    _changeStore.postValue(Unit)
                }
            }
        } else {
            _storeList.postValue(Unit)
        }
    }
}
