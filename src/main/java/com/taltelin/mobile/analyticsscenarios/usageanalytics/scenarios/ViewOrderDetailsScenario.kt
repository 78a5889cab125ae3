package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user opened the details of an order.
 */
data class ViewOrderDetailsScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val component: ViewOrderDetailsComponent,
    @JvmField val fulfillment: ViewOrderDetailsFulfillment,
    @JvmField val orderStatus: String,
    @JvmField val isModifiable: Boolean
) : Scenario
