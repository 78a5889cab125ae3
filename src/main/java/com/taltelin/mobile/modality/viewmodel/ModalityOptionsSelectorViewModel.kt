/*
 * Drives a store-option picker for one modality type: it loads the active modality, the
 * last-shopped store and the local options, and can also search remote options by zip or by the
 * device's current location. Results reach the UI through LiveData, and each request posts a
 * STATE, starting with LOADING. setCurrentModalityType must be called before any other call,
 * because getLastShopped and currentLocationFound read modalityType. Before local options are
 * published, the last-shopped lookup runs first so that store can be removed from them.
 * setModality persists the choice and posts FINISH once the manager call returns.
 */
package com.taltelin.mobile.modality.viewmodel

import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchScenario
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.ModalityAnalyticsSource
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.store.model.Location
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.storelocator.StoreLocatorCurrentLocationClient
import com.taltelin.mobile.validation.ZipCodeString
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModalityOptionsSelectorViewModel @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val userModalityManager: UserModalityManager,
    private val analyticsManager: AnalyticsManager,
    private val clickListManager: ClickListManager,
    private val preferencesManager: TaltelinPreferencesManager
) : ViewModel(), StoreLocatorCurrentLocationClient.StoreLocatorCurrentLocationClientHost {

    /**
     * Set only by setCurrentModalityType. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var modalityType: ModalityType
    /**
     * Posted only when the active modality has the current modalityType. Remote results are
     * filtered against this value.
     */
    internal val selectedModalityLiveData = SingleLiveEvent<Modality>()
    /**
     * Holds null when the stored id is missing or unusable, or when the lookup fails.
     */
    internal val lastShoppeddModalityLiveData = MutableLiveData<Modality>()
    /**
     * The postal code is an empty string for locally loaded options, and the searched or geocoded
     * zip for remote ones.
     */
    private val modalityOptionsLiveData =
        SingleLiveEvent<Pair<List<Modality>, String>>() // The List of new options and the postal code used
    private val stateLiveData = SingleLiveEvent<STATE>()
    /**
     * When this flag or areAllModalitiesHidden is true, the active modality is kept in the local
     * options instead of being removed.
     */
    var isSelectedModalityHidden = false
    var areAllModalitiesHidden = false
    /**
     * Only feeds the isUsingLocation field of the store search analytic.
     */
    private var usingLocation = false
    private var storeLocationClient: StoreLocatorCurrentLocationClient? = null
    /**
     * Holds the last valid zip or "geolocation", and is reported in both analytics scenarios.
     */
    var searchTerm = ""

    fun getSelectedModalityData(): LiveData<Modality> = selectedModalityLiveData
    fun getLastShoppeddModalityData(): LiveData<Modality> = lastShoppeddModalityLiveData
    fun getModalityOptionsData(): LiveData<Pair<List<Modality>, String>> = modalityOptionsLiveData
    fun getState(): LiveData<STATE> = stateLiveData

    fun setCurrentModalityType(type: ModalityType) {
        modalityType = type

        getSelectedModality()
    }

    /**
     * If the active modality belongs to another type, nothing is posted and observers keep their
     * previous value.
     */
    private fun getSelectedModality() {
        viewModelScope.launch {
            val selectedMod = userModalityManager.getActiveModality()
            if (modalityType == selectedMod?.modalityType) {
                selectedModalityLiveData.postValue(selectedMod)
            }
        }
    }

    fun getLocalModalities(types: List<ModalityType>) {
        getLastShopped(types)
    }

    private fun getLastShopped(modalityTypes: List<ModalityType>) {
        viewModelScope.launch {
            var modalities: List<Modality>? = null
            // A separate preference key is read for pickup and for every other type. Both default
            // to an empty string.
            val id = if (this@ModalityOptionsSelectorViewModel.modalityType == ModalityType.PICKUP)
                preferencesManager.getString("LAST_SHOPPED_PICKUP_LOCATION_ID", "")
            else preferencesManager.getString("LAST_SHOPPED_IN_STORE_LOCATION_ID", "")
            try {
                // Splits the id into its first three characters and the next five, so "abcdefgh"
                // becomes "abc" and "defgh". Ids shorter than eight characters make slice throw,
                // and the catch below leaves modalities null.
                val storeId = StoreId(id.slice(0..2), id.slice(3..7))
                val result =
                    userModalityManager.getModalitiesByDivStoreAndType(storeId, listOf(this@ModalityOptionsSelectorViewModel.modalityType))
                // Any result other than a Modalities list yields null.
                modalities = (result as? ModalityResult.Modalities)?.modalities
            } catch (e: Exception) {
                // ignore
            }
            // Only the first match is used. A null here clears any earlier last-shopped value.
            val lastShoppedMod = modalities?.firstOrNull()
            lastShoppeddModalityLiveData.value = lastShoppedMod
            // Runs after the last-shopped value is set so that getLocalModalitiesOfTypes can
            // remove that store from the options. The value is set synchronously on the main
            // thread, so it has reached the LiveData by the time it is read.
            getLocalModalitiesOfTypes(modalityTypes)
        }
    }

    fun getLocalModalitiesOfTypes(modalityTypes: List<ModalityType>) {
        stateLiveData.postValue(STATE.LOADING)
        viewModelScope.launch {
            // Default modalities never appear as options.
            val result = userModalityManager.getModalitiesByTypes(modalityTypes).filterNot { it.isDefaultModality() }
            val mutableList = result.toMutableList()
            val selectedMod = userModalityManager.getActiveModality()
            // Removal relies on Modality equality. Only the first equal element is removed.
            if (!isSelectedModalityHidden && !areAllModalitiesHidden && selectedMod != null) {
                mutableList.remove(selectedMod)
            }
            // When there is no last-shopped modality, nothing matches and the list is unchanged.
            mutableList.remove(lastShoppeddModalityLiveData.value)
            modalityOptionsLiveData.postValue(Pair(mutableList, ""))
        }
    }

    fun getModalityByZipSearch(modalityTypes: List<ModalityType>, postalCode: String) {
        // An invalid zip posts INVALID_ZIP and makes no request, leaving searchTerm and
        // usingLocation as they were.
        if (ZipCodeString(postalCode).isValidUSZip()) {
            usingLocation = false
            searchTerm = postalCode
            getRemoteModalitiesOfTypesWithZip(modalityTypes, postalCode)
        } else {
            stateLiveData.postValue(STATE.INVALID_ZIP)
        }
    }

    fun getRemoteModalitiesOfTypesWithZip(modalityTypes: List<ModalityType>, postalCode: String) {
        stateLiveData.postValue(STATE.LOADING)
        viewModelScope.launch {
            // A Failure posts NETWORK_ERROR and no options. A Modalities result is posted without
            // any further state change.
            when (val result = userModalityManager.getModalityOptionsFromService(modalityTypes, postalCode)) {
                is ModalityResult.Failure -> {
                    stateLiveData.postValue(STATE.NETWORK_ERROR)
                }
                is ModalityResult.Modalities -> {
                    val modalities: List<Modality> = result.modalities
                    // The selected value exists only if its type matched modalityType, so
                    // otherwise only the last-shopped store is excluded.
                    val list = modalities.filter { it != selectedModalityLiveData.value }
                    val list2 = list.filter { it != getLastShoppeddModalityData().value }
                    modalityOptionsLiveData.postValue(Pair(list2, postalCode))
                }
            }
            // Sent after either outcome, using whatever searchTerm and usingLocation hold at that
            // moment.
            sendStoreSearchAnalytic()
        }
    }

    fun setModality(modality: Modality, position: Int, source: ModalityAnalyticsSource) {
        // The analytic is sent before the modality is saved, so it is recorded even if saving
        // fails.
        sendStoreSelectedAnalytic(modality, position, source)
        stateLiveData.postValue(STATE.LOADING)
        viewModelScope.launch {
            userModalityManager.setActiveModality(modality)
            // FINISH is posted only after setActiveModality returns.
            stateLiveData.postValue(STATE.FINISH)
        }
        // This runs right away and does not wait for the coroutine above.
        clickListManager.setForceReservationCheck(true)
    }

    fun findStoresNearCurrentLocation() {
        searchTerm = "geolocation"
        usingLocation = true
        // Results arrive asynchronously through the host callbacks below.
        getLocationClient().findCurrentLocation()
    }

    /**
     * The client is created on first use with this view model as its host, then reused for later
     * searches.
     */
    private fun getLocationClient(): StoreLocatorCurrentLocationClient {
        if (storeLocationClient == null) {
            storeLocationClient = StoreLocatorCurrentLocationClient(taltelinContext.applicationContext, this)
        }

        return storeLocationClient as StoreLocatorCurrentLocationClient
    }

    private fun sendStoreSearchAnalytic() {
        analyticsManager.sendScenarioAnalytics(
            StoreSearchScenario(
                pageName = AnalyticsPageName.StoreLocator.StoresTab,
                componentName = StoreSearchComponentName.Stores,
                searchTerm = AnalyticsObject.StoreSearchTerm.SearchText(searchTerm),
                isUsingLocation = usingLocation
            )
        )
    }

    private fun sendStoreSelectedAnalytic(modality: Modality, position: Int, source: ModalityAnalyticsSource) {
        // Calculate Store Position, 1 based.
        val storePosition = position + 1
        // The source picks the component: the two shortcut links get their own components, and
        // search results use Stores.
        val componentName = when (source) {
            ModalityAnalyticsSource.LAST_SHOPPED -> SelectStoreComponent.StorelinksLastShopped
            ModalityAnalyticsSource.PREVIOUSLY_SELECTED -> SelectStoreComponent.StorelinksPreviouslySelected
            ModalityAnalyticsSource.SEARCH -> SelectStoreComponent.Stores
        }
        analyticsManager.sendScenarioAnalytics(
            SelectStoreScenario(
                pageName = AnalyticsPageName.StoreLocator.StoresTab,
                componentName = componentName,
                storePosition = storePosition,
                searchTerm = AnalyticsObject.SearchTerm.SearchText(searchTerm),
                locationTime = modality.fallbackFulfillment
            )
        )
    }

    /**
     * Every location callback is reduced to one of the STATE values. A cancel or an error just
     * stops the loading indicator.
     */
    override fun currentLocationSearchInProgress(messageResourceId: Int) {
        stateLiveData.postValue(STATE.LOADING)
    }

    override fun currentLocationSearchCanceled(showMessage: Boolean) {
        stateLiveData.postValue(STATE.NOT_LOADING)
    }

    /**
     * The location is reverse-geocoded on the IO dispatcher to its first result's postal code,
     * then searched remotely for the current modalityType only. A null location, no postal code or
     * an IOException each post NETWORK_ERROR.
     */
    override fun currentLocationFound(simpleLocation: Location?) {
        if (modalityType != null && simpleLocation != null) {
            viewModelScope.launch {
                try {
                    val results = withContext(Dispatchers.IO) {
                        Geocoder(taltelinContext.applicationContext, Locale.getDefault()).getFromLocation(
                            simpleLocation.latitude,
                            simpleLocation.longitude, 1
                        )
                    }
                    val zipcode = results?.firstOrNull()?.postalCode
                    if (zipcode != null) {
                        getRemoteModalitiesOfTypesWithZip(listOf(modalityType), zipcode)
                    } else {
                        stateLiveData.postValue(STATE.NETWORK_ERROR)
                    }
                } catch (e: IOException) {
                    stateLiveData.postValue(STATE.NETWORK_ERROR)
                }
            }
        } else {
            stateLiveData.postValue(STATE.NETWORK_ERROR)
        }
    }

    override fun handleLocationSearchError(messageResourceId: Int) {
        stateLiveData.postValue(STATE.NOT_LOADING)
    }

    /**
     * LOADING and NOT_LOADING toggle progress. FINISH follows a saved selection, INVALID_ZIP
     * follows a rejected zip, and NETWORK_ERROR covers both service failures and failed geocoding.
     */
    enum class STATE {
        LOADING,
        NOT_LOADING,
        FINISH,
        INVALID_ZIP,
        NETWORK_ERROR
    }
}
