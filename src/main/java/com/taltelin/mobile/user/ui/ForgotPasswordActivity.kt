/*
 * Runs the password recovery flow by forwarding start-up input to ForgotPasswordViewModel and then
 * reacting to its LiveData. The start-up input is an optional "EmailAddress" extra and an optional
 * "qs" deep-link token. Navigation values choose which step fragment fills the activity, and a
 * nullable message shows or hides a progress dialog. A finish event ends the activity with a
 * result. Back and Up also end the flow, and they return the email address only when the current
 * step is EmailSent.
 */
package com.taltelin.mobile.user.ui

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.fragments.common.AbstractMenuFragmentActivity
import com.taltelin.mobile.fragments.common.FragmentHelper
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.user.service.response.AccountRecoveryOptionsResponse
import com.taltelin.mobile.user.ui.ForgotPasswordViewModel.FinishActivityResults
import com.taltelin.mobile.user.ui.ForgotPasswordViewModel.Navigation
import javax.inject.Inject

@Deprecated("Native forgot password is now deprecated. This functionality is included in the new authorization code (webview) flow")
class ForgotPasswordActivity : AbstractMenuFragmentActivity() {

    /**
     * The factory is read on the first access to viewModel, which is bindViewModel in onCreate.
     * viewModelFactory must be set by then, or the lateinit read throws.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels { viewModelFactory }
    /**
     * Holds the dialog from the latest show call so that the hide call can dismiss it.
     */
    private var progressDialog: ProgressDialogFragment? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Returns null when the activity was started without extras or without an "EmailAddress"
     * string. The value only prefills a newly built email-entry fragment.
     */
    private fun getEmailAddress() = intent?.extras?.getString("EmailAddress")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        replaceDrawerIconWithBackButton()
        hideBottomNavigation()
        bindViewModel()

