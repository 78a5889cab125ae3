package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user answered a survey.
 */
data class TakeSurveyScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: TakeSurveyScenarioComponent
) : Scenario {

    /** Under the scan-bag-go names. */
    constructor(
        component: TakeSurveyScenarioComponent,
        pageName: AnalyticsPageName
    ) : this(pageName = pageName, componentName = component)
}
