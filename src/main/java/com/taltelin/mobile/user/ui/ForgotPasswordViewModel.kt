/*
 * Drives a password recovery flow for an account identified by email address: it looks up recovery
 * options and then either sends a reset email or sends and checks an SMS code, validates a reset
 * token, and finally sets a new password. Each action posts a progress message, launches a
 * coroutine in viewModelScope that calls UserService, and then posts the outcome to LiveData
 * streams the UI observes: navigation targets, email results, snackbar messages and a finish
 * request. State shared between steps is held in emailAddress, token and formattedMobileNumber, so
 * calls must come in order. emailAddress must be set before sendSms or validateSms, and token must
 * come from validateSms or setToken before validatePasswordResetToken or resetPassword. Analytics
 * events are sent on successful steps and on service failures.
 */
package com.taltelin.mobile.user.ui

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.user.service.UserService
import com.taltelin.mobile.user.service.response.AccountRecoveryOptionsResponse
import com.taltelin.mobile.user.util.ForgotPasswordAnalyticsUtil
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Deprecated(
    "Native forgot password is now deprecated. " +
        "This functionality is included in the new authorization code (webview) flow"
)
/**
 * The context is used only to resolve the progress message strings.
 */
class ForgotPasswordViewModel @Inject constructor(
    private val context: Context,
    private val userService: UserService,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    companion object {
        const val EXTRA_FORGOT_PASSWORD_REQUEST_CODE = 1020
        /**
         * String keys for intent extras; EXTRA_EMAIL_ADDRESS is the only one this class writes.
         */
        const val EXTRA_EMAIL_ADDRESS = "EmailAddress"
        const val EXTRA_ACCOUNT_RECOVERY_OPTIONS = "AccountRecoveryOptions"
        const val EXTRA_RESET_SUCCESS_MESSAGE = "ShowResetSuccessMessage"
        const val EXTRA_AUTHENTICATED = "Authenticated"

        /**
         * Builds an explicit intent for ForgotPasswordActivity. The email extra is added only when
         * emailAddress is non-null, so a null address produces an intent with no extras from here.
         */
        @JvmStatic
        fun buildForgotPasswordActivityIntent(
            context: Context,
            emailAddress: String?
        ): Intent {
            val forgotPasswordIntent = Intent(context, ForgotPasswordActivity::class.java)

            emailAddress?.let {
                forgotPasswordIntent.putExtra(EXTRA_EMAIL_ADDRESS, it)
            }

            return forgotPasswordIntent
        }
    }

    /**
     * Holds the progress text to show, where null means hide. Each handled result branch below
     * posts null after posting its outcome.
     */
    private val showProgressDialog = MutableLiveData<String?>()
    /**
     * The first send and a resend report on separate streams, so the UI can tell the two apart.
     */
    private val forgotPasswordEmailSent = MutableLiveData<EmailSentResult>()
    private val forgotPasswordEmailResent = MutableLiveData<EmailSentResult>()

    private val finishForgotPasswordActivity = MutableLiveData<FinishActivityResults>()
    private val navigation = MutableLiveData<Navigation>()
    /**
     * Carries service failure messages from sendSms, validateSms, validatePasswordResetToken and
     * resetPassword.
     */
    private val snackBarResult = SingleLiveEvent<String>()
    /**
     * Posted true after a resent SMS code and false after a first send.
     */
    private val showCodeResendMessage = MutableLiveData<Boolean>()

    private var fromDeepLink: Boolean = false
    /**
     * Written by sendForgotPasswordEmail and getAccountRecoveryOptions. It is read by sendSms,
     * validateSms and resetPassword, so it is an empty string until one of the writers runs or a
     * caller sets it.
     */
    var emailAddress: String = ""

    /**
     * Filled by validateSms or setToken and sent by validatePasswordResetToken and resetPassword;
     * it starts as an empty string.
     */
    private var token: String = ""

    /**
     * Set only when the account lookup reports SMS reset as available; otherwise it keeps its
     * previous value.
     */
    var formattedMobileNumber: String = ""
        private set

    fun navigateToDefaultScreen() {
        navigation.postValue(Navigation.EnterEmail)
    }

    /**
     * isResending picks which stream receives the result, and only a resend logs the resend
     * analytics event. continueFlowEmailSent is logged on either kind of success, and failures are
     * reported under the SignIn error category.
     */
    fun sendForgotPasswordEmail(emailAddress: String, isResending: Boolean) {
        this.emailAddress = emailAddress
        showProgressDialog.postValue(context.getString(R.string.forgot_password_sending))

        viewModelScope.launch {
            val result = userService.sendForgotPasswordEmail(emailAddress)
            if (result is UserService.ForgotPasswordResult.Success) {
                if (isResending) {
                    ForgotPasswordAnalyticsUtil.resendEmail(analyticsManager)
                    forgotPasswordEmailResent.postValue(EmailSentResult.Success)
                } else {
                    forgotPasswordEmailSent.postValue(EmailSentResult.Success)
                }
                showProgressDialog.postValue(null)
                ForgotPasswordAnalyticsUtil.continueFlowEmailSent(analyticsManager)
            } else if (result is UserService.ForgotPasswordResult.Failure) {
                analyticsManager.sendScenarioAnalytics(
                    CustomerFacingServiceErrorScenario(
                        ComponentName.ForgotPassword,
                        AnalyticsPageName.SignIn.ForgotPassword,
                        listOf(
                            ErrorObject.CustomerFacingError(
                                AnalyticsObject.ErrorCategory.SignIn,
                                result.message,
                                result.endpoint,
                                result.httpStatus
                            )
                        )
                    )
                )

                if (isResending) {
                    forgotPasswordEmailResent.postValue(EmailSentResult.Failure(result.message))
                } else {
                    forgotPasswordEmailSent.postValue(EmailSentResult.Failure(result.message))
                }
                showProgressDialog.postValue(null)
            }
        }
    }

    /**
     * A Success result with SMS available leads to OptionSelection, and a Success result without
     * it falls back to emailing. Any result that is not Success, not only a Failure, navigates to
     * EmailSent without sending anything from here.
     */
    fun getAccountRecoveryOptions(emailAddress: String) {
        this.emailAddress = emailAddress
        showProgressDialog.postValue(context.getString(R.string.forgot_password_getting_account))

        viewModelScope.launch {
            val result = userService.getAccountRecoveryOptions(emailAddress)
            if (result is UserService.AccountRecoveryOptionsResult.Success) {
                val accountRecoveryOptions = result.accountRecoveryOptions
                if (accountRecoveryOptions.isSmsResetAvailable()) {
                    // Stored before navigating so the option and SMS screens can read the number.
                    this@ForgotPasswordViewModel.formattedMobileNumber = accountRecoveryOptions.formattedMobileNumber()
                    navigation.postValue(Navigation.OptionSelection(accountRecoveryOptions))
                    ForgotPasswordAnalyticsUtil.continueFlowEmailEntered(analyticsManager)
                } else {
                    // Starts its own coroutine and its own progress message, and reports through
                    // forgotPasswordEmailSent rather than navigation.
                    sendForgotPasswordEmail(emailAddress, false)
                }
                showProgressDialog.postValue(null)
            } else {
                showProgressDialog.postValue(null)
                navigation.postValue(Navigation.EmailSent)
            }
        }
    }

    /**
     * Uses the stored emailAddress. A resend stays on the current screen and posts true, while a
     * first send posts false and navigates to SmsValidation. Failures are reported under the
     * Account error category and shown in a snackbar.
     */
    fun sendSms(isResending: Boolean) {
        val progressMessage = if (isResending) {
            context.getString(R.string.forgot_password_resending_sms)
        } else {
            context.getString(R.string.forgot_password_sending_sms)
        }
        showProgressDialog.postValue(progressMessage)

        viewModelScope.launch {
            val result = userService.sendResetPasswordSmsCode(emailAddress)
            if (result is UserService.SendCodeResult.Success) {
                if (isResending) {
                    showCodeResendMessage.postValue(true)
                    ForgotPasswordAnalyticsUtil.resendSmsStartNavigate(analyticsManager)
                } else {
                    showCodeResendMessage.postValue(false)
                    navigation.postValue(Navigation.SmsValidation)
                    ForgotPasswordAnalyticsUtil.continueFlowSmsSent(analyticsManager)
                }
                showProgressDialog.postValue(null)
            } else if (result is UserService.SendCodeResult.Failure) {
                analyticsManager.sendScenarioAnalytics(
                    CustomerFacingServiceErrorScenario(
                        ComponentName.ForgotPassword,
                        AnalyticsPageName.SignIn.ForgotPassword,
                        listOf(
                            ErrorObject.CustomerFacingError(
                                AnalyticsObject.ErrorCategory.Account,
                                result.message,
                                result.endpoint,
                                result.httpStatus
                            )
                        )
                    )
                )
                snackBarResult.postValue(result.message)
                showProgressDialog.postValue(null)
            }
        }
    }

    /**
     * Only SuccessWithToken and Failure results are acted on here. On success the returned token
     * replaces any earlier one, so resetPassword uses it.
     */
    fun validateSms(code: String) {
        showProgressDialog.postValue(context.getString(R.string.forgot_password_validating_code))
        viewModelScope.launch {
            val result = userService.validateResetPasswordSmsCode(emailAddress, code)
            if (result is UserService.CodeValidationResult.SuccessWithToken) {
                // Saved before navigation is posted, so the password screen sees the token from
                // this validation.
                this@ForgotPasswordViewModel.token = result.token
                navigation.postValue(Navigation.PasswordReset)
                showProgressDialog.postValue(null)
                ForgotPasswordAnalyticsUtil.continueFlowCodeValidated(analyticsManager)
            } else if (result is UserService.CodeValidationResult.Failure) {
                snackBarResult.postValue(result.message)
                showProgressDialog.postValue(null)
            }
        }
    }

    /**
     * Checks a token supplied through setToken. On success it takes the same navigation and sends
     * the same analytics event as validateSms.
     */
    fun validatePasswordResetToken() {
        showProgressDialog.postValue(context.getString(R.string.forgot_password_validating_token))
        viewModelScope.launch {
            val result = userService.validateResetPasswordToken(token)
            if (result is UserService.TokenValidationResult.Success) {
                navigation.postValue(Navigation.PasswordReset)
                showProgressDialog.postValue(null)
                ForgotPasswordAnalyticsUtil.continueFlowCodeValidated(analyticsManager)
            } else if (result is UserService.TokenValidationResult.Failure) {
                snackBarResult.postValue(result.message)
                showProgressDialog.postValue(null)
            }
        }
    }

    /**
     * Returns the Job so the caller can wait for or cancel the reset. Unlike the other actions,
     * the progress message is posted from inside the coroutine. On success it requests a finish
     * carrying emailAddress, showResetSuccessMessage true and loggedIn true; on failure it sends
     * SignIn error analytics and a snackbar.
     */
    fun resetPassword(newPassword: String): Job {
        return viewModelScope.launch {
            showProgressDialog.postValue(context.getString(R.string.forgot_password_updating_password))
            val result = userService.resetPasswordWithTokenAndLogin(token, newPassword)
            if (result is UserService.ResetPasswordResult.Success) {
                setFinishParentLiveData(emailAddress, true, true)
                showProgressDialog.postValue(null)
                ForgotPasswordAnalyticsUtil.completeFlowResetPassword(analyticsManager)
            } else if (result is UserService.ResetPasswordResult.Failure) {
                analyticsManager.sendScenarioAnalytics(
                    CustomerFacingServiceErrorScenario(
                        ComponentName.ForgotPassword,
                        AnalyticsPageName.SignIn.ForgotPassword,
                        listOf(
                            ErrorObject.CustomerFacingError(
                                AnalyticsObject.ErrorCategory.SignIn,
                                result.message,
                                result.endpoint,
                                result.httpStatus
                            )
                        )
                    )
                )
                snackBarResult.postValue(result.message)
                showProgressDialog.postValue(null)
            }
        }
    }

    /**
     * Outcome of an email send; Failure carries the service message shown to the user.
     */
    sealed class EmailSentResult {
        object Success : EmailSentResult()
        data class Failure(val message: String) : EmailSentResult()
    }

    /**
     * Values handed to the hosting activity when the flow ends. All fields are mutable and have
     * defaults.
     */
    data class FinishActivityResults(
        var emailAddress: String? = null,
        var showResetSuccessMessage: Boolean = false,
        var loggedIn: Boolean = false
    )

    /**
     * Screens the flow can move to. OptionSelection carries the lookup response so the selection
     * screen can offer the available methods.
     */
    sealed class Navigation {
        object EnterEmail : Navigation()
        data class OptionSelection(val accountRecoveryOptionsResponse: AccountRecoveryOptionsResponse) : Navigation()
        object SmsValidation : Navigation()
        object PasswordReset : Navigation()
        object EmailSent : Navigation()
    }

    /**
     * Moves to the email-sent screen without calling the service.
     */
    fun navigateToEmailSentFragment() {
        navigation.postValue(Navigation.EmailSent)
    }

    /**
     * Moves to the password screen directly, relying on a token already held.
     */
    fun navigateToCreateNewPasswordFragment() {
        navigation.postValue(Navigation.PasswordReset)
    }

    fun returnToSignInAnalytics() {
        ForgotPasswordAnalyticsUtil.returnToSignIn(analyticsManager)
    }

    fun openMailAppAnalytics() {
        ForgotPasswordAnalyticsUtil.openMailApp(analyticsManager)
    }

    fun setFromDeepLink(fromDeepLink: Boolean) {
        this.fromDeepLink = fromDeepLink
    }

    /**
     * Supplies a reset token from outside the SMS path; it is used by validatePasswordResetToken
     * and resetPassword.
     */
    fun setToken(token: String) {
        this.token = token
    }

    /**
     * Read-only views of the private streams above for observers.
     */
    val showProgressDialogsLiveData: LiveData<String?>
        get() = showProgressDialog

    val forgotPasswordEmailSentResultLiveData: LiveData<EmailSentResult>
        get() = forgotPasswordEmailSent

    val forgotPasswordEmailResentResultLiveData: LiveData<EmailSentResult>
        get() = forgotPasswordEmailResent

    val navigationLiveData: LiveData<Navigation>
        get() = navigation

    /**
     * Public so the UI can end the flow with its own values; resetPassword calls it with true for
     * both flags after a successful reset.
     */
    fun setFinishParentLiveData(
        emailAddress: String?,
        showResetSuccessMessage: Boolean,
        authenticated: Boolean
    ) {
        finishForgotPasswordActivity.postValue(
            FinishActivityResults(
                emailAddress,
                showResetSuccessMessage,
                authenticated
            )
        )
    }

    val finishForgotPasswordActivityLiveData: MutableLiveData<FinishActivityResults>
        get() = finishForgotPasswordActivity

    val snackBarResultLiveData: LiveData<String>
        get() = snackBarResult

    val showCodeResendMessageLiveData: LiveData<Boolean>
        get() = showCodeResendMessage

    /**
     * Sends the analytics event that marks the start of the flow.
     */
    fun startFlowAnalytics() {
        ForgotPasswordAnalyticsUtil.startFlowForgotForgotPassword(analyticsManager)
    }
}
