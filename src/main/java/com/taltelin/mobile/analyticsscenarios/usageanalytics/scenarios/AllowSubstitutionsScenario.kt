package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user allowed or disallowed substitutions.
 */
data class AllowSubstitutionsScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val allowSubs: Boolean
) : Scenario
