package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user moved products to another modality.
 */
data class SelectProductModalityScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: SelectProductModalityComponent,
    @JvmField val basketId: String,
    @JvmField val products: List<ProductValueBuilder.SelectProductModalityProduct>,
    @JvmField val totalProductCount: Int
) : Scenario
