package com.taltelin.mobile.thirdpartyintegration.walgreens.viewmodel

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.utils.ModalityUtils
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.store.model.Store
import com.taltelin.mobile.storefinder.StoreMapper
import com.taltelin.mobile.storerepo.StoreRepo
import com.taltelin.mobile.thirdpartyintegration.walgreens.viewmodel.WalgreensViewModel.WalgreensState.AUTHENTICATE
import com.taltelin.mobile.thirdpartyintegration.walgreens.viewmodel.WalgreensViewModel.WalgreensState.START_SHOPPING
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import java.net.HttpURLConnection
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Manages the business logic of the Walgreens flow
 */
class WalgreensViewModel
@Inject
constructor(
    private val banner: TaltelinBanner,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val configurationComponent: ConfigurationComponent,
    private val modalityManager: UserModalityManager,
    private val storeRepo: StoreRepo,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * The store to be displayed
     */
    val storeLiveData = MutableLiveData<TaltelinStore>()

    /**
     * Whether the last store lookup succeeded
     */
    private var foundStore = false

    /**
     * Determines whether we should show the store information to the user
     */
    private val shouldShowStoreInfo = SingleLiveEvent<Boolean>()

    /**
     * Determines whether the user is authenticated
     */
    private val isAuthenticatedLiveEvent = SingleLiveEvent<Boolean>()

    /**
     * The single live event associated with transitioning to the next step of the flow
     */
    val nextStepSingleLiveEvent = SingleLiveEvent<WalgreensState>()

    /**
     * The customer ID
     */
    var customerId: String? = null

    /**
     * Store number
     */
    private var storeId: String? = null

    /**
     * Campaign ID
     */
    private var campaignId: String? = null

    /**
     * The list of division numbers from the bootstrap feature
     */
    private var divisionList: MutableList<String> = mutableListOf()

    /**
     * Returns [isAuthenticatedLiveEvent] to the outside world
     */
    fun getAuthenticatedLiveData(): SingleLiveEvent<Boolean> {
        return isAuthenticatedLiveEvent
    }

    /**
     * Returns [shouldShowStoreInfo] to the outside world
     */
    fun getShouldShowStoreLiveEvent(): SingleLiveEvent<Boolean> {
        return shouldShowStoreInfo
    }

    /**
     * Assigns [TaltelinStore] value to [storeLiveData]
     *
     * @param store object received from new store flow
     */
    fun setStoreLiveData(store: TaltelinStore) {
        storeLiveData.postValue(store)
    }

    init {
        // postValue delivers on the main thread later, so observers that attach after construction
        // still receive the initial authentication state.
        isAuthenticatedLiveEvent.postValue(isUserAuthenticated())
        // Set directly so the store info starts hidden until a lookup succeeds.
        shouldShowStoreInfo.value = false
    }

    /**
     * Constructs a scenario analytics request and passes it along to the analytics manager object
     */
    fun sendInitPageScenario() {
        val scenario =
            InitAppScenario(
                AnalyticsPageName.HomePages.Walgreens,
                userId = customerId
            )
        analyticsManager.sendScenarioAnalytics(scenario)
    }

    /**
     * Loads the store
     *
     * @param storeNumber The number of the store to load
     */
    fun setStoreId(storeNumber: String?) {
        // Store numbers are left-padded to five digits, e.g. "352" becomes "00352"; longer values
        // are left unchanged and null stays null.
        storeId = storeNumber?.padStart(5, '0')
        configurationComponent
            .getBootstrapFeatureValue(
                BootstrapFeatureWrapper.BootstrapFeature.SHOP_AT_WALGREENS_V2
            )?.let { divisions ->
                divisionList = divisions.split(",").toMutableList()
                // The first configured division is tried first and removed from the list, so the
                // 404 retry in lookUpStore continues with the remaining ones in order. A blank
                // feature value still splits into one empty entry, so a lookup is always attempted
                // when the feature is present.
                lookUpStore(divisionList.removeAt(0), storeId)
            }
    }

    fun setCampaignId(campaignId: String?) {
        this.campaignId = campaignId
    }

    /**
     * Checks the pass-through session to determine if the user is authenticated or not,
     * then updates whether the store information should be displayed
     */
    fun checkAuthentication() {
        isAuthenticatedLiveEvent.postValue(isUserAuthenticated())
        // Visibility depends on authentication too, so it is recomputed whenever authentication is
        // rechecked.
        updateDisplayStore()
    }

    /**
     * Checks the user authentication state then either passes control to the auth flow or to the
     * shopping tab
     */
    fun actionButtonClicked() {
        if (isUserAuthenticated()) {
            setNewStore()
        } else {
            // This branch is reached only when the user was not authenticated, so it posts
            // AUTHENTICATE unless the state changed between the two checks.
            nextStepSingleLiveEvent.postValue(
                if (isUserAuthenticated()) START_SHOPPING else AUTHENTICATE
            )
        }
    }

    /**
     * Once a new store is chosen via the new store flow,
     * we attempt to look up the div and store number the user chose
     */
    fun onStoreChanged() {
        // Nothing happens when there is no active modality.
        modalityManager.getActiveModality()?.let {
            lookUpStore(it.divisionNumber, it.storeNumber)
        }
    }

    /**
     * Returns the user authentication state
     */
    private fun isUserAuthenticated() = userManagerComponent.isAuthenticated()

    /**
     * Look up store information using the division and store number.
     * On a 404 the next division from [divisionList] is tried.
     *
     * @param divisionNumber The division of the store
     * @param storeNumber The number of the store
     */
    @VisibleForTesting
    internal fun lookUpStore(
        divisionNumber: String?,
        storeNumber: String?
    ) {
        // Without both a division and a store number nothing is looked up and no state changes.
        if (storeNumber != null && divisionNumber != null) {
            viewModelScope.launch {
                val result =
                    storeRepo
                        .storeLookup(banner.getBannerKey(), divisionNumber, storeNumber)
                if (result is StoreRepo.StoreLookupResult.StoreLookupFailed) {
                    // Only a 404 moves on to the next division; any other failure, or a 404 once
                    // the list is used up, clears the store and hides the store info.
                    if (result.statusCode == HttpURLConnection.HTTP_NOT_FOUND &&
                        divisionList.isNotEmpty()
                    ) {
                        // Each retry removes one entry, so the chain ends after at most as many
                        // lookups as there were divisions. This runs in its own coroutine;
                        // foundStore keeps its earlier value until a later lookup settles.
                        lookUpStore(divisionList.removeAt(0), storeNumber)
                    } else {
                        foundStore = false
                        storeLiveData.postValue(null)
                        updateDisplayStore()
                    }
                } else if (result is StoreRepo.StoreLookupResult.Success) {
                    // foundStore is set before updateDisplayStore so the posted visibility
                    // reflects this lookup.
                    foundStore = true
                    storeLiveData.postValue(
                        StoreMapper().map(Store.from(result.storeContract))
                    )
                    updateDisplayStore()
                }
            }
        }
    }

    /**
     * Builds a new [Modality] from the displayed store, makes it active and moves on to shopping
     */
    private fun setNewStore() =
        viewModelScope.launch {
            // With no store loaded the active modality is kept as is and the flow still moves on
            // to shopping.
            storeLiveData.value?.let {
                val newModality =
                    ModalityUtils.buildModalityFromStore(
                        it,
                        if (it.isClickListEnabled) ModalityType.PICKUP else ModalityType.IN_STORE
                    )
                modalityManager.setActiveModality(newModality)
                nextStepSingleLiveEvent.postValue(START_SHOPPING)
            } ?: run {
                nextStepSingleLiveEvent.postValue(START_SHOPPING)
            }
        }

    /**
     * Using the [foundStore] and [isUserAuthenticated], determines whether
     * to show the store information to the user
     */
    private fun updateDisplayStore() {
        // Store info is shown only when the last lookup succeeded and the user is signed in;
        // signing out hides it on the next checkAuthentication.
        shouldShowStoreInfo.postValue(foundStore && isUserAuthenticated())
    }

    enum class WalgreensState {
        LOADING,
        START_SHOPPING,
        AUTHENTICATE
    }
}
