package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user selected how to shop.
 */
data class SelectModalityScenario(
    @JvmField val startingPage: AnalyticsPageName,
    @JvmField val startingComponent: SelectModalityComponent,
    @JvmField val basketId: String?,
    @JvmField val selectedModality: AnalyticsObject.FulfillmentMethod
) : Scenario
