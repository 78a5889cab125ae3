/*
 * Records usage-analytics events for the check-in "on my way" flow. Each function builds one
 * scenario object and passes it straight to Telemetry.record. The object holds no state, so the
 * functions can be called in any order. The four navigation functions differ only in page,
 * component, usage-context text and, for the list case, an item number. All four mark the
 * navigation as staying inside the app. Error reporting wraps the caller's details into one
 * customer-facing error.
 */
package com.taltelin.mobile.checkin

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

object OnMyWayScenarios {

    fun onMyWaySubmit() {
        Telemetry.record(
            scenario = StartNavigateScenario(
                pageName = AnalyticsPageName.OrderHistory.CheckInPickupOnMyWay,
                component = ComponentName.PickupCheckIn,
                usageContext = UsageContext.Custom("on my way"),
                startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Records page initialisation for the on-my-way check-in page, with no component or usage
     * context.
     */
    fun onViewCreated() {
        Telemetry.record(
            scenario = InitAppScenario(
                pageName = AnalyticsPageName.OrderHistory.CheckInPickupOnMyWay
            )
        )
    }

    /**
     * Arguments go in by position: component, then page, then a list holding exactly one
     * CustomerFacingError under the OrderHistory category. The error's fields are filled in the
     * order message, endpoint, code, so swapping caller arguments would mislabel them.
     */
    fun errorOnSubmit(message: String, endpoint: String, code: String) {
        Telemetry.record(
            scenario = CustomerFacingServiceErrorScenario(
                ComponentName.PickupCheckIn,
                AnalyticsPageName.OrderHistory.CheckInPickupOnMyWay,
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.OrderHistory,
                        message,
                        endpoint,
                        code
                    )
                )
            )
        )
    }

    /**
     * Uses the context text "be there in 15!" instead of "on my way", so this entry point can be
     * told apart from a submit on the check-in page.
     */
    fun navigateFromDetails() {
        Telemetry.record(
            scenario = StartNavigateScenario(
                pageName = AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
                component = ComponentName.OrderDetails,
                usageContext = UsageContext.Custom("be there in 15!"),
                startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Converts the zero-based position to a one-based item number, so position 0 is reported as
     * item 1 and position 4 as item 5.
     */
    fun navigateFromList(position: Int) {
        Telemetry.record(
            scenario = StartNavigateScenario(
                pageName = AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory,
                component = ComponentName.MyPurchases,
                usageContext = UsageContext.Custom("be there in 15!"),
                startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp,
                intShoppingItemNumber = position + 1
            )
        )
    }

    /**
     * Uses the same "on my way" context text as onMyWaySubmit, so the page and component fields
     * are what set a home-widget tap apart from a submit.
     */
    fun navigateFromHome() {
        Telemetry.record(
            scenario = StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                component = ComponentName.PendingOrderWidget,
                usageContext = UsageContext.Custom("on my way"),
                startNavigateExitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }
}
