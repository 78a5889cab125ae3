package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user selected how and when an order is fulfilled.
 */
data class FulfillmentSelectedScenario(
    @JvmField val componentName: FulfillmentSelectedComponent,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val basketId: String,
    @JvmField val fulfillmentMethodSelected: FulfillmentMethodSelected
) : Scenario
