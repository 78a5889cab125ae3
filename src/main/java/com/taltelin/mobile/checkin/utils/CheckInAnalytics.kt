/*
 * Records check-in usage events through Telemetry, with each method building one scenario and
 * recording it at once, and with no state kept between calls. The events follow a user's path:
 * being prompted to check in, opening check-in from another screen, loading the check-in and
 * success pages, and finishing submission with or without a service error. Most events reuse the
 * PickupCheckIn component and CheckInPickup page held in the private fields. The entry events
 * instead name the screen and component the user came from.
 */
package com.taltelin.mobile.checkin.utils

import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

object CheckInAnalytics {
    private val componentName = ComponentName.PickupCheckIn
    private val pageName = AnalyticsPageName.OrderHistory.CheckInPickup

    /**
     * Recorded against the home page rather than the check-in page, with the pending-order alert
     * type.
     */
    fun orderReadyToCheckIn() {
        Telemetry.record(
            DisplayAlertScenario(
                componentName = componentName,
                pageName = AnalyticsPageName.HomePages.Home,
                alertMessage = DisplayAlertMessage.Message("check in for pickup"),
                alertType = AnalyticsObject.AlertType.PendingOrder,
            )
        )
    }

    /**
     * This method and the two after it differ only in source page, component and usage label, and
     * each marks the navigation as staying inside the app.
     */
    fun navigateFromList() {
        Telemetry.record(
            StartNavigateScenario(
                sourcePage = AnalyticsPageName.OrderHistory.SingleViewPurchaseHistory,
                componentName = ComponentName.MyPurchases,
                usageContext = UsageContext.Custom("check in"),
                leaveApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    fun navigateFromHome() {
        Telemetry.record(
            StartNavigateScenario(
                sourcePage = AnalyticsPageName.HomePages.Home,
                componentName = ComponentName.PickupCheckIn,
                usageContext = UsageContext.Custom("i'm here"),
                leaveApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    fun navigateFromDetails() {
        Telemetry.record(
            StartNavigateScenario(
                sourcePage = AnalyticsPageName.OrderHistory.OrderDetailsWithinPending,
                componentName = ComponentName.OrderDetails,
                usageContext = UsageContext.Custom("check in"),
                leaveApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Marks the check-in page as loaded; confirmationLoaded does the same for the success page.
     */
    fun checkInLoaded() {
        Telemetry.record(
            InitAppScenario(pageName)
        )
    }

    /**
     * A successful submission is logged as a navigation start from the check-in page, not as its
     * own success event.
     */
    fun submittedSuccessfully() {
        Telemetry.record(
            StartNavigateScenario(
                sourcePage = pageName,
                componentName = componentName,
                usageContext = UsageContext.Custom("finish check in"),
                leaveApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    fun confirmationLoaded() {
        Telemetry.record(
            InitAppScenario(AnalyticsPageName.OrderHistory.CheckInSuccess)
        )
    }

    /**
     * Logs a single customer-facing error object; message becomes its description, endpoint its
     * URL, and responseCode is turned into text for the error code, so 404 is sent as "404".
     */
    fun submittedWithError(message: String, endpoint: String, responseCode: Int) {
        Telemetry.record(
            CustomerFacingServiceErrorScenario(
                componentName = componentName,
                pageName = pageName,
                errorObjects = listOf(
                    ErrorObject.CustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.PickupCheckIn,
                        description = message,
                        endpointUrl = endpoint,
                        errorCode = responseCode.toString(),
                    )
                )
            )
        )
    }
}
