/*
 * Builds a StartNavigateScenario that takes no input, for the ScanBagGo order confirmation page
 * under the OrderComplete component.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * Builds StartNavigateScenario analytics when user navigates back to home from Scanbaggo order confirmation page
 */
suspend fun sendUserBackToHomeAnalytic() : StartNavigateScenario {
    // The interaction type is the literal custom value home rather than a caller string, and the
    // navigation is flagged as staying in the app, so every call yields an identical scenario.
    return StartNavigateScenario(
        pageName = AnalyticsPageName.ScanBagGo.OrderConfirmation,
        componentName = ComponentName.OrderComplete,
        interactionType = UsageContext.Custom("home"),
        shouldLeaveTheApp = StartNavigateExitApp.IsNotLeavingApp
    )
}
