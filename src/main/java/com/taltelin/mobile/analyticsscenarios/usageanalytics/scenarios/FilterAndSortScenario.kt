package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user filtered or sorted results.
 */
data class FilterAndSortScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val choices: List<String>,
    @JvmField val options: List<String>,
    @JvmField val sortMethod: String,
    @JvmField val empathyQuery: EmpathyObjectValueBuilder.Query? = null
) : Scenario {

    /** Under the order ahead analytics' names. */
    constructor(
        componentName: ComponentName,
        analyticsPageName: AnalyticsPageName,
        choices: List<String>,
        options: List<String>,
        sortMethod: String
    ) : this(componentName, analyticsPageName, choices, options, sortMethod, null)
}
