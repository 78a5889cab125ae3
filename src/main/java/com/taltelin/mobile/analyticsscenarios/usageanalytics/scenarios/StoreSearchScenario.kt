package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user searched for stores.
 */
data class StoreSearchScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: StoreSearchComponentName,
    @JvmField val searchTerm: AnalyticsObject.StoreSearchTerm,
    @JvmField val isUsingLocation: Boolean
) : Scenario
