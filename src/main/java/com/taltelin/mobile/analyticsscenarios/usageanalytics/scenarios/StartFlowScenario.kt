/*
 * Records that a flow started from a page. Whichever argument order a caller uses, the result is
 * the same two-field data class, so equality and copy depend only on pageName and componentName.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user started a flow.
 */
data class StartFlowScenario(
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val componentName: StartFlowComponent
) : Scenario {

    /**
     * The first invoke takes the component before the page, so a call in that order still compiles
     * and swaps the arguments into place.
     */
    companion object {
        /** Under the in-store onboarding's names. */
        operator fun invoke(componentName: StartFlowComponent, screen: AnalyticsPageName) =
            StartFlowScenario(pageName = screen, componentName = componentName)

        /** Under scan-bag-go's names. */
        operator fun invoke(page: AnalyticsPageName, component: StartFlowComponent) =
            StartFlowScenario(pageName = page, componentName = component)
    }
}
