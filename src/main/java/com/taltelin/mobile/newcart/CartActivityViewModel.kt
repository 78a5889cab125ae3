package com.taltelin.mobile.newcart

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.log.CrashlyticsLoggerDelegate
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Provide common functionality and data to be shared by the cart screens
 *
 * @param cartState - data class that performs action on Cart data
 * @param lafSelectors - retrieve modality context
 * @param preferencesManager - persistent preferences access
 * @param cartAnalyticManager - analytics manager class
 * @param exceptionLogger - logs failures while building search info
 */
class CartActivityViewModel @Inject constructor(
    private val cartState: CartState,
    private val lafSelectors: LAFSelectors,
    private val preferencesManager: TaltelinPreferencesManager,
    private val cartAnalyticManager: CartAnalyticManager,
    private val exceptionLogger: CrashlyticsLoggerDelegate
) : ViewModel() {

    /**
     * SingleLiveEvent delivers each navigation once, so the screen does not navigate again on a
     * configuration change.
     */
    private val _navigationActionLiveData: SingleLiveEvent<NAVIGATION> =
        SingleLiveEvent()
    internal val navigationAction: LiveData<NAVIGATION>
        get() = _navigationActionLiveData

    private val _showOnboardingLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    internal val showOnboarding: LiveData<Boolean>
        get() = _showOnboardingLiveData

    private val _searchNavigationLiveData = SingleLiveEvent<SearchInfo>()
    internal val searchNavigation: LiveData<SearchInfo>
        get() = _searchNavigationLiveData

    /**
     * The identity map hands cart data to the screen through a read-only LiveData.
     */
    val cartActivityLD: LiveData<CartState.CartData> = Transformations.map(cartState.cartLiveData) {
        it
    }

    /**
     * After initial setup of the Cart, test if it is time to present the onboarding UX
     */
    fun start() {
        // Onboarding appears only in IN_STORE modality and only until the preference is set; this
        // method only reads the flag and never writes it.
        val isOnboardingComplete =
            preferencesManager.getBoolean("LIST_ONBOARDING_PREF", false)
        when (lafSelectors.activeModalityType()) {
            ModalityType.IN_STORE -> {
                if (!isOnboardingComplete) {
                    _showOnboardingLiveData.postValue(true)
                }
            }
            else -> {
                /* Do Nothing */
            }
        }
    }

    fun buttonClicked(action: CartState.ACTION) {
        when (action) {
            CartState.ACTION.CHECKOUT_PICKUP -> routePickup()
            CartState.ACTION.CHECKOUT_DELIVERY -> routeDelivery()
            CartState.ACTION.CHECKOUT_SHIP -> routeShip()
            else -> {
                _navigationActionLiveData.postValue(NAVIGATION.REGISTER)
            }
        }
    }

    fun navigateToSearch() {
        viewModelScope.launch {
            try {
                _searchNavigationLiveData.postValue(buildSearchInfo())
            } catch (iseException: Exception) {
                _searchNavigationLiveData.postValue(null)
                exceptionLogger.log(iseException)
            }
        }
    }

    fun fireChooseModalityEvent(usageContext: String) {
        // The event is skipped while no cart tab type has been set.
        cartState.cartLiveData.value?.cartTabType?.let {
            cartAnalyticManager.fireNavigateToModalitySelectionEvent(it, usageContext)
        }
    }

    private fun routePickup() {
        val modality = lafSelectors.activeModalityType()
        // Checkout goes straight ahead only when the active modality is PICKUP and is also
        // trusted; otherwise the user picks a pickup store first.
        if (modality == ModalityType.PICKUP && lafSelectors.isModalityTrusted()) {
            _navigationActionLiveData.postValue(NAVIGATION.CHECKOUT)
        } else {
            _navigationActionLiveData.postValue(NAVIGATION.CHOOSE_PICKUP)
        }
    }

    private fun routeDelivery() {
        val modality = lafSelectors.activeModalityType()
        if (modality == ModalityType.DELIVERY) {
            _navigationActionLiveData.postValue(NAVIGATION.CHECKOUT)
        } else {
            _navigationActionLiveData.postValue(NAVIGATION.CHOOSE_ADDRESS_DELIVERY)
        }
    }

    private fun routeShip() {
        val modality = lafSelectors.activeModalityType()
        if (modality == ModalityType.SHIP) {
            _navigationActionLiveData.postValue(NAVIGATION.CHECKOUT)
        } else {
            _navigationActionLiveData.postValue(NAVIGATION.CHOOSE_ADDRESS_SHIP)
        }
    }

    /**
     * Build search info to pass to SearchActivity from data in the cart, lafContext, or
     * current Modality
     */
    private suspend fun buildSearchInfo(): SearchInfo {
        // The analytics event fires before any validation, so it is recorded even when building
        // the search info fails.
        cartState.cartLiveData.value?.cartTabType?.let {
            cartAnalyticManager.fireNavigateToSearchEvent(it)
        }
        // The cart tab decides the modality first; the active modality only fills in when no tab
        // is set, so search matches the tab the user is viewing.
        val modality = cartState.cartLiveData.value?.cartTabType?.toModalityType()
        val fulfillmentType = modality?.cartFulfillmentType
            ?: lafSelectors.activeModalityType()?.cartFulfillmentType
        // A store tied to the tab's modality wins over the default store, so the division and
        // store stay consistent with the fulfillment type chosen above.
        val storeId: StoreId? = modality?.let {
            lafSelectors.storeId(it)
        } ?: lafSelectors.storeId()

        // Both the store and the fulfillment type are required; if either is missing,
        // IllegalStateException is thrown and navigateToSearch posts null.
        if (storeId == null || fulfillmentType == null) {
            val exceptionText =
                "Active Modality is $modality and FulfillmentType is $fulfillmentType"
            throw IllegalStateException(exceptionText)
        } else {
            // The store and fulfillment type are non-null here, so the CURBSIDE fallback is never
            // used; a missing division or store number becomes an empty string.
            return SearchInfo(
                storeId.division ?: "",
                storeId.store ?: "",
                modality ?: getActiveModalityType(lafSelectors),
                fulfillmentType ?: FulfillmentType.CURBSIDE
            )
        }
    }

    enum class NAVIGATION {
        CHECKOUT,
        REGISTER,
        CHOOSE_PICKUP,
        CHOOSE_ADDRESS_SHIP,
        CHOOSE_ADDRESS_DELIVERY
    }

    /**
     * Class containing pieces to be used for search header data in the context of the
     * currently opened cart tab
     *
     * @param divNumber - [String] division number of store context accociated with Cart Tab
     * @param storeNumber - [String] storeNumber of store context accociated with Cart Tab
     * @param modalityType - [ModalityType] translate Cart Tab to Modality type for search
     * context
     * @param fulfillmentType - [FulfillmentType] translate Cart Tab to Fulfillment Type for
     * search context
     */
    data class SearchInfo(
        val divNumber: String,
        val storeNumber: String,
        val modalityType: ModalityType,
        val fulfillmentType: FulfillmentType
    )
}
