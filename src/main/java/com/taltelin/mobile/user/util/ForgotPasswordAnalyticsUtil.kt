/*
 * Records each step of the forgot password flow as an analytics event. Every public function
 * passes a fixed step label to send, which wraps it as a custom usage context in a start-navigate
 * scenario on the forgot password page and component, marked as staying in the app, and hands that
 * to the given AnalyticsManager. Nothing is kept between calls, so they can come in any order.
 */
package com.taltelin.mobile.user.util

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario

/**
 * The analytics of the forgot password flow: each step is recorded on the forgot password page
 * with the step as its usage context.
 */
object ForgotPasswordAnalyticsUtil {

    /**
     * Steps differ only in this label, so renaming one changes how that step shows up in recorded
     * events.
     */
    private fun send(analyticsManager: AnalyticsManager, step: String) {
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.SignIn.ForgotPassword,
                ComponentName.ForgotPassword,
                UsageContext.Custom(step),
                StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Sent under the label "start flow"; the labels in this list, not the function names, are what
     * gets recorded.
     */
    fun startFlowForgotForgotPassword(analyticsManager: AnalyticsManager) = send(analyticsManager, "start flow")

    fun continueFlowEmailEntered(analyticsManager: AnalyticsManager) = send(analyticsManager, "email entered")

    fun continueFlowEmailSent(analyticsManager: AnalyticsManager) = send(analyticsManager, "email sent")

    fun continueFlowSmsSent(analyticsManager: AnalyticsManager) = send(analyticsManager, "sms sent")

    fun continueFlowCodeValidated(analyticsManager: AnalyticsManager) = send(analyticsManager, "code validated")

    fun completeFlowResetPassword(analyticsManager: AnalyticsManager) = send(analyticsManager, "password reset")

    fun resendEmail(analyticsManager: AnalyticsManager) = send(analyticsManager, "resend email")

    fun resendSmsStartNavigate(analyticsManager: AnalyticsManager) = send(analyticsManager, "resend sms")

    fun returnToSignIn(analyticsManager: AnalyticsManager) = send(analyticsManager, "return to sign in")

    fun openMailApp(analyticsManager: AnalyticsManager) = send(analyticsManager, "open mail app")
}
