package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user created a PIN.
 */
data class CreatePinScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val newUser: Boolean
) : Scenario
