package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user switched a setting on or off.
 */
data class ToggleItScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val settingName: ToggleItComponent,
    @JvmField val isTurnedOn: AnalyticsObject.ToggledState
) : Scenario
