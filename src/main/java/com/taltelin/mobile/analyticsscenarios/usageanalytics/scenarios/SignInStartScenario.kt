package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user started signing in.
 */
data class SignInStartScenario(
    @JvmField val componentName: SignInStartComponent,
    @JvmField val analyticsPageName: AnalyticsPageName
) : Scenario
