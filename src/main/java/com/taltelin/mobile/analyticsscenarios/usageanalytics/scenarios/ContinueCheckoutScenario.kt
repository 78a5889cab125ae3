package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user continued checking out.
 */
data class ContinueCheckoutScenario(
    @JvmField val componentOption: ContinueCheckoutComponent,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val products: List<ProductValueBuilder.ContinueCheckoutProduct>
) : Scenario
