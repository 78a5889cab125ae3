/*
 * Records a continued flow as the page it was continued from plus a ContinueFlowComponentName,
 * whose value supplies the component name. The companion offers two argument orders for building
 * it.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user continued a flow.
 */
data class ContinueFlowScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: ContinueFlowComponentName
) : Scenario {

    /**
     * Both overloads build the same two fields and differ only in parameter order and names, so
     * callers can pass either the component or the page first.
     */
    companion object {
        /** Under the in-store onboarding's names. */
        operator fun invoke(componentName: ContinueFlowComponentName, screen: AnalyticsPageName) =
            ContinueFlowScenario(pageName = screen, componentName = componentName)

        /** Under scan-bag-go's names. */
        operator fun invoke(page: AnalyticsPageName, component: ContinueFlowComponentName) =
            ContinueFlowScenario(pageName = page, componentName = component)
    }
}
