/*
 * Builds a StartNavigateScenario on the ScanBagGo submit order page under the ScanBagGo checkout
 * component, recording the caller's button text.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * Builds StartNavigateScenario when send button is clicked from popup.
 * @param linkText button text param.
 */
suspend fun sendButtonClickedOnErrorDialogAnalytic(linkText: String) : StartNavigateScenario {
    // linkText fills both the interaction type and the link position, so both fields carry the
    // same custom value, and unlike the other navigate builders in this package this one also sets
    // linkPosition.
    return StartNavigateScenario(
        pageName = AnalyticsPageName.ScanBagGo.SubmitOrder,
        componentName = ComponentName.ScanBagGoCheckout,
        interactionType = UsageContext.Custom(linkText),
        shouldLeaveTheApp = StartNavigateExitApp.IsNotLeavingApp,
        linkPosition = UsageContext.Custom(linkText)
    )
}
