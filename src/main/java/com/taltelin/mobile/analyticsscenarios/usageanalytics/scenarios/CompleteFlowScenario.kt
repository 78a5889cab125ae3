/*
 * Records a completed flow as the page it finished on plus a CompleteFlowComponent, whose value
 * supplies the component name. The companion offers two argument orders for building it.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user completed a flow.
 */
data class CompleteFlowScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: CompleteFlowComponent
) : Scenario {

    /**
     * Both overloads build the same two fields and differ only in parameter order and names, so
     * callers can pass either the component or the page first.
     */
    companion object {
        /** Under the in-store onboarding's names. */
        operator fun invoke(componentName: CompleteFlowComponent, screen: AnalyticsPageName) =
            CompleteFlowScenario(pageName = screen, componentName = componentName)

        /** Under scan-bag-go's names. */
        operator fun invoke(page: AnalyticsPageName, component: CompleteFlowComponent) =
            CompleteFlowScenario(pageName = page, componentName = component)
    }
}
