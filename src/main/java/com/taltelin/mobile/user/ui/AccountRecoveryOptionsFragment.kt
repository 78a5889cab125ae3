/*
 * Shows a screen where the user picks SMS or email to recover an account, driven by an
 * AccountRecoveryOptionsResponse that buildFragment places in the fragment arguments.
 * onViewCreated reads that response and shows or hides the SMS option. It also wires the radio
 * group so the continue button is enabled only while a known option is checked. Pressing continue
 * asks the activity-scoped ForgotPasswordViewModel to send an SMS or a reset email. Results return
 * through two LiveData streams observed here: success navigates on, and non-blank failure messages
 * raise an error toast.
 */
package com.taltelin.mobile.user.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.user.service.response.AccountRecoveryOptionsResponse
import com.taltelin.mobile.util.exhaustive
import javax.inject.Inject

@Deprecated(
    message = "Native forgot password is now deprecated. This functionality is included in the new authorization code (webview) flow",
)
class AccountRecoveryOptionsFragment: AbstractFragment() {

    /**
     * Assigned only in onViewCreated, from the fragment arguments.
     */
    private lateinit var accountRecoveryOptionsResponse: AccountRecoveryOptionsResponse

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so fragments in the same activity share this state;
     * viewModelFactory must be injected before the first access in onViewCreated.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels { viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts disabled so continue cannot be pressed before an option is chosen; the radio
        // group listener below is what enables it.
        requireView().findViewById<Button>(R.id.account_recovery_options_continue_button).disable()

        // The key must match the one written in buildFragment; the safe cast gives null when the
        // argument is missing or of another type.
        val response = arguments?.getSerializable("AccountRecoveryOptions") as? AccountRecoveryOptionsResponse
        if (response != null) {
            accountRecoveryOptionsResponse = response
        } else {
            // if the response is null something went very wrong
            viewModel.setFinishParentLiveData(null, false, false)
        }

        // The SMS subhead is shown or hidden together with its radio button, so no caption is left
        // without its option; the email option keeps its layout visibility either way.
        if (accountRecoveryOptionsResponse.isSmsResetAvailable) {
            requireView().findViewById<RadioButton>(R.id.radio_button_sms).visible()
            requireView().findViewById<TextView>(R.id.radio_button_sms_subhead).visible()
            requireView().findViewById<TextView>(R.id.radio_button_sms_subhead).text =
                accountRecoveryOptionsResponse.smsSubHeadString()
        } else {
            requireView().findViewById<RadioButton>(R.id.radio_button_sms).gone()
            requireView().findViewById<TextView>(R.id.radio_button_sms_subhead).gone()
        }

        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed rather than when the fragment is.
        viewModel.forgotPasswordEmailSentResultLiveData.observe(viewLifecycleOwner, { result ->
            when (result) {
                ForgotPasswordViewModel.EmailSentResult.Success -> {
                    viewModel.navigateToEmailSentFragment()
                }
                is ForgotPasswordViewModel.EmailSentResult.Failure -> {
                    // A blank failure message shows nothing; only a non-blank one raises an error
                    // toast, anchored to the radio group.
                    result.message
                        .takeIf { it.isNotBlank() }
                        ?.let { message ->
                            KdsToast(
                                context = this,
                                anchorView = requireView().findViewById(R.id.radio_group),
                                duration = Toast.LENGTH_SHORT,
                            ).show(
                                title = "",
                                message = message,
                                state = ToastState.ERROR,
                            )
                        }
                }
            }.exhaustive
        })

        // A separate error channel from the view model, anchored to the continue button instead
        // and likewise ignoring blank messages.
        viewModel.snackBarResultLiveData.observe(viewLifecycleOwner, { message ->
            if (message.isNotBlank()) {
                KdsToast(
                    context = viewLifecycleOwner,
                    anchorView = requireView().findViewById(R.id.account_recovery_options_continue_button),
                    duration = Toast.LENGTH_SHORT,
                ).show(
                    title = "",
                    message = message,
                    state = ToastState.ERROR,
                )
            }
        })

        // The second lambda argument is the checked button's id; SMS or email enables continue,
        // and any other id (for example -1 when the selection is cleared) disables it.
        requireView().findViewById<RadioGroup>(R.id.radio_group).setOnCheckedChangeListener { _, position ->
            when (position) {
                com.frysfood.mobile.R.id.radio_button_sms -> {
                    requireView().findViewById<Button>(R.id.account_recovery_options_continue_button).enable()
                }
                com.frysfood.mobile.R.id.radio_button_email -> {
                    requireView().findViewById<Button>(R.id.account_recovery_options_continue_button).enable()
                }
                else -> {
                    requireView().findViewById<Button>(R.id.account_recovery_options_continue_button).disable()
                }
            }
        }

        requireView().findViewById<Button>(R.id.account_recovery_options_continue_button).setOnClickListener {
            // SMS is checked first; if neither button is checked, the click does nothing.
            if (requireView().findViewById<RadioButton>(R.id.radio_button_sms).isChecked) {
                viewModel.sendSms(isResending = false)
            } else if (requireView().findViewById<RadioButton>(R.id.radio_button_email).isChecked) {
                // The email address comes from the response passed in, not from user input on this
                // screen.
                viewModel.sendForgotPasswordEmail(accountRecoveryOptionsResponse.emailAddress, false)
            }
        }
    }


    override fun getLayoutId() = R.layout.fragment_account_recovery_options

    companion object {
        const val FRAGMENT_TAG = "EnterEmailAccountRecoveryFragment"

        /**
         * @param accountRecoveryOptionsResponse expected to be not null
         */
        fun buildFragment(accountRecoveryOptionsResponse: AccountRecoveryOptionsResponse): AccountRecoveryOptionsFragment {
            // Stores the response under the same key onViewCreated reads, which requires the
            // response to be Serializable for putSerializable.
            val fragment = AccountRecoveryOptionsFragment()
            val args = Bundle()
            args.putSerializable("AccountRecoveryOptions", accountRecoveryOptionsResponse)
            fragment.arguments = args
            return fragment
        }

    }
}
