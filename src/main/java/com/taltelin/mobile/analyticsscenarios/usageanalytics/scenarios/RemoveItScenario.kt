package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user removed something.
 */
data class RemoveItScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: RemoveItComponent,
    @JvmField val itemType: ItemType
) : Scenario
