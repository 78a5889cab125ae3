package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user resolved items that are not available.
 */
data class UpdateItemAvailabilityScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: UpdateItemAvailabilityComponent,
    @JvmField val products: List<ProductValueBuilder.UpdateItemAvailabilityProduct>,
    @JvmField val basketId: String,
    @JvmField val totalAvailabilityRequestProductCount: Int,
    @JvmField val totalItemsInCartCount: Int,
    @JvmField val totalProductCount: Int
) : Scenario
