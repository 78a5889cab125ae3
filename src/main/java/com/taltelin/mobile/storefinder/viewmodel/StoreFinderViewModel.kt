/*
 * Backs a store finder screen with separate store and fuel tabs. It turns a typed search, one
 * device location fix or a remembered coordinate into a location result, then loads the active
 * tab's list for given coordinates. Each tab keeps its own result holder, and one mediator exposes
 * only the selected tab's data. setCurrentTab should run first: the update methods branch on the
 * current tab and fetch nothing while it is unset. The last search term and last used coordinates
 * are shared by both tabs.
 */
package com.taltelin.mobile.storefinder.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.polygongeofences.location.LocationRequestRange
import com.taltelin.mobile.polygongeofences.location.LocationUpdates
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.StoreFinderRepository
import com.taltelin.mobile.storefinder.model.LocationSearchResult
import com.taltelin.mobile.storefinder.model.StoreFilter
import com.taltelin.mobile.storefinder.model.StoreListResult
import com.taltelin.mobile.storefinder.util.StoreFilterData
import com.taltelin.mobile.storefinder.view.StoreFinderActivity.Tab
import com.taltelin.mobile.storefinder.view.StoreFinderActivity.Tab.FUEL
import com.taltelin.mobile.storefinder.view.StoreFinderActivity.Tab.STORE
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class StoreFinderViewModel @Inject constructor(
  private val banner: TaltelinBanner,
  private val repo: StoreFinderRepository,
  private val locationUpdates: LocationUpdates,
  private val storeFilterData: StoreFilterData,
) : ViewModel() {

  /**
   * Mirrors whichever tab source is attached; errors from launchWithLoading are written here
   * directly, bypassing both tab sources.
   */
  private val _currentDataLiveData = MediatorLiveData<StoreListResult>()
  val currentDataLiveData: LiveData<StoreListResult> get() = _currentDataLiveData

  /**
   * Each tab holds its own last result, so re-attaching a tab's holder redelivers what it already
   * has instead of fetching again.
   */
  private val storeLiveData = StoreListResultLiveData()
  private val fuelLiveData = StoreListResultLiveData()

  private var _currentTab = MutableLiveData<Tab>()
  val currentTab: LiveData<Tab> get() = _currentTab

  @VisibleForTesting
  internal val _locationLiveData = MutableLiveData<LocationSearchResult>()
  val locationLiveData: LiveData<LocationSearchResult> get() = _locationLiveData

  private val _isLoadingLiveData = MutableLiveData(false)
  val isLoadingLiveData: LiveData<Boolean> get() = _isLoadingLiveData

  @VisibleForTesting
  internal val _lastSearchTerm = MutableLiveData("")
  @VisibleForTesting
  internal val _fallbackLatLng = MutableLiveData<LatLng?>()

  var peekHeight = 0

  /**
   * Medium-accuracy updates, delivered no more often than every 5000 ms.
   */
  @VisibleForTesting
  internal val locationRequest: LocationRequest =
    LocationRequest().setFastestInterval(LOCATION_REQUEST_FASTEST_INTERVAL)
      .setPriority(LocationRequestRange.MEDIUM.accuracy)
      .setInterval(LocationRequestRange.MEDIUM.interval)

  /**
   * Null whenever the shown result is not a Success, including before any result arrives.
   */
  val storeList: List<TaltelinStore>?
    get() = (currentDataLiveData.value as? StoreListResult.Success)?.storeList

  /**
   * The mediator keeps its last value but gets no further updates until setCurrentTab attaches a
   * source again.
   */
  fun resetCurrentData() {
    _currentDataLiveData.removeSource(storeLiveData)
    _currentDataLiveData.removeSource(fuelLiveData)
  }

  val storeFilters: List<StoreFilter>
    get() = storeFilterData.getStoreFilters()

  /**
   * The tab is stored before the source is attached, so a search replayed by the source's onActive
   * already sees the new tab.
   */
  fun setCurrentTab(tab: Tab) {
    _currentTab.value = tab
    when (tab) {
      STORE -> {
        _currentDataLiveData.addSource(storeLiveData) {
          _currentDataLiveData.value = it
        }
        _currentDataLiveData.removeSource(fuelLiveData)
      }
      FUEL -> {
        _currentDataLiveData.addSource(fuelLiveData) {
          _currentDataLiveData.value = it
        }
        _currentDataLiveData.removeSource(storeLiveData)
      }
    }
  }

  /**
   * The search is recorded on the tab's holder first, so that holder's onActive will not replay
   * the same term.
   */
  fun updateLocation(
    newSearch: String = "",
    hasPermissions: Boolean,
  ) {
    when (currentTab.value) {
      FUEL -> {
        fuelLiveData.updateSearch(newSearch)
      }
      STORE -> {
        storeLiveData.updateSearch(newSearch)
      }
      else -> {}
    }
    launchWithLoading {
      if (newSearch.isBlank()) {
        if (hasPermissions) {
          // No loading is shown while waiting for a fix: none may come, and the loading dialog
          // cannot be dismissed.
          cancelLoading()
          // take(1) ends collection after the first fix; if none arrives, the coroutine stays
          // suspended and the search term below is never stored.
          locationUpdates.locationFlow(locationRequest).take(1).collect {
            val latLng = LatLng(it.latitude, it.longitude)
            _fallbackLatLng.value = latLng
            _locationLiveData.postValue(LocationSearchResult.Success(latLng))
          }
        } else {
          // Without permissions, fall back to the last known location if there is one
          _fallbackLatLng.value
            ?.let { _locationLiveData.postValue(LocationSearchResult.Success(it)) }
            ?: _locationLiveData.postValue(LocationSearchResult.NoLocationFound)
        }
      } else {
        // A non-blank term is resolved by the repository, whatever the permission state.
        _locationLiveData.postValue(
          repo.getLocationFromSearch(
            banner.getBannerKey(),
            newSearch,
          )
        )
      }
      // Stored only if the steps above finish without an exception; otherwise the previous term
      // stays and a tab may later replay it.
      _lastSearchTerm.value = newSearch
    }
  }

  /**
   * Skips the repository lookup because coordinates are already known; the shared search term is
   * not updated here.
   */
  fun updateListFromClarifiedLocation(
    latLng: LatLng,
    newSearch: String,
  ) {
    when (currentTab.value) {
      FUEL -> {
        fuelLiveData.updateSearch(newSearch)
      }
      STORE -> {
        storeLiveData.updateSearch(newSearch)
      }
      else -> {}
    }
    _locationLiveData.postValue(LocationSearchResult.Success(latLng))
    updateListFromLocation(latLng)
  }

  fun updateListFromLocation(latLng: LatLng) {
    // Remembered so a later blank search without permissions can still report these coordinates.
    _fallbackLatLng.value = latLng
    launchWithLoading {
      // With no tab selected, the block returns at once and the finally clause still clears
      // loading.
      when (currentTab.value ?: return@launchWithLoading) {
        STORE -> {
          // Only the store query sends the filter string.
          storeLiveData.value = repo.getStoreListFromLocation(
            banner.getBannerKey(),
            storeFilterData.getStoreFilterRequestString(),
            latLng.latitude.toString(),
            latLng.longitude.toString()
          )
        }
        FUEL -> {
          fuelLiveData.value = repo.getFuelListFromLocation(
            banner.getBannerKey(),
            latLng.latitude.toString(),
            latLng.longitude.toString()
          )
        }
      }
    }
  }

  fun cancelLoading() {
    _isLoadingLiveData.value = false
  }

  /**
   * Loading is set synchronously before launch, and any exception in the block replaces the shown
   * data with ErrorRetrievingInformation.
   */
  private fun launchWithLoading(block: suspend CoroutineScope.() -> Unit) {
    _isLoadingLiveData.value = true
    viewModelScope.launch {
      try {
        block()
      } catch (e: Exception) {
        _currentDataLiveData.value = StoreListResult.ErrorRetrievingInformation
      } finally {
        _isLoadingLiveData.value = false
      }
    }
  }

  /**
   * Inner so it can read the shared search term and call updateLocation.
   */
  inner class StoreListResultLiveData : MutableLiveData<StoreListResult>() {
    private var search = ""
    fun updateSearch(search: String) {
      this.search = search
    }

    /**
     * Runs when this holder gains an active observer. Example: the store tab searched "A" and the
     * fuel tab's search is "", so when fuel is attached it adopts "A" and replays that search
     * without permissions; a blank shared term is adopted but starts no search.
     */
    override fun onActive() {
      _lastSearchTerm.value?.let { lastSearch ->
        if (search != lastSearch) {
          search = lastSearch
          if (search.isNotBlank()) {
            updateLocation(
              newSearch = search,
              hasPermissions = false,
            )
          }
        }
      }
    }
  }

  companion object {
    private const val LOCATION_REQUEST_FASTEST_INTERVAL = 5000L
  }
}
