/*
 * Holds the Discover Our Products section's current state. The view sets it through onViewChanged,
 * and it is read back when a navigation analytics event is recorded, so the event names the
 * component shown at that time. The class also exposes look-and-feel header updates and picks the
 * header string for the active modality.
 */
package com.taltelin.mobile.home.carousels.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.home.carousels.domain.DiscoverOurProductState
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.LAFLiveData

import javax.inject.Inject

/**
 * View model for the Discover Our Products section of the home screen
 */
class DiscoverOurProductsViewModel @Inject constructor(
    private val telemeter: Telemeter,
    private val lafSelectors: LAFSelectors
) : ViewModel() {

    /**
     * Starts in LOADING, so a navigation event recorded before any view change reports
     * ComponentName.Home.
     */
    private val mutableStateLiveData = MutableLiveData(DiscoverOurProductState.LOADING)
    internal val stateLiveData: LiveData<DiscoverOurProductState> = mutableStateLiveData

    /**
     * Obtained once at construction from lafSelectors, so every observer of this view model shares
     * that single LiveData instance.
     */
    val lafHeaderUpdatedLiveData: LiveData<LAFLiveData> = lafSelectors.lafHeaderUpdatedLiveData()

    fun onViewChanged(state: DiscoverOurProductState) {
        // postValue hands the value to the main thread later, so reading stateLiveData.value right
        // after this call may still give the previous state.
        mutableStateLiveData.postValue(state)
    }

    fun sendStartNavigateScenario(usageContext: String) {
        // The component name comes from the last delivered state, not from one posted but not yet
        // dispatched; Home is used only when the value is null.
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.HomePages.Home,
                stateLiveData.value?.componentName ?: ComponentName.Home,
                UsageContext.Custom(usageContext),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    fun getHeaderResForModality(): Int {
        // IN_STORE selects the list wording; any other ModalityType value gets the cart wording.
        return when (lafSelectors.activeModalityType()) {
            ModalityType.IN_STORE -> R.string.start_your_list
            else -> R.string.start_your_cart
        }
    }
}
