/*
 * Pages stores for one search at a time, by address or by device location. Each request is a
 * StoreBy value posted to storeBy; stores switches to a new fetch for each one, gathers pages in
 * loaded and emits them through the current filter. loadMoreStore and applyFilter post new StoreBy
 * values built from the last one, so they only act after getStoresByAddress or
 * getStoresByLocation. loader, noStores and hasMore are updated as each fetch reports its status.
 */
package com.taltelin.mobile.orderAhead.store

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationRequest
import com.taltelin.mobile.orderAhead.common.OrderAheadAnalytics
import com.taltelin.mobile.orderAhead.common.OrderAheadViewMapper
import com.taltelin.mobile.orderAhead.model.OrderAheadStore
import com.taltelin.mobile.orderAhead.model.PageLoading
import com.taltelin.mobile.orderAhead.model.Paging
import com.taltelin.mobile.orderAhead.model.StoreFilter
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.interactor.StoreBy
import com.taltelin.mobile.orderAhead.provider.domain.interactor.StoreByAddress
import com.taltelin.mobile.orderAhead.provider.domain.interactor.StoreByLocation
import com.taltelin.mobile.orderAhead.provider.domain.interactor.UseCaseFetchStores
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import com.taltelin.mobile.polygongeofences.location.LocationUpdates
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The order ahead store list: the stores near the shopper or an address, a page at a time, with
 * the filter to Order Ahead stores only, and the current store.
 */
class StoreListViewModel @Inject constructor(
    private val useCaseFetchStores: UseCaseFetchStores,
    private val viewMapper: OrderAheadViewMapper,
    private val component: OrderAheadComponent,
    private val locationUpdates: LocationUpdates,
    private val analytics: OrderAheadAnalytics
) : ViewModel() {

    private val _loader = SingleLiveEvent<Boolean>()
    val loader: LiveData<Boolean> = _loader

    private val _selectedStore = MutableLiveData<OrderAheadStore>()
    val selectedStore: LiveData<OrderAheadStore> = _selectedStore

    private val _noStores = MutableLiveData<Boolean>()
    val noStores: LiveData<Boolean> = _noStores

    /** The filter the list is shown with. */
    var storeFilter = StoreFilter()
        private set

    /**
     * Every store loaded for the current search, unfiltered; a first page resets it.
     */
    private val loaded = mutableListOf<OrderAheadStore>()
    /**
     * True after a non-empty page, false after an empty page or an error, and cleared while a
     * further page is requested.
     */
    private var hasMore = false
    private val storeBy = MutableLiveData<StoreBy>()

    /** The stores loaded so far, with a loading entry at the end while a further page loads. */
    val stores: LiveData<List<Paging>?> = storeBy.switchMap { by ->
        useCaseFetchStores.execute(by).map { model ->
            when (model.status) {
                BaseModel.Status.LOADING -> {
                    // Page 1 shows the full-screen loader and emits null; a later page keeps the
                    // shown stores and adds a PageLoading row at the end.
                    if (by.page == 1) _loader.postValue(true)
                    if (by.page == 1) null else shown() + PageLoading()
                }
                BaseModel.Status.SUCCESS -> {
                    _loader.postValue(false)
                    // A first page starts the list over, so a new search or filter replaces the
                    // stores rather than appending to them.
                    if (by.page == 1) loaded.clear()
                    val page = viewMapper.convert(model)
                    // An empty page ends paging: with pages of 20, 20 and 0 stores, the third
                    // result sets hasMore false and the list stays at 40.
                    hasMore = page.isNotEmpty()
                    loaded += page
                    // noStores looks at the unfiltered list, so a filter that hides every loaded
                    // store does not set it.
                    _noStores.postValue(loaded.isEmpty())
                    shown()
                }
                BaseModel.Status.ERROR -> {
                    _loader.postValue(false)
                    // An error keeps what was loaded and stops further pages.
                    hasMore = false
                    _noStores.postValue(loaded.isEmpty())
                    shown()
                }
            }
        }
    }

    /**
     * With the Order Ahead filter on, only stores with hasOrderAhead stay: of three loaded stores
     * with one such store, one is shown.
     */
    private fun shown(): List<Paging> = loaded.filter { !storeFilter.onlyOrderHead || it.hasOrderAhead }

    fun getSelectedStoreDetails() {
        _selectedStore.postValue(viewMapper.convert(component.currentStore))
    }

    fun getStoresByAddress(address: String) {
        storeBy.postValue(StoreByAddress(address, 1))
    }

    fun getStoresByLocation() {
        viewModelScope.launch {
            // Waits in viewModelScope for the first location the flow emits and searches page 1
            // around it.
            val location = locationUpdates.locationFlow(LocationRequest.create()).first()
            storeBy.postValue(StoreByLocation(location.latitude, location.longitude, 1))
        }
    }

    /** Asks for the next page of the same search while the last one was not empty. */
    fun loadMoreStore() {
        val by = storeBy.value ?: return
        if (hasMore) {
            // Cleared before posting so calls made while the next page is loading post no more
            // requests.
            hasMore = false
            storeBy.postValue(when (by) {
                is StoreByLocation -> StoreByLocation(by.latitude, by.longitude, by.page + 1)
                is StoreByAddress -> StoreByAddress(by.address, by.page + 1)
            })
        }
    }

    fun applyFilter(filter: StoreFilter) {
        storeFilter = filter
        analytics.sendStoreFilterAnalytics()
        // Re-runs the current search from page 1 so the list rebuilds under the new filter; with
        // no search yet only the filter is stored.
        storeBy.value?.let { by ->
            storeBy.postValue(when (by) {
                is StoreByLocation -> StoreByLocation(by.latitude, by.longitude, 1)
                is StoreByAddress -> StoreByAddress(by.address, 1)
            })
        }
    }
}
