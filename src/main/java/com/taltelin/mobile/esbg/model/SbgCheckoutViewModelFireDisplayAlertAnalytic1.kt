package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario

// Builds the alert scenario used by fireDisplayAlertAnalytic
internal fun displayAlertScenario(message: String): suspend () -> DisplayAlertScenario = {
    DisplayAlertScenario(ComponentName.ScanBagGoCheckout, AnalyticsPageName.ScanBagGo.SubmitOrder, DisplayAlertMessage.Message(message), AnalyticsObject.AlertType.ScanBagGo)
}
