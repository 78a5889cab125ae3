/*
 * Records an alert shown on a page: the component that showed it, its DisplayAlertMessage (itself
 * a key-value item under alertMessage) and its AlertType. The companion offers two argument
 * orders.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * An alert was shown to the user.
 */
data class DisplayAlertScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val message: DisplayAlertMessage,
    @JvmField val alertType: AnalyticsObject.AlertType
) : Scenario {

    /**
     * Both overloads pass their arguments positionally to the primary constructor. The first keeps
     * the order component then page, while the second takes the page first and swaps the two back.
     * ComponentName and AnalyticsPageName are different types, so passing them in the wrong order
     * fails to compile instead of swapping them silently.
     */
    companion object {
        /** Under the check-in analytics' names, the alert's text as [alertMessage]. */
        operator fun invoke(
            componentName: ComponentName,
            pageName: AnalyticsPageName,
            alertMessage: DisplayAlertMessage,
            alertType: AnalyticsObject.AlertType
        ) = DisplayAlertScenario(componentName, pageName, alertMessage, alertType)

        /** Under the scan-bag-go names. */
        operator fun invoke(
            page: AnalyticsPageName,
            component: ComponentName,
            message: DisplayAlertMessage,
            type: AnalyticsObject.AlertType
        ) = DisplayAlertScenario(component, page, message, type)
    }
}
