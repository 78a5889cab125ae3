/*
 * Reports each step of the return flow as a navigation scenario, always on the refund details page
 * and the exchange details component, with the step as a custom usage context and not leaving the
 * app. A failed submission is reported as a customer-facing service error that carries the
 * endpoint and the error code.
 */
package com.taltelin.mobile.returns.analytics

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.network.model.SubmitReturn
import javax.inject.Inject

/** What the returns screens report: each step the shopper goes to, the return sent, and its failure. */
class ReturnsAnalytics @Inject constructor(private val telemeter: Telemeter) {

    /**
     * The step names are fixed strings; only the submitted-return step builds its text from its
     * arguments.
     */
    fun navigateToItemDetails() = navigate("item details")

    fun navigateToEditItem() = navigate("edit item")

    fun navigateToReview() = navigate("review return")

    fun navigateToAddItem() = navigate("add item")

    fun navigateToPurchaseDetails() = navigate("purchase details")

    /** The return of [items] was sent; the service started the return of [started]. */
    fun submitReturnRequest(items: List<ReturnableItem>, started: List<SubmitReturn.ReturnItem>) =
        navigate("submit return of ${items.sumOf { it.quantityToRefund }} items, ${started.size} started")

    /**
     * Records exactly one error object, with url and errorCode going out as the caller passes
     * them.
     */
    fun errorDuringSubmission(url: String, errorCode: String) {
        telemeter.record(
            CustomerFacingServiceErrorScenario(
                componentName = ComponentName.ExchangeDetails,
                pageName = AnalyticsPageName.Exchange.RefundDetails,
                errorObjects = listOf(
                    ErrorObject.CustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.Exchange,
                        description = "The return could not be sent",
                        endpointUrl = url,
                        errorCode = errorCode
                    )
                )
            )
        )
    }

    /**
     * Every step method ends here. For example, submitReturnRequest with two items refunding 2 and
     * 1 and two started returns records the step "submit return of 3 items, 2 started".
     */
    private fun navigate(step: String) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Exchange.RefundDetails,
                componentName = ComponentName.ExchangeDetails,
                usageContext = UsageContext.Custom(value = step),
                exitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }
}
