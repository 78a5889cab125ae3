package com.taltelin.mobile.mypurchases.activeorders.carousel

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario

// The scenarios under the names the active orders carousel gives their parts.

/** An alert of [alertType] shown on [pageName]'s [componentName], its text as [displayAlertMessage]. */
internal fun DisplayAlertScenario(
    componentName: ComponentName,
    pageName: AnalyticsPageName,
    displayAlertMessage: DisplayAlertMessage,
    alertType: AnalyticsObject.AlertType
) = DisplayAlertScenario(
    componentName = componentName,
    pageName = pageName,
    message = displayAlertMessage,
    alertType = alertType
)
