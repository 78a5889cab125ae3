/*
 * Builds a StartNavigateScenario for the ScanBagGo order confirmation page and the ScanBagGo
 * checkout component, with the caller's text as a custom interaction type.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

suspend fun sbgAnalyticFeedbackComment(usageContext: String): StartNavigateScenario {
    // usageContext is wrapped unchanged, so an empty string gives an empty custom context, and the
    // scenario is flagged as not leaving the app.
    return StartNavigateScenario(
        pageName = AnalyticsPageName.ScanBagGo.OrderConfirmation,
        componentName = ComponentName.ScanBagGoCheckout,
        interactionType = UsageContext.Custom(usageContext),
        shouldLeaveTheApp = StartNavigateExitApp.IsNotLeavingApp
    )
}
