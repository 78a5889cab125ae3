package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user shared items.
 */
data class ShareItemsScenario(
    @JvmField val shareEventType: AnalyticsObject.ShareEventType,
    @JvmField val pageName: AnalyticsPageName
) : Scenario
