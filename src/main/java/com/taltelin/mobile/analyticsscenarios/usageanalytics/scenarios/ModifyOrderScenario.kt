package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user changed or cancelled an order.
 */
data class ModifyOrderScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val products: List<ProductValueBuilder.ModifyOrderProduct>,
    @JvmField val modificationType: AnalyticsObject.OrderModificationType,
    @JvmField val fulfillment: ModifyOrderFulfillmentMethod,
    @JvmField val orderNumber: String
) : Scenario
