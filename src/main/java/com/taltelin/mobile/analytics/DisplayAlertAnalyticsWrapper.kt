/*
 * Reports a DisplayAlertScenario through the AnalyticsManager when the user reaches the order
 * limit for an item. The caller supplies the component and the page, while the message and the
 * alert type are always the same.
 */
package com.taltelin.mobile.analytics

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import javax.inject.Inject

/**
 * Sends the alerts shown when the user runs into a limit.
 */
class DisplayAlertAnalyticsWrapper @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    /** The user tried to add more of an item than may be ordered. */
    fun sendMaxQuantityReachedAnalytics(componentName: ComponentName, pageName: AnalyticsPageName) {
        // Each call sends exactly one scenario, and only the component and the page change from
        // one event to the next.
        analyticsManager.sendScenarioAnalytics(
            DisplayAlertScenario(
                componentName = componentName,
                pageName = pageName,
                message = DisplayAlertMessage.Message(MAX_QUANTITY_REACHED),
                alertType = AnalyticsObject.AlertType.MaxOrderQuantity()
            )
        )
    }

    private companion object {
        /**
         * This text is the message that every max-quantity alert event sends, so changing it
         * changes what analytics receives.
         */
        const val MAX_QUANTITY_REACHED = "item limit reached"
    }
}
