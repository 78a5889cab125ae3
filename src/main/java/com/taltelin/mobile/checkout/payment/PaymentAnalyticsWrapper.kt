/*
 * Turns checkout and Taltelin Pay screen events into analytics scenarios and hands each one to
 * BannerAnalytics.sendScenario. Every navigation-style method funnels into the private
 * sendAnalytics, which builds a StartNavigateScenario. The alert, survey, sign-in, PIN, app-start
 * and error methods build their own scenario types instead. Four methods also log a Firebase
 * scenario through the interceptor, and the injected Context serves both as that call's argument
 * and as the source of the localized strings placed in alert and error events. The sign-in and
 * forgot-password methods are suspend functions that do their sending on Dispatchers.IO.
 */
package com.taltelin.mobile.checkout.payment

import android.content.Context

import androidx.annotation.StringRes

import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.R
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor
import com.taltelin.mobile.analytics.firebase.scenario.TaltelinPayCreatedPinScenario
import com.taltelin.mobile.analytics.firebase.scenario.TaltelinPayOpenedScenario
import com.taltelin.mobile.analytics.firebase.scenario.TaltelinPaySetupButtonTappedScenario
import com.taltelin.mobile.analytics.firebase.scenario.TaltelinPaySignedInScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.AlertType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.AuthenticationMethod
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.SurveyFeedback
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.SurveyName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreatePinScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignedInScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.TakeSurveyScenarioComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends payment and Taltelin Pay usage events through BannerAnalytics; a few Taltelin Pay milestones
 * are also logged to Firebase. Events are sent as each method is called, with no batching or
 * deduplication, so calling a method twice reports the event twice.
 */
