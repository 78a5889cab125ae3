package com.taltelin.mobile.customerfeedback.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StoreSearchScenario
import com.taltelin.mobile.store.model.TaltelinStore
import javax.inject.Inject

/**
 * Holds the store a customer service message is about, chosen in the customer service store
 * locator, and records that locator's searches and selections.
 */
class CustomerServiceViewModel @Inject constructor(
    private val telemeter: Telemeter
) : ViewModel() {

    /** The store the shopper chose; none until one is chosen. */
    var selectedStore: TaltelinStore? = null

    /**
     * Records a store search, by the shopper's location or by the text they typed.
     */
    fun sendSearchStartedScenario(searchTerm: AnalyticsObject.StoreSearchTerm) {
        telemeter.record(
            StoreSearchScenario(
                pageName = AnalyticsPageName.StoreLocator.StoresTab,
                componentName = StoreSearchComponentName.Stores,
                searchTerm = searchTerm,
                isUsingLocation = searchTerm is AnalyticsObject.StoreSearchTerm.Geolocation
            )
        )
    }

    /**
     * Records the choice of a store shown at the one-based [selectedPosition] of the results of
     * [searchTerm]; the scenario has no field for its [storeNumber].
     */
    fun sendStoreSelectedScenario(
        selectedPosition: Int,
        searchTerm: AnalyticsObject.SearchTerm,
        storeNumber: String
    ) {
        telemeter.record(
            SelectStoreScenario(
                pageName = AnalyticsPageName.StoreLocator.StoresTab,
                componentName = SelectStoreComponent.Stores,
                storePosition = selectedPosition,
                searchTerm = searchTerm
            )
        )
    }
}
