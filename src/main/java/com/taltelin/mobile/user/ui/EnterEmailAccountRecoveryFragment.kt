/*
 * Collects an email address for account recovery and hands it to a ForgotPasswordViewModel shared
 * with the host activity. The continue button is enabled only while the field holds text, and the
 * keyboard's send action submits only when GeneralUtil accepts the address. Submitting hides the
 * keyboard, then either shows the field's validation message or passes the trimmed text to the
 * view model. The fragment observes the view model's email-sent result, navigating on success and
 * showing an error toast for a non-blank failure message. An address given to buildFragment
 * prefills the field.
 */
package com.taltelin.mobile.user.ui

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.exhaustive
import com.taltelin.mobile.util.app.GeneralUtil
import javax.inject.Inject

/**
 * A fragment shown after a user taps forgot password. You can pass in an optional email address which fills in the
 * textview with the passed in string.
 */
@Deprecated("Native forgot password is now deprecated. " +
        "This functionality is included in the new authorization code (webview) flow")
class EnterEmailAccountRecoveryFragment : AbstractFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance. The
     * delegate is lazy, so viewModelFactory must be injected before the first access in
     * onViewCreated.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.enter_email_account_recovery_continue).setOnClickListener { onContinue() }
        requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).addTextChangedListener(textWatcher)
        requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).setOnEditorActionListener(onEditorActionListener)

        // if an email was passed in, prepopulate the field with it; otherwise disable the continue button
        val email: String? = arguments?.getString(EMAIL_ADDRESS)
        // Only the null case disables the button here; with a prefilled address the button keeps
        // whatever state the layout and the text watcher give it.
        if (email != null) {
            requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).text = email
        } else {
            requireView().findViewById<Button>(R.id.enter_email_account_recovery_continue).disable()
        }

        // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again
        // when the view is recreated; a new observer also receives the current value if one is
        // already set.
        viewModel.forgotPasswordEmailSentResultLiveData.observe(viewLifecycleOwner, {
            // Calling exhaustive on the result makes the when an expression, so each
            // EmailSentResult subtype must have a branch.
            when (it) {
                is ForgotPasswordViewModel.EmailSentResult.Success -> {
                    viewModel.navigateToEmailSentFragment()
                }
                is ForgotPasswordViewModel.EmailSentResult.Failure -> {
                    // An empty or whitespace-only message shows nothing; otherwise an error toast
                    // with an empty title is anchored to the email field.
                    it.message
                            .takeUnless { message -> message.isBlank() }
                            ?.let { message ->
                                KdsToast(
                                        this@EnterEmailAccountRecoveryFragment,
                                        requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field),
                                        Toast.LENGTH_SHORT
                                ).show(
                                        title = "",
                                        body = message,
                                        state = ToastState.ERROR
                                )
                            }
                }
            }.exhaustive
        })

        // request the focus to the first field and open the keyboard
        requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).requestFocus()
        GUIUtil.showSoftKeyboard(requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field))

        // Runs on every view creation, so recreating the view reports the flow start again.
        viewModel.startFlowAnalytics()
    }

    /**
     * Enabling depends only on the text being non-empty, not on it being a valid address: a single
     * space enables the button, and onContinue then decides validity. Both branches keep focus on
     * the field.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            // when text is changed, update the state of the continue button
            if (requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).text.isNotEmpty()) {
                requireView().findViewById<Button>(R.id.enter_email_account_recovery_continue).enable()
                requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).requestFocus()
            } else {
                requireView().findViewById<Button>(R.id.enter_email_account_recovery_continue).disable()
                requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).requestFocus()
            }
        }
    }

    /**
     * Returning true consumes the action; any other action, or an address GeneralUtil rejects,
     * returns false so the default editor handling proceeds.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEND &&
                GeneralUtil.validateEmailAddress(requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).text, 0)) {
            onContinue()
            true
        } else {
            false
        }
    }

    private fun onContinue() {
        GUIUtil.hideSoftKeyboard(requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field))

        // if valid, then clear message
        if (requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).isValid) {
            requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).showValidationMessage(false)

            viewModel.getAccountRecoveryOptions(requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).text.trim())
        } else {
            requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field).showValidationMessage(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the fragment pauses, such as when navigating away after a
        // successful send.
        GUIUtil.hideSoftKeyboard(requireView().findViewById<KdsEmailInput>(R.id.account_recovery_email_field))
    }

    override fun getLayoutId() = R.layout.fragment_enter_email_account_recovery

    companion object {

        /**
         * Constant to reference the fragment without a hard link to the class.
         */
        const val FRAGMENT_TAG = "EnterEmailAccountRecoveryFragment"
        /**
         * Bundle key written by buildFragment and read back in onViewCreated.
         */
        private const val EMAIL_ADDRESS = "EmailAddress"

        /**
         * Build an EnterEmailAccountRecoveryFragment with the given email prepopulated.
         *
         * @param emailAddress The email address that will be pre-populated, may be null.
         * @return the EnterEmailAccountRecoveryFragment
         */
        fun buildFragment(emailAddress: String?) = EnterEmailAccountRecoveryFragment().apply {
            // A null or empty address leaves arguments unset, so onViewCreated reads null and
            // disables the continue button.
            if (!emailAddress.isNullOrEmpty()) {
                arguments = Bundle().apply {
                    putString(EMAIL_ADDRESS, emailAddress)
                }
            }
        }
    }
}
