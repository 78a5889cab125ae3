/*
 * Reports analytics for the push notification enrollment module on the home page. It holds no UI
 * state and only builds scenario objects, which it hands to the injected AnalyticsManager. Both
 * methods tag their events with the Home page and the StayInformed component. One reports
 * navigation toward push settings; the other reports an alert shown with a message the caller
 * supplies. The two calls are independent and need no order.
 */
package com.taltelin.mobile.home.pushenrollment.viewmodel

import androidx.lifecycle.ViewModel
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import javax.inject.Inject

/**
 * [ViewModel] for interacting with the data model for displaying the push notification enrollment
 * option.
 */
class PushEnrollmentViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * Sends UX analytics for start navigating event for dynamic popup upon clicking
     * on the push notification enrollment module
     */
    fun sendAnalyticsStartNavigatingToPushSettings() {
        // The navigation is marked as staying inside the app, and it carries the companion's "Get
        // Updates" label as a custom usage context.
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                pageName = AnalyticsPageName.HomePages.Home,
                componentName = ComponentName.StayInformed,
                usageContext = UsageContext.Custom(value = USAGE_CONTEXT_GET_UPDATES),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
            )
        )
    }

    /**
     * Sends a [DisplayAlertScenario] for the given alert message.
     */
    fun sendDisplayAlertScenario(message: String) {
        // The caller's text becomes the alert message unchanged, while the alert type is always
        // Account whatever the message says.
        analyticsManager.sendScenarioAnalytics(
            DisplayAlertScenario(
                componentName = ComponentName.StayInformed,
                pageName = AnalyticsPageName.HomePages.Home,
                alertMessage = DisplayAlertMessage.Message(message),
                alertType = AnalyticsObject.AlertType.Account
            )
        )
    }

    companion object {
        const val TAG = "PushNotificationViewModel"
        /**
         * Sent as the custom usage context value of the start-navigate event, so editing it
         * changes what analytics records.
         */
        const val USAGE_CONTEXT_GET_UPDATES = "Get Updates"
    }
}
