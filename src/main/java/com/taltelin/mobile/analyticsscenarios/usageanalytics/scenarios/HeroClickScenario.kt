package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user tapped a hero banner.
 */
data class HeroClickScenario(
    @JvmField val caption: String,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val position: Int,
    @JvmField val link: String
) : Scenario
