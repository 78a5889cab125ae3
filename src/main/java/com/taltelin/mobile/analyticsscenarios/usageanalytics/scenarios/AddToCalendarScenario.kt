package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user added an order to their calendar.
 */
data class AddToCalendarScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName
) : Scenario
