/*
 * Packs a page, component, usage context and exit-app value into a start-navigate analytics
 * scenario, passing each one through unchanged.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * Callers supply every field, and nothing is defaulted or derived here.
 */
internal fun startNavigateScenario(
    pageName: AnalyticsPageName,
    componentName: ComponentName,
    usageContext: UsageContext,
    exitApp: StartNavigateExitApp
) = StartNavigateScenario(
    page = pageName,
    component = componentName,
    usageContext = usageContext,
    exitApp = exitApp,
)
