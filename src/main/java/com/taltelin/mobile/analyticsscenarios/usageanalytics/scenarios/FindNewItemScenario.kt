package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Replacements were offered for an item that is not available.
 */
data class FindNewItemScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val position: Int,
    @JvmField val products: List<ProductValueBuilder.FindNewItemProduct>,
    @JvmField val resultCount: Int,
    @JvmField val basketId: String
) : Scenario
