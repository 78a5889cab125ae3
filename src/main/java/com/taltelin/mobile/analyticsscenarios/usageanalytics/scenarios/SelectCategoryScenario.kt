/*
 * Records a category tap with page, component, list index and department name. The companion
 * invoke only renames the last two arguments: it passes linkPosition straight into itemIndex and
 * selectedCategory into departmentName.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user selected a category.
 */
data class SelectCategoryScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ComponentName,
    @JvmField val itemIndex: Int,
    @JvmField val departmentName: String
) : Scenario {
    /**
     * No offset is applied, so a link at position 3 is stored as itemIndex 3. itemIndex is
     * one-based when built through this invoke.
     */
    companion object {
        /** Under the coupon analytics' names: the one-based [linkPosition] and the [selectedCategory]. */
        operator fun invoke(
            pageName: AnalyticsPageName,
            componentName: ComponentName,
            linkPosition: Int,
            selectedCategory: String
        ) = SelectCategoryScenario(pageName, componentName, linkPosition, selectedCategory)
    }
}
