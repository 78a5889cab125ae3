/*
 * Wraps a page name into an app-initialization analytics scenario.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario

internal class InitAppAnalyticsProvider(private val pageName: AnalyticsPageName) {
    /**
     * Each call builds a new scenario from the page name stored at construction.
     */
    operator fun invoke() = InitAppScenario(pageName = pageName)
}
