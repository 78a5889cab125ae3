/*
 * Records a scan as page, scan component and item type. Every entry point ends in the primary
 * constructor with the same three values, differing only in argument order or parameter names, so
 * equality and copy see only pageName, componentName and itemType.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user scanned something.
 */
data class ScanItemScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ScanItemComponent,
    @JvmField val itemType: AnalyticsObject.ItemType
) : Scenario {

    /** Under the product builder's names. */
    constructor(
        component: ScanItemComponent,
        pageName: AnalyticsPageName,
        itemType: AnalyticsObject.ItemType
    ) : this(pageName = pageName, componentName = component, itemType = itemType)

    /**
     * This invoke has the primary constructor's order and types. It differs only by the names page
     * and component, so callers passing those named arguments build the same scenario.
     */
    companion object {
        /** Under the scan-bag-go scale pairing's names. */
        operator fun invoke(
            page: AnalyticsPageName,
            component: ScanItemComponent,
            itemType: AnalyticsObject.ItemType
        ) = ScanItemScenario(pageName = page, componentName = component, itemType = itemType)
    }
}
