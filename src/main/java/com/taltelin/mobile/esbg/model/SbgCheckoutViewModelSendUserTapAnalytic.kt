/*
 * Builds a start-navigate scenario for a tap on the checkout submit-order page and returns it; the
 * function does not send the scenario itself, so sending is left to the caller.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

internal fun sendUserTapAnalytic(
    usageContext: String,
    myAction: String?
): StartNavigateScenario {
    // Both strings are wrapped as custom usage contexts. A null myAction leaves
    // previousUsageContext null, and exitApp is always fixed to staying in the app.
    return StartNavigateScenario(
        pageName = AnalyticsPageName.ScanBagGo.SubmitOrder,
        componentName = ComponentName.ScanBagGoCheckout,
        usageContext = UsageContext.Custom(usageContext),
        exitApp = StartNavigateExitApp.IsNotLeavingApp,
        previousUsageContext = myAction?.let { UsageContext.Custom(it) }
    )
}
