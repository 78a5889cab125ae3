package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * An eSpot was shown or left the screen.
 */
data class MakeAGoodImpressionScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: MakeAGoodImpressionComponent,
    @JvmField val magiKpm: MAGIKpm,
    @JvmField val index: Int? = null
) : Scenario
