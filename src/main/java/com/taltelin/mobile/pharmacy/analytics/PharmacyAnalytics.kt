/*
 * Groups pharmacy analytics into four lazily created inner-class families: home, EasyFill, auto
 * refill and Rx tracker. Each method builds one Scenario with a fixed page name and component and
 * passes it to the injected AnalyticsManager, so every event ends at that one manager. Callers
 * reach a family through its property, for example easyfill.sendSubmitInitApp(). Error text goes
 * through toErrorObject, which normalizes it into a single user-constraint error. The only state
 * is the manager and the cached family objects, and no call order is enforced.
 */
package com.taltelin.mobile.pharmacy.analytics

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SubmitDOBScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import java.util.Locale
import javax.inject.Inject

class PharmacyAnalytics @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {
    /**
     * All analytics should go to the Rx namespace
     */

    val home by lazy {
        HomeScenario()
    }

    /**
     * The default Kotlin lazy delegate is synchronized, so each family is created once, on first
     * access, and reused after that, even if several threads touch it first.
     */
    val easyfill by lazy {
        EasyFillScenario()
    }

    val autoRefill by lazy {
        AutoRefillScenario()
    }

    val rxTracker by lazy {
        RxTrackerScenario()
    }


    /**
     * Home, EasyFill and auto refill events go through here. RxTrackerScenario calls
     * getAnalyticsManager() directly instead, which reaches the same manager.
     */
    fun sendScenarioAnalytics(scenario: Scenario) {
        analyticsManager.sendScenarioAnalytics(scenario)
    }

    /**
     * Returns the injected manager itself, not a copy, so anything sent through it shares this
     * class's target.
     */
    fun getAnalyticsManager(): AnalyticsManager {
        return analyticsManager
    }

