package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user opened the items left out of the carts.
 */
data class ViewLeftoversScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ViewLeftoversComponent,
    @JvmField val products: List<ProductValueBuilder.ViewLeftoversProduct>
) : Scenario
