/*
 * Builds the display-alert analytics scenario that reports the user was flagged for audit on the
 * checkout options page.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario

/**
 * Takes no input, so every call yields the same fixed message, component, page and alert type.
 * Unlike the other builders here, it is public rather than internal.
 */
fun userFlaggedForAuditScenario() = DisplayAlertScenario(
    component = ComponentName.CheckoutOptions,
    page = AnalyticsPageName.ScanBagGo.CheckoutOptions,
    message = DisplayAlertMessage.Message("flagged for audit"),
    type = AnalyticsObject.AlertType.ScanBagGo,
)
