/*
 * Sends the pharmacy sign-in screens' analytics: each function builds one scenario object, from
 * its arguments or from the fixed sign-in page and component, and passes it to the given
 * AnalyticsManager's sendScenarioAnalytics, returning whatever that returns. The object holds no
 * state, so the functions can be called in any order. Only rxLoginAnalyticsForSignInPharmacy is
 * marked JvmStatic, so Java callers reach every other function through the INSTANCE field.
 */
package com.taltelin.mobile.pharmacy.newsignin.util

import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ClickToCallScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignedInScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario

/**
 * The analytics the pharmacy sign-in screens send.
 */
object RXLoginAnalyticsUtil {

    /**
     * Wraps pageName and componentName, in that order, in a CompleteFlowScenario; unlike the
     * signed-in and locked-account functions, the page here comes from the caller rather than
     * being fixed to the sign-in page.
     */
    fun rxLoginAnalyticForCompleteFlow(
        analyticsManager: AnalyticsManager,
        pageName: AnalyticsPageName,
        componentName: CompleteFlowComponent
    ) = analyticsManager.sendScenarioAnalytics(CompleteFlowScenario(pageName, componentName))

    /**
     * Mirrors the complete-flow function with a StartFlowScenario, so a start and its completion
     * can be sent for the same page; the component types differ, StartFlowComponent here and
     * CompleteFlowComponent there.
     */
    fun rxLoginAnalyticForStartingFlow(
        analyticsManager: AnalyticsManager,
        pageName: AnalyticsPageName,
        componentName: StartFlowComponent
    ) = analyticsManager.sendScenarioAnalytics(StartFlowScenario(pageName, componentName))

    /** The user signed in to the pharmacy, by fingerprint or by password. */
    fun rxLoginAnalyticForUserSignedIn(
        analyticsManager: AnalyticsManager,
        usedFingerPrint: Boolean,
        biometricsAvailable: Boolean
    ) = analyticsManager.sendScenarioAnalytics(
        SignedInScenario(
            AnalyticsPageName.Rx.SignIn,
            ComponentName.MyPrescriptions,
            if (usedFingerPrint) AnalyticsObject.AuthenticationMethod.Biometric
            else AnalyticsObject.AuthenticationMethod.Password,
            usedFingerPrint,
            biometricsAvailable
        )
    )

    /**
     * UserConstraintErrorScenario takes the component before the page, the reverse of this
     * function's parameter order, so keep both sides in step when changing either. The errors list
     * is passed on unfiltered, so an empty list still sends a scenario.
     */
    fun rxLoginAnalyticsForUserConstraintError(
        analyticsManager: AnalyticsManager,
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        errors: List<ErrorObject.UserConstraint>
    ) = analyticsManager.sendScenarioAnalytics(UserConstraintErrorScenario(componentName, pageName, errors))

    /**
     * Same shape as the user-constraint function, but for customer-facing service errors:
     * component first, then page, then the errors as given.
     */
    fun rxLoginAnalyticsForCustomerFacingServiceError(
        analyticsManager: AnalyticsManager,
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        errors: List<ErrorObject.CustomerFacingError>
    ) = analyticsManager.sendScenarioAnalytics(CustomerFacingServiceErrorScenario(componentName, pageName, errors))

    /** The user chose to sign in to the pharmacy from its home. */
    @JvmStatic
    fun rxLoginAnalyticsForSignInPharmacy(analyticsManager: AnalyticsManager) =
        rxLoginAnalyticsForInitAppScenario(analyticsManager, AnalyticsPageName.Rx.SignIn)

    /**
     * Sends an InitAppScenario for pageName; rxLoginAnalyticsForSignInPharmacy calls this with the
     * sign-in page, so a change here also changes that event.
     */
    fun rxLoginAnalyticsForInitAppScenario(analyticsManager: AnalyticsManager, pageName: AnalyticsPageName) =
        analyticsManager.sendScenarioAnalytics(InitAppScenario(pageName))

    /** A call to the pharmacy's support number from the locked account screen. */
    fun rxLoginClickToCall(analyticsManager: AnalyticsManager, phoneNumber: String) =
        analyticsManager.sendScenarioAnalytics(
            ClickToCallScenario(ComponentName.SignIn, AnalyticsPageName.Rx.SignIn, phoneNumber)
        )

    /** The user went on as a guest from the locked account screen. */
    fun rxLoginAnalyticForContinueAsGuest(analyticsManager: AnalyticsManager, usageContext: UsageContext) =
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.Rx.SignIn,
                ComponentName.SignIn,
                usageContext,
                StartNavigateExitApp.IsNotLeavingApp
            )
        )

    /** The user left the app for the pharmacy's web site ([url]) from the locked account screen. */
    fun rxLoginStartNavigate(analyticsManager: AnalyticsManager, url: String) =
        analyticsManager.sendScenarioAnalytics(
            StartNavigateScenario(
                AnalyticsPageName.Rx.SignIn,
                ComponentName.SignIn,
                UsageContext.Custom("reset security questions"),
                StartNavigateExitApp.IsLeavingApp(url)
            )
        )
}