class PaymentAnalyticsWrapper @Inject constructor(
    private val bannerAnalytics: BannerAnalytics,
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalyticsInterceptor
) {
    /**
     * The three usage-context strings are wrapped in UsageContext.Custom and reported verbatim, so
     * editing them changes the labels recorded for those navigations.
     */
    companion object {
        const val EXPIRED_CARD = "expired_card"
        const val BILLING_ADDRESS_REQUIRED = "billing_address_required"
        const val TALTELIN_PAY_USAGE_CONTEXT = "taltelin pay"
        const val HOW_TO_PAY_USAGE_CONTEXT = "how to pay"
        const val VISIT_FAQS_USAGE_CONTEXT = "visit our faqs"
    }

    /**
     * The usage context is fixed to AddCard; callers only choose which component and page the tap
     * came from.
     */
    fun sendAnalyticsForNavigateAddCard(componentName: ComponentName, pageName: AnalyticsPageName) {
        sendAnalytics(componentName, pageName, UsageContext.AddCard)
    }

    /**
     * Unlike the add and edit card methods, the caller supplies the usage context, so this is a
     * plain pass-through to sendAnalytics.
     */
    fun sendAnalyticsForNavigateWallet(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        usageContext: UsageContext
    ) {
        sendAnalytics(componentName, pageName, usageContext)
    }

    /**
     * Logs only to Firebase; no BannerAnalytics event is sent when the QR code appears.
     */
    fun sendAnalyticsWhenQRCodeIsShown() {
        firebaseAnalytics.logEvent(TaltelinPayOpenedScenario(), context)
    }

    fun sendAnalyticsForNavigateEditCard(componentName: ComponentName, pageName: AnalyticsPageName) {
        sendAnalytics(componentName, pageName, UsageContext.EditCard)
    }

    fun sendAnalyticsForNavigateHowToPay(componentName: ComponentName, pageName: AnalyticsPageName) {
        sendAnalytics(componentName, pageName, UsageContext.Custom(HOW_TO_PAY_USAGE_CONTEXT))
    }

    fun sendAnalyticsForNavigateTaltelinPayFAQs(
        componentName: ComponentName,
        pageName: AnalyticsPageName
    ) {
        sendAnalytics(componentName, pageName, UsageContext.Custom(VISIT_FAQS_USAGE_CONTEXT))
    }

    /**
     * Sends to both sinks in order: the Banner navigation event with the SetUpTaltelinPay context
     * first, then the Firebase setup-button scenario.
     */
    fun sendAnalyticsForOverviewButton() {
        sendAnalytics(
            ComponentName.TaltelinPay,
            AnalyticsPageName.TaltelinPay.Overview,
            UsageContext.SetUpTaltelinPay
        )
        firebaseAnalytics.logEvent(TaltelinPaySetupButtonTappedScenario(), context)
    }

    /**
     * The two flags are reported independently, so a password sign-in on a device with biometrics
     * on (false, true) records AuthenticationMethod.Password with biometricEnabled true.
     * isSavedCredential is always false, and the Firebase sign-in event follows the Banner one.
     */
    suspend fun sendAnalyticForUserSignIn(
        authWithBiometric: Boolean,
        biometricEnabled: Boolean,
        componentName: ComponentName
    ) = withContext(Dispatchers.IO) {
        bannerAnalytics.sendScenario {
            SignedInScenario(
                pageName = AnalyticsPageName.TaltelinPay.SignIn,
                componentName = componentName,
                authenticationMethod =
                if (authWithBiometric) AuthenticationMethod.Biometric else AuthenticationMethod.Password,
                isSavedCredential = false,
                biometricEnabled = biometricEnabled
            )
        }
        firebaseAnalytics.logEvent(TaltelinPaySignedInScenario(), context)
    }

    /**
     * newUser only affects the Banner scenario; the Firebase created-PIN event is logged the same
     * way for new and returning users.
     */
    fun sendAnalyticForSavePin(newUser: Boolean) {
        bannerAnalytics.sendScenario {
            CreatePinScenario(
                pageName = AnalyticsPageName.TaltelinPay.Pin,
                newUser = newUser,
            )
        }
        firebaseAnalytics.logEvent(TaltelinPayCreatedPinScenario(), context)
    }

    /**
     * The alert message is the feedback question read from the application context's resources, so
     * the event carries that text in the device's current language rather than a fixed key.
     */
    fun sendAnalyticForTaltelinPayFeedbackDisplayed() {
        bannerAnalytics.sendScenario {
            DisplayAlertScenario(
                componentName = ComponentName.TaltelinPaySurvey,
                pageName = AnalyticsPageName.TaltelinPay.QR,
                message = DisplayAlertMessage.Message(
                    context.applicationContext.resources.getString(R.string.taltelin_pay_feedback_question)
                ),
                alertType = AlertType.TaltelinPay
            )
        }
    }

    /**
     * The boolean maps to exactly two outcomes, Positive or Negative; there is no way to report a
     * skipped or neutral answer here.
     */
    fun sendAnalyticForTaltelinPayFeedbackSurvey(gavePositiveFeedback: Boolean) {
        val surveyFeedback =
            if (gavePositiveFeedback) {
                SurveyFeedback.Positive
            } else {
                SurveyFeedback.Negative
            }
        bannerAnalytics.sendScenario {
            TakeSurveyScenario(
                AnalyticsPageName.TaltelinPay.QR,
                TakeSurveyScenarioComponent.TaltelinPayComponent(
                    surveyFeedback = surveyFeedback,
                    surveyName = SurveyName.TaltelinPaySurvey
                )
            )
        }
    }

    /**
     * The component and alert type are fixed to the phone verification modal and Account, while
     * the page comes from the caller so the same modal can be attributed to different screens.
     */
    fun sendAnalyticForTwoFactorModalDisplay(pageName: AnalyticsPageName) {
        bannerAnalytics.sendScenario {
            DisplayAlertScenario(
                componentName = ComponentName.VerifyPhoneModal,
                pageName = pageName,
                message = DisplayAlertMessage.Message(context.getString(R.string.analytic_two_factor_modal_alert_msg)),
                alertType = AlertType.Account
            )
        }
    }

    fun sendAnalyticForTwoFactorModalNavigation(
        pageName: AnalyticsPageName,
        usageContext: UsageContext
    ) {
        // Reuses the shared navigation event with the component pinned to VerifyPhoneModal, so the
        // modal's button taps are tied to the same component as its display event.
        sendAnalytics(componentName = ComponentName.VerifyPhoneModal, pageName, usageContext)
    }

    /**
     * Sends an InitAppScenario with only a page name; no component or usage context is attached.
     */
    fun sendAnalyticForInitApp(pageName: AnalyticsPageName) {
        bannerAnalytics.sendScenario {
            InitAppScenario(
                pageName = pageName
            )
        }
    }

    /**
     * The button text becomes the usage context exactly as given, so a change to the visible label
     * or its translation also changes the reported value.
     */
    fun sendAnalyticsForNavigateTaltelinPay(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        buttonText: String
    ) {
        sendAnalytics(componentName, pageName, UsageContext.Custom(buttonText))
    }

    /**
     * Attributes the launch to the shortcut launcher component on the Home page with the fixed
     * "taltelin pay" context.
     */
    fun sendAnalyticsForTaltelinPayShortcut() {
        sendAnalytics(
            componentName = ComponentName.ShortcutLauncher,
            AnalyticsPageName.HomePages.Home,
            usageContext = UsageContext.Custom(TALTELIN_PAY_USAGE_CONTEXT)
        )
    }

    /**
     * Wraps one UserConstraint error in a single-element list with the category always Account.
     * The endpoint is stored in the error's field slot and the response code in its errorCode
     * slot, and both may be null.
     */
    fun sendAnalyticForUserError(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        message: String,
        endpoint: String?,
        responseCode: String?
    ) {
        bannerAnalytics.sendScenario {
            UserConstraintErrorScenario(
                componentName = componentName,
                pageName = pageName,
                errorObjects = listOf(
                    ErrorObject.UserConstraint(
                        errorCategory = ErrorCategory.Account,
                        message = message,
                        field = endpoint,
                        errorCode = responseCode
                    )
                )
            )
        }
    }

    /**
     * When message is null, the checkout module's generic OAuth error string is reported instead.
     * For example, a call with only a component, page and category records that generic text with
     * null endpoint and response code.
     */
    fun sendAnalyticsForCustomerFacingError(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        message: String? = null,
        errorCategory: ErrorCategory,
        endpoint: String? = null,
        responseCode: String? = null
    ) {
        bannerAnalytics.sendScenario {
            CustomerFacingServiceErrorScenario(
                componentName = componentName,
                pageName = pageName,
                errorObjects = listOf(
                    ErrorObject.CustomerFacingError(
                        errorCategory = errorCategory,
                        message = message ?: context.getString(com.taltelin.mobile.checkout.R.string.oauth_generic_error),
                        responseCode = responseCode,
                        endpoint = endpoint
                    )
                )
            )
        }
    }

    /**
     * Resolves the string resource into text and then delegates to the String-based overload
     * above, so both paths produce the same scenario shape. A null message or an omitted message
     * argument selects the other overload.
     */
    fun sendAnalyticsForCustomerFacingError(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        @StringRes messageRes: Int,
        errorCategory: ErrorCategory,
        endpoint: String? = null,
        responseCode: String? = null
    ) {
        sendAnalyticsForCustomerFacingError(
            componentName = componentName,
            pageName = pageName,
            message = context.getString(messageRes),
            errorCategory = errorCategory,
            endpoint = endpoint,
            responseCode = responseCode
        )
    }

    /**
     * Runs on Dispatchers.IO and reports the literal "forgot password" context on the Taltelin Pay
     * sign-in page.
     */
    suspend fun sendAnalyticForForgetPasswordNavigation() = withContext(Dispatchers.IO) {
        sendAnalytics(
            ComponentName.TaltelinPay,
            AnalyticsPageName.TaltelinPay.SignIn,
            UsageContext.Custom("forgot password")
        )
    }

    /**
     * Shared builder for every navigation event in the class; exitApp is always IsNotLeavingApp,
     * so none of these taps is recorded as leaving the app.
     */
    private fun sendAnalytics(
        componentName: ComponentName,
        pageName: AnalyticsPageName,
        usageContext: UsageContext
    ) {
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = pageName,
                componentName = componentName,
                usageContext = usageContext,
                exitApp = StartNavigateExitApp.IsNotLeavingApp
            )
        }
    }
}
