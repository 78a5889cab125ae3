/*
 * Records analytics scenarios for actions on the store details screen through the telemeter, and
 * passes weekly ad and sale items clicks to every injected StoreLocatorClickAction. The click
 * handlers run in viewModelScope, so they are cancelled when the ViewModel is cleared, and each
 * records its scenario only after all actions have returned. They return the launched Job so
 * callers can wait on or cancel the work.
 */
package com.taltelin.mobile.storefinder.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.storefinder.util.StoreLocatorClickAction
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View Model for store details analytics and click actions
 */
class StoreDetailsViewModel @Inject constructor(
    private val telemeter: Telemeter,
    private val storeLocatorClickAction: Set<@JvmSuppressWildcards StoreLocatorClickAction>
) : ViewModel() {

    /**
     * Records the dialled number; this scenario takes the component before the page, the reverse
     * of the navigate scenarios below.
     */
    fun sendClickToCallScenario(phoneNumber: String) {
        telemeter.record(
            ClickToCallScenario(
                ComponentName.StoreDetails,
                AnalyticsPageName.StoreLocator.StoreDetails,
                phoneNumber
            )
        )
    }

    /**
     * All three navigate scenarios share page, component, the not-leaving-app flag and two null
     * trailing arguments; only the custom usage context differs.
     */
    fun sendDirectionsNavigateScenario() {
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.StoreLocator.StoreDetails,
                ComponentName.StoreDetails,
                UsageContext.Custom("directions"),
                StartNavigateExitApp.IsNotLeavingApp,
                null,
                null
            )
        )
    }

    /**
     * Actions run one after another in the set's iteration order; if one throws, the remaining
     * actions and the analytics call are not reached.
     */
    fun weeklyAdClick(taltelinStore: TaltelinStore): Job = viewModelScope.launch {
        storeLocatorClickAction.forEach {
            it.onWeeklyAdClick(taltelinStore)
        }
        sendWeeklyAdNavigateScenario()
    }

    /**
     * Same flow as weeklyAdClick, ending with the "sale items" scenario.
     */
    fun onSaleItemsClick(taltelinStore: TaltelinStore): Job = viewModelScope.launch {
        storeLocatorClickAction.forEach {
            it.onSaleItemsClick(taltelinStore)
        }
        sendYellowTagsNavigateScenario()
    }

    private fun sendWeeklyAdNavigateScenario() {
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.StoreLocator.StoreDetails,
                ComponentName.StoreDetails,
                UsageContext.Custom("weekly ad"),
                StartNavigateExitApp.IsNotLeavingApp,
                null,
                null
            )
        )
    }

    /**
     * Records the "sale items" context used by onSaleItemsClick.
     */
    private fun sendYellowTagsNavigateScenario() {
        telemeter.record(
            StartNavigateScenario(
                AnalyticsPageName.StoreLocator.StoreDetails,
                ComponentName.StoreDetails,
                UsageContext.Custom("sale items"),
                StartNavigateExitApp.IsNotLeavingApp,
                null,
                null
            )
        )
    }
}