    inner class HomeScenario {
        @JvmOverloads
        fun sendStartNavigate(linkText: String, position: Int? = null) = sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.Rx.MyPrescriptions,
                ComponentName.MyPrescriptions,
                UsageContext.Custom(linkText),
                StartNavigateExitApp.IsNotLeavingApp,
                position
            )
        )
    }

    /**
     * The phone number is forwarded as given, with no formatting or checking.
     */
    inner class AutoRefillScenario {
        fun sendClickToCall(phoneNumber: String) = sendScenarioAnalytics(
            ClickToCallScenario(
                ComponentName.AutoRefill,
                AnalyticsPageName.Rx.AutoRefillsEnroll,
                phoneNumber
            )
        )
    }

    /**
     * Events cover three pages: EasyFill, then Submit, then Confirmation. Each page has an
     * init-app event followed by a flow-step event, but the caller must send them in order.
     */
    inner class EasyFillScenario {
        fun sendEasyFillInitApp() = sendScenarioAnalytics(
            InitAppScenario(AnalyticsPageName.Rx.EasyFill)
        )

        fun sendEasyFillStartFlow() = sendScenarioAnalytics(
            StartFlowScenario(
                AnalyticsPageName.Rx.EasyFill, StartFlowComponent.Easyfill
            )
        )

        fun sendSubmitInitApp() = sendScenarioAnalytics(
            InitAppScenario(AnalyticsPageName.Rx.Submit)
        )

        /**
         * numberOfRx goes into the component unchanged, so zero or negative counts are reported as
         * they are.
         */
        fun sendSubmitContinuedFlow(numberOfRx: Int) = sendScenarioAnalytics(
            ContinueFlowScenario(
                AnalyticsPageName.Rx.Submit,
                ContinueFlowComponentName.Easyfill(numberOfRx)
            )
        )

        fun sendSubmitConfirmationInitApp() = sendScenarioAnalytics(
            InitAppScenario(AnalyticsPageName.Rx.Confirmation)
        )

        /**
         * The completion event carries both the prescription count and whether the pickup was
         * requested as soon as possible.
         */
        fun sendSubmitConfirmationCompleteFlow(
            numberOfRx: Int,
            pickupTimeAsap: Boolean
        ) = sendScenarioAnalytics(
            CompleteFlowScenario(
                AnalyticsPageName.Rx.Confirmation,
                CompleteFlowComponent.Easyfill(numberOfRx, pickupTimeAsap)
            )
        )

        /**
         * The page comes from the caller, so one method can report constraint errors from any
         * EasyFill page. The category is fixed to PharmacyAndWellness.
         */
        fun sendUserConstraintError(pageName: AnalyticsPageName, errorMessage: String) =
            sendScenarioAnalytics(
                UserConstraintErrorScenario(
                    ComponentName.Easyfill, pageName,
                    toErrorObject(errorMessage, AnalyticsObject.ErrorCategory.PharmacyAndWellness)
                )
            )

        /**
         * Same shape as the auto-refill call, but tied to the Easyfill component and the
         * Confirmation page.
         */
        fun sendClickToCall(phoneNumber: String) = sendScenarioAnalytics(
            ClickToCallScenario(
                ComponentName.Easyfill,
                AnalyticsPageName.Rx.Confirmation,
                phoneNumber
            )
        )
    }

    /**
     * Most events are pinned to the GuestStatusTracker page. sendInitApp is the exception and uses
     * RxDetails.
     */
    inner class RxTrackerScenario {
        fun sendInitAppGuest() = getAnalyticsManager().sendScenarioAnalytics(
            InitAppScenario(AnalyticsPageName.Rx.GuestStatusTracker)
        )

        fun sendInitApp() = getAnalyticsManager().sendScenarioAnalytics(
            InitAppScenario(AnalyticsPageName.Rx.RxDetails)
        )

        /**
         * Unlike the error messages, msg is wrapped as is, without lowercasing or punctuation
         * removal.
         */
        fun sendDisplayAlert(msg: String, alertType: AnalyticsObject.AlertType) =
            getAnalyticsManager().sendScenarioAnalytics(
                DisplayAlertScenario(
                    ComponentName.GuestStatusTracker,
                    AnalyticsPageName.Rx.GuestStatusTracker,
                    DisplayAlertMessage.Message(msg),
                    alertType
                )
            )

        fun sendAppLinkStartNavFromAppLink(linkText: String) =
            getAnalyticsManager().sendScenarioAnalytics(
                StartNavigateScenario(
                    AnalyticsPageName.Rx.GuestStatusTracker,
                    ComponentName.GuestStatusTracker,
                    UsageContext.Custom(linkText),
                    StartNavigateExitApp.IsNotLeavingApp
                )
            )

        fun sendDOBValidationSuccess() =
            getAnalyticsManager().sendScenarioAnalytics(
                SubmitDOBScenario(
                    AnalyticsPageName.Rx.GuestStatusTracker,
                    SubmitDOBScenario.SubmitDOBComponentName.GuestStatusTracker
                )
            )

        /**
         * Uses the GuestStatus category, unlike EasyFill's PharmacyAndWellness.
         */
        fun sendUserConstraintError(errorMessage: String) =
            getAnalyticsManager().sendScenarioAnalytics(
                UserConstraintErrorScenario(
                    ComponentName.GuestStatusTracker,
                    AnalyticsPageName.Rx.GuestStatusTracker,
                    toErrorObject(errorMessage, AnalyticsObject.ErrorCategory.GuestStatus)
                )
            )
    }

    /**
     * Locale.ROOT keeps lowercasing the same on every device locale. Each of the four marks
     * becomes a space and only the ends are trimmed, so inner gaps stay doubled. For example,
     * "Invalid date. Try again!" becomes "invalid date  try again". Other marks such as "?" are
     * kept.
     */
    fun removePunctuation(message: String): String =
        message.toLowerCase(Locale.ROOT)
            .replace(".", " ")
            .replace(",", " ")
            .replace("!", " ")
            .replace(":", " ").trim()

    /**
     * Always returns a one-element list with the cleaned text. The remaining two fields are passed
     * as an empty string and null.
     */
    fun toErrorObject(
        messageText: String,
        errorCategory: AnalyticsObject.ErrorCategory
    ): List<ErrorObject.UserConstraint> =
        listOf(
            ErrorObject.UserConstraint(
                errorCategory, removePunctuation(messageText),
                "", null
            )
        )
}
