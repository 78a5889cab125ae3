package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user enrolled in a program.
 */
data class EnrollScenario(
    @JvmField val componentName: EnrollComponent,
    @JvmField val currentPage: AnalyticsPageName
) : Scenario
