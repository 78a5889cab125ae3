package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user started creating an account.
 *
 * @property destination the page the account is created for.
 */
data class CreateAccountStartScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val destination: AnalyticsPageName
) : Scenario
