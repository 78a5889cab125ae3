package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * An eSpot was shown or left the screen.
 */
data class MakeAGoodImpressionScenario(
    @JvmField val pageView: AnalyticsPageName,
    @JvmField val component: MakeAGoodImpressionComponent,
    @JvmField val monetization: MAGIKpm,
    @JvmField val viewPosition: Int? = null
) : Scenario