        // A deep link with a "qs" token opens the new password screen directly
        intent.data?.let { uri ->
            uri.getQueryParameter("qs")?.let { deepLinkedToken ->
                viewModel.setToken(deepLinkedToken)
                viewModel.setFromDeepLink(true)
                viewModel.navigateToCreateNewPasswordFragment()
            } ?: run {
                // A URI without the "qs" parameter falls back to the same default screen as having
                // no URI at all.
                viewModel.navigateToDefaultScreen()
            }
        } ?: run {
            viewModel.navigateToDefaultScreen()
        }
    }

    private fun bindViewModel() {
        // The observer is tied to this activity's lifecycle, so updates arrive only while the
        // activity is started.
        viewModel.showProgressDialogsLiveData.observe(this, object : Observer<String?> {
            override fun onChanged(message: String?) {
                when (message) {
                    // A null message means no work is in progress. Any non-null string, even an
                    // empty one, shows the dialog.
                    null -> hideProgressDialogFragment()
                    else -> showProgressDialogFragment(message)
                }
            }
        })

        viewModel.navigationLiveData.observe(this, object : Observer<Navigation?> {
            override fun onChanged(navigation: Navigation?) {
                when (navigation) {
                    // A null navigation value is treated like EnterEmail, so the first step still
                    // appears.
                    null -> navigateToEnterEmailFragment()
                    Navigation.EnterEmail -> navigateToEnterEmailFragment()
                    is Navigation.OptionSelection -> navigateToOptionSelectionFragment(navigation.accountRecoveryOptionsResponse)
                    Navigation.SmsValidation -> navigateToSmsValidationFragment()
                    Navigation.PasswordReset -> navigateToPasswordResetFragment()
                    Navigation.EmailSent -> navigateToEmailSentFragment()
                }
            }
        })

        viewModel.finishForgotPasswordActivityLiveData.observe(this, object : Observer<FinishActivityResults> {
            override fun onChanged(results: FinishActivityResults) {
                // The results' loggedIn flag is passed as the authenticated parameter, which takes
                // priority in finishActivity.
                finishActivity(results.emailAddress, results.showResetSuccessMessage, results.loggedIn)
            }
        })
    }

    private fun navigateToEnterEmailFragment() {
        // An existing fragment found by tag is reused only when its type matches. Otherwise a new
        // one is built, so the email prefill applies only to a new fragment.
        FragmentHelper.replaceFragmentInActivity(
            this,
            FragmentHelper.getFragmentByTag(this, "EnterEmailAccountRecoveryFragment") as? EnterEmailAccountRecoveryFragment
                ?: EnterEmailAccountRecoveryFragment.buildFragment(getEmailAddress()),
            "EnterEmailAccountRecoveryFragment"
        )
    }

    /**
     * The recovery options response is used only when a new fragment is built. A reused fragment
     * keeps whatever data it was built with.
     */
    private fun navigateToOptionSelectionFragment(accountRecoveryOptionsResponse: AccountRecoveryOptionsResponse) {
        FragmentHelper.replaceFragmentInActivity(
            this,
            FragmentHelper.getFragmentByTag(
                this,
                "EnterEmailAccountRecoveryFragment"
            ) as? AccountRecoveryOptionsFragment
                ?: AccountRecoveryOptionsFragment.buildFragment(accountRecoveryOptionsResponse),
            "EnterEmailAccountRecoveryFragment"
        )
    }

    private fun navigateToSmsValidationFragment() {
        FragmentHelper.replaceFragmentInActivity(
            this,
            FragmentHelper.getFragmentByTag(this, "ValidateSmsFragment") as? ValidateSmsFragment
                ?: ValidateSmsFragment.buildFragment(),
            "ValidateSmsFragment"
        )
    }

    private fun navigateToPasswordResetFragment() {
        FragmentHelper.replaceFragmentInActivity(
            this,
            FragmentHelper.getFragmentByTag(
                this, "CreateNewPasswordFragment"
            ) as? CreateNewPasswordFragment
                ?: CreateNewPasswordFragment.buildFragment(),
            "CreateNewPasswordFragment"
        )
    }

    private fun navigateToEmailSentFragment() {
        FragmentHelper.replaceFragmentInActivity(
            this,
            FragmentHelper.getFragmentByTag(
                this, "EnterEmailAccountRecoveryFragment"
            ) as? ForgotPasswordEmailSentFragment
                ?: ForgotPasswordEmailSentFragment.buildFragment(),
            "EnterEmailAccountRecoveryFragment"
        )
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                // Up returns the view model's email address only from the EmailSent step. Every
                // other step, including no value, ends with a cancelled result.
                when (viewModel.navigationLiveData.value) {
                    Navigation.EmailSent -> finishActivity(viewModel.emailAddress, false)
                    else -> finishActivity(null, false)
                }
                true
            }
            else -> item?.run { super.onOptionsItemSelected(this) } ?: false
        }
    }

    override fun onBackPressed() {
        // This uses the same step check as the Up button, so Back and Up produce the same result.
        when (viewModel.navigationLiveData.value) {
            Navigation.EmailSent -> finishActivity(viewModel.emailAddress, false)
            else -> finishActivity(null, false)
        }
        super.onBackPressed()
    }

    /**
     * Priority is authenticated first, then email, then cancel. For example, ("a@b", true) gives
     * RESULT_OK with EmailAddress "a@b" and ShowResetSuccessMessage true. (null, false, true)
     * gives RESULT_OK with only Authenticated true.
     */
    private fun finishActivity(emailAddress: String?, showResetSuccessMessage: Boolean, authenticated: Boolean = false) {
        if (authenticated) {
            Intent().apply {
                putExtra("Authenticated", authenticated)
            }.also { intent ->
                setResult(RESULT_OK, intent)
            }
        } else if (emailAddress != null) {
            Intent().apply {
                putExtra("EmailAddress", emailAddress)
                putExtra("ShowResetSuccessMessage", showResetSuccessMessage)
            }.also { intent ->
                setResult(RESULT_OK, intent)
            }
        } else {
            // No extras are attached in this case, so the caller receives only RESULT_CANCELED.
            setResult(RESULT_CANCELED)
        }
        finish()
    }

    private fun showProgressDialogFragment(message: String) {
        // Each call builds a fresh dialog with the given message and replaces the stored
        // reference.
        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message, true)
        progressDialog?.show(supportFragmentManager, "ProgressDialog")
    }

    private fun hideProgressDialogFragment() {
        // Dismiss whenever a dialog was shown, even before its commit has run, so a hide with no
        // dialog does nothing.
        progressDialog?.dismiss()
        progressDialog = null
    }
}
