package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user completed a flow.
 */
data class CompleteFlowScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: CompleteFlowComponent
) : Scenario
