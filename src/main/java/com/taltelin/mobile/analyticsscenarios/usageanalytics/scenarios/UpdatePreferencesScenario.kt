package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user updated their preferences.
 */
data class UpdatePreferencesScenario(
    @JvmField val currentPage: AnalyticsPageName,
    @JvmField val componentName: UpdatePreferencesComponent,
    @JvmField val preferenceUpdate: AnalyticsObject.AccountSection
) : Scenario
