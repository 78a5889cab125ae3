/*
 * Exposes modality state to the bottom bar and the modality card through LiveData, and changes the
 * user's active modality. start hands mutableModalityLiveData to the time slot helper, which posts
 * into it. updateModality compares the chosen option with the active modality from the user
 * modality manager. On a change it sends an analytics scenario and sets the new modality in a
 * coroutine, posting the card state on success. updatingLiveData is true while a change is in
 * flight and false once it ends or when nothing changes. Icon, tint and text switch to a warning
 * form while the defaulted flag is stored in preferences.
 */
package com.taltelin.mobile.modality.viewmodel

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.mobile.analytics.events.transforms.toScenarioModality
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectModalityComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectModalityScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature.IN_STORE_RESERVATIONS
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature.PICKUP_TIME_SLOT_RESERVATION
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.ClickListManager
import com.taltelin.mobile.configuration.ConfigurationClient
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.R
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.data.ModalityLocationState
import com.taltelin.mobile.modality.data.ModalityOption
import com.taltelin.mobile.modality.data.ModalityViewState
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * The viewmodel that manages modality details and updates the bottom containers card views across the app.
 *
 * @property mutableModalityLiveData the mutable live data for modality.
 * @property modalityLiveData the live data for modality.
 */
class BottomModalityViewModel @Inject constructor(
    private val context: Context,
    private val timeSlotHelper: TimeSlotHelper,
    private val userModalityManager: UserModalityManager,
    private val cartHelper: CartHelper,
    private val clickListManager: ClickListManager,
    private val preferencesManager: TaltelinPreferencesManager,
    private val analyticsManager: AnalyticsManager,
    private val configurationClient: ConfigurationClient,
    private val lafSelectors: LAFSelectors
) : ViewModel() {
    /**
     * Written by the time slot helper after start(); the card state below is posted separately,
     * only by updateActiveModality.
     */
    @VisibleForTesting
    internal val mutableModalityLiveData = MutableLiveData<ModalityViewState>()

    internal val modalityLiveData: LiveData<ModalityViewState>
        get() = mutableModalityLiveData

    /**
     * Posted only after setActiveModality succeeds, holding a state whose option list is just the
     * chosen option.
     */
    @VisibleForTesting
    internal val cardMutableModalityLiveData = MutableLiveData<ModalityViewState>()

    internal val cardModalityLiveData: LiveData<ModalityViewState>
        get() = cardMutableModalityLiveData

    /**
     * Set true when a modality change begins; every path that ends it, including the no-change
     * case, posts false.
     */
    private val updatingModalitySingleLiveEvent = SingleLiveEvent<Boolean>()
    private val modalityNotAvailableSingleLiveEvent = SingleLiveEvent<ModalityType?>()
    private val mutableChangeLocationLiveData = SingleLiveEvent<ModalityLocationState?>()

    internal val updatingLiveData: LiveData<Boolean>
        get() = updatingModalitySingleLiveEvent

    internal val changeLocationLiveData: LiveData<ModalityLocationState?>
        get() = mutableChangeLocationLiveData

    internal val modalityNotAvailableLiveData: LiveData<ModalityType?>
        get() = modalityNotAvailableSingleLiveEvent

    internal val hideStoreBasedFeatures: Boolean
        get() = lafSelectors.hideStoreBasedFeatures()

    /**
     * Read from preferences on each access, so icon, tint and text follow the latest stored flag;
     * an unset key counts as false.
     */
    val isUserDefaulted: Boolean
        get() = preferencesManager.getBoolean("DEFAULT_MODALITY_STATE", false)

    /**
     * Returns the launched Job; the helper gets the mutable LiveData itself and posts into it.
     */
    fun start() = viewModelScope.launch {
        timeSlotHelper.handleFulfillmentResponse(mutableModalityLiveData)
    }

    @DrawableRes
    fun getModalityIcon(modalityType: ModalityType): Int = when {
        isUserDefaulted -> R.drawable.kds_icons_warning
        else -> when (modalityType) {
            ModalityType.IN_STORE -> R.drawable.kds_icons_shop_in_store
            ModalityType.PICKUP -> R.drawable.kds_icons_pickup
            ModalityType.DELIVERY -> R.drawable.kds_icons_delivery
            ModalityType.SHIP -> R.drawable.kds_icons_ship
        }
    }

    /**
     * Yields a theme attribute id, not a color, so the caller resolves it against a theme.
     */
    val modalityIconTint
        get() = when {
            isUserDefaulted -> R.attr.inkNegative
            else -> R.attr.inkDefault
        }

    fun getModalityText(modalityType: ModalityType) = when {
        isUserDefaulted -> context.getString(com.taltelin.mobile.R.string.choose_way_to_shop)
        else -> modalityType.displayName
    }

    val activeModality: Modality?
        get() = userModalityManager.getActiveModality()

    /**
     * A null selection maps to DECIDE_LATER; DELIVERY and SHIP both lead to address editing.
     */
    fun changeLocationClicked(selectedModality: ModalityType?) {
        mutableChangeLocationLiveData.postValue(
            when (selectedModality) {
                ModalityType.IN_STORE -> ModalityLocationState.FIND_STORE
                ModalityType.PICKUP -> ModalityLocationState.FIND_PICKUP
                ModalityType.DELIVERY, ModalityType.SHIP -> ModalityLocationState.EDIT_ADDRESS
                null -> ModalityLocationState.DECIDE_LATER
            }
        )
    }

    /**
     * A null state does nothing and posts no updating event. first() throws NoSuchElementException
     * if no option is marked selected.
     */
    fun updateModality(modalityViewState: ModalityViewState?, pageName: AnalyticsPageName) {
        modalityViewState?.let { viewState ->
            val isFirstModalitySelection = !hasUserMadeASelection()
            // Stored even when the chosen type matches the active one, so a first call that
            // changes nothing still uses up the initial selection.
            if (isFirstModalitySelection) setUserHasSelectedModality()
            viewState.modalityOptions.first { it.isSelected }.let { selectedModality ->
                if (getCurrentModality()?.modalityType != selectedModality.modalityType) {
                    postUpdatingModality(true)
                    analyticsManager.sendScenarioAnalytics(
                        SelectModalityScenario(
                            startingPage = pageName,
                            startingComponent =
                                if (isFirstModalitySelection) SelectModalityComponent.InitialModality
                                else SelectModalityComponent.ModalityWindow,
                            basketId = cartHelper.getBasketId(BasketType.FULFILLABLE),
                            selectedModality = selectedModality.modalityType.toScenarioModality()
                        )
                    )
                    // Runs in a coroutine; updating stays true until that coroutine posts false.
                    updateActiveModality(selectedModality)
                } else {
                    postUpdatingModality(false)
                }
            }
        }
    }

    fun sendStartNavigateScenario(message: String) {
        // Page, component and exit flag are fixed; only the message varies, sent as a custom usage
        // context.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = ComponentName.ModalityWindow,
                usageContext = UsageContext.Custom(
                    message
                ),
                exitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * PICKUP returns the pickup flag without looking at the option. IN_STORE needs a non-empty
     * time slot list and the in-store flag. DELIVERY, SHIP and null give false. Example: IN_STORE
     * with an empty slot list gives false whatever the flags.
     */
    fun showReservationOption(selectedModalityType: ModalityType?, option: ModalityOption?): Boolean {
        val isPickupReservationEnabled = configurationClient.isBootstrapFeatureEnabled(PICKUP_TIME_SLOT_RESERVATION)
        return (selectedModalityType == ModalityType.PICKUP &&
            isPickupReservationEnabled) ||
            (
                selectedModalityType == ModalityType.IN_STORE &&
                    option?.modalityTimeSlot?.isNotEmpty() == true &&
                    configurationClient.isBootstrapFeatureEnabled(IN_STORE_RESERVATIONS)
                )
    }

    fun showReservationMovedMessage(selectedModalityType: ModalityType?): Boolean {
        // The pickup counterpart: for PICKUP, exactly one of this and showReservationOption is
        // true, since one reads the pickup flag and the other its negation.
        val isPickupReservationEnabled = configurationClient.isBootstrapFeatureEnabled(PICKUP_TIME_SLOT_RESERVATION)
        return selectedModalityType == ModalityType.PICKUP &&
            isPickupReservationEnabled.not()
    }

    /**
     * Three outcomes all post false: type not found, set rejected, set accepted. Only acceptance
     * clears forceReservationCheck and posts the card state.
     */
    private fun updateActiveModality(option: ModalityOption) = viewModelScope.launch {
        userModalityManager.getModalityByType(option.modalityType)?.run {
            if (userModalityManager.setActiveModality(this)) {
                clickListManager.forceReservationCheck = false
                cardMutableModalityLiveData.postValue(ModalityViewState(option.modalityType, listOf(option)))
                postUpdatingModality(false)
            } else {
                postUpdatingModality(false)
            }
        } ?: postUpdatingModality(false)
    }

    private fun postUpdatingModality(updating: Boolean) {
        updatingModalitySingleLiveEvent.postValue(updating)
    }

    private fun getCurrentModality(): Modality? {
        return userModalityManager.getActiveModality()
    }

    /**
     * Defaults to false when the key was never written; nothing in this class sets it back to
     * false.
     */
    private fun hasUserMadeASelection(): Boolean =
        preferencesManager.getBoolean(HAS_USER_CHOSEN_MODALITY_KEY, false)

    private fun setUserHasSelectedModality() {
        preferencesManager.setBoolean(HAS_USER_CHOSEN_MODALITY_KEY, true)
    }

    companion object {
        const val HAS_USER_CHOSEN_MODALITY_KEY = "hasUserChosenModalityKey"
    }
}
