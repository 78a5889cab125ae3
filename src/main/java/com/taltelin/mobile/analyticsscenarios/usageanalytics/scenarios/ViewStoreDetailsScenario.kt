package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user opened the details of a store.
 */
data class ViewStoreDetailsScenario(
    @JvmField val analyticsPageName: AnalyticsPageName,
    @JvmField val componentName: ViewStoreDetailsComponent,
    @JvmField val position: Int,
    @JvmField val storeNumber: String
) : Scenario
