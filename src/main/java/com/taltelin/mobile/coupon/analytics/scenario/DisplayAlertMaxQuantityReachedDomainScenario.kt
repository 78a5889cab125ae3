/*
 * Builds an analytics alert scenario saying the order quantity limit was reached, labelled with
 * the page and alert component names from the given scope.
 */
package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithDisplayAlert

data class DisplayAlertMaxQuantityReachedDomainScenario(
    val scope: AnalyticsScopeWithDisplayAlert
) : DomainScenario {
    /**
     * Reads displayAlertComponentName and pageName from the scope through with, so both labels
     * come from the same object.
     */
    override fun createScenario() =
        with(scope) {
            DisplayAlertScenario(
                componentName = displayAlertComponentName,
                pageName = pageName,
                alertMessage = DisplayAlertMessage.Message(MAX_QUANTITY_REACHED),
                alertType = AnalyticsObject.AlertType.MaxOrderQuantity()
            )
        }

    companion object {
        /**
         * Fixed message text sent with every scenario this class creates.
         */
        private const val MAX_QUANTITY_REACHED = "item limit reached"
    }
}
