package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user selected a store.
 *
 * @property locationTime the fulfillment the store falls back to, when it has one.
 */
data class SelectStoreScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: SelectStoreComponent,
    @JvmField val storePosition: Int,
    @JvmField val searchTerm: AnalyticsObject.SearchTerm,
    @JvmField val locationTime: String? = null
) : Scenario
