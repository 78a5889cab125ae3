package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user tapped a phone number to call it.
 */
data class ClickToCallScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val phoneNumber: String
) : Scenario
