package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user tapped an eSpot.
 */
data class EspotClickScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val espotComponentName: EspotComponent,
    @JvmField val espotKpm: EspotKpm,
    @JvmField val simpleImageBannerIndex: Int? = null
) : Scenario
