package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user added special instructions to an item.
 */
data class AddSpecialInstructionsScenario(
    @JvmField val componentName: AddSpecialInstructionsComponent,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val product: ProductValueBuilder.AddSpecialInstructionsProduct
) : Scenario {

    /** Under the product builder's names. */
    constructor(
        pageName: AnalyticsPageName,
        component: AddSpecialInstructionsComponent,
        itemType: ProductValueBuilder.AddSpecialInstructionsProduct
    ) : this(componentName = component, pageName = pageName, product = itemType)
}
