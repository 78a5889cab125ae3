/*
 * Lets the user enter a six-character SMS verification code and submit it to the
 * ForgotPasswordViewModel, which it shares with its host activity. The validate button stays
 * disabled until the trimmed input is exactly six characters long. Resend requests go through
 * viewModel.sendSms(true), and two LiveData observers show a resend snackbar and error toasts. An
 * SMS user consent receiver, created lazily in onViewCreated, hands a consent intent back to
 * onOTPReceived. The fragment launches that intent for a result. On approval, onActivityResult
 * cuts the code out of the SMS, writes it into the field and submits it the same way a button
 * press would.
 */
package com.taltelin.mobile.user.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.mobile.R
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.otpverification.util.SMSVerificationReceiver
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

@Deprecated("Native forgot password is now deprecated. This functionality is included in the new authorization code (webview) flow")
class ValidateSmsFragment : AbstractFragment(), SMSVerificationReceiver.OTPReceiveListener {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoping the ViewModel to requireActivity() makes every fragment of that activity that asks
     * this way receive the same instance, so state such as formattedMobileNumber is shared across
     * them.
     */
    private val viewModel: ForgotPasswordViewModel by viewModels(ownerProducer = { requireActivity() }, factoryProducer = { viewModelFactory })
    /**
     * The first access happens in onViewCreated. It wires the context and listener and starts SMS
     * user consent for messages from SMS_SENT_FROM_NUMBER. Because the value is lazy, this setup
     * runs once per fragment instance, even if the view is created again.
     */
    private val smsVerificationReceiver: SMSVerificationReceiver by lazy {
        val smsVerificationReceiver = SMSVerificationReceiver()
        smsVerificationReceiver.setContext(requireContext())
        smsVerificationReceiver.setOTPListener(this)
        val client = SmsRetriever.getClient(requireContext())
        client.startSmsUserConsent(SMS_SENT_FROM_NUMBER)
        smsVerificationReceiver
    }
    @Inject
    lateinit var taltelinBanner: TaltelinBanner

    companion object {
        fun buildFragment(): ValidateSmsFragment {
            return ValidateSmsFragment()
        }
        const val FRAGMENT_TAG = "ValidateSmsFragment"
        private const val SMS_CODE_MESSAGE_PREFIX = "Your verification code is:"
        /**
         * This request code is matched in onActivityResult to pick out the consent result from any
         * other results.
         */
        private const val SMS_CONSENT_REQUEST = 2
        private const val SMS_SENT_FROM_NUMBER = "53744"
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The receiver observes the view lifecycle, not the fragment lifecycle, so it is attached
        // again to each new view.
        viewLifecycleOwner.lifecycle.addObserver(smsVerificationReceiver)

        requireView().findViewById<TextView>(R.id.enter_code_sub_header).let {
            // The number is appended to the layout's freshly inflated text, so recreating the view
            // does not repeat it.
            it.text = it.text.toString() + viewModel.formattedMobileNumber
        }
        requireView().findViewById<Button>(R.id.validate_code_button).setOnClickListener {
            onNext()
        }
        requireView().findViewById<Button>(R.id.request_new_code_button).setOnClickListener {
            viewModel.sendSms(true)
        }
        // The button starts disabled; only textWatcher enables it.
        requireView().findViewById<Button>(R.id.validate_code_button).disable()

        requireView().findViewById<KdsGenericInput>(R.id.validate_sms_field).apply {
            setMessageState(ValidationMessageState.INFO)
            setMessageLabel(getString(R.string.enter_code_message))
            showValidationMessage(true)
            addTextChangedListener(textWatcher)
            setOnEditorActionListener(onEditorActionListener)
        }

        viewModel.showCodeResendMessageLiveData.observe(viewLifecycleOwner) { isVerificationCodeResent ->
            if (isVerificationCodeResent) {
                KdsSnackbar(
                    viewLifecycleOwner,
                    requireView().findViewById<KdsGenericInput>(R.id.validate_sms_field),
                    getString(R.string.sms_code_resent_message),
                    Snackbar.LENGTH_LONG
                ).noAction()
            }
        }

        viewModel.snackBarResultLiveData.observe(viewLifecycleOwner) { message ->
            if (message.isNotBlank()) {
                KdsToast(viewLifecycleOwner, requireView().findViewById<KdsGenericInput>(R.id.validate_sms_field),
                    Toast.LENGTH_SHORT).show("", message, ToastState.ERROR)
            }
        }

        requireView().findViewById<KdsGenericInput>(R.id.validate_sms_field).requestFocus()
    }

    /**
     * Button taps, the IME send action and an auto-filled code all pass through here. The keyboard
     * is hidden first, then the trimmed text is sent for validation.
     */
    private fun onNext() {
        GUIUtil.hideSoftKeyboard(requireView().findViewById(R.id.validate_sms_field))
        viewModel.validateSms(requireView().findViewById<KdsGenericInput>(R.id.validate_sms_field).getText().trim())
    }

    /**
     * The editable parameter is ignored and the field is read directly. For example, " 123456 "
     * trims to six characters, giving SUCCESS and an enabled button, while "12345" gives INFO and
     * a disabled button. requireView() only runs once text changes, which is after the view
     * exists.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            val text = requireView().findViewById<KdsGenericInput>(R.id.validate_sms_field).getText()
            if (text.trim().length == 6) {
                requireView().findViewById<KdsGenericInput>(R.id.validate_sms_field).setMessageState(ValidationMessageState.SUCCESS)
                requireView().findViewById<Button>(R.id.validate_code_button).enable()
            } else {
                requireView().findViewById<KdsGenericInput>(R.id.validate_sms_field).setMessageState(ValidationMessageState.INFO)
                requireView().findViewById<Button>(R.id.validate_code_button).disable()
            }
        }
    }

    private fun parseOneTimeCode(message: String): String? {
        // The pattern is the banner text, then ": ", then the prefix. With banner text B, the
        // message "B: Your verification code is: 123456 Thanks" leaves "123456 Thanks" after
        // trimming.
        val pattern = "${taltelinBanner.displayText}" + ": " + SMS_CODE_MESSAGE_PREFIX
        val patternIndex = message.indexOf(pattern)
        if (patternIndex >= 0) {
            // Only the first 6 characters after the prefix are kept, so trailing SMS text is
            // dropped. A remainder shorter than 6 characters yields no code.
            val remainder = message.substring(patternIndex + pattern.length).trim()
            if (remainder.length >= 6) {
                return remainder.substring(0, 6)
            }
        }
        return null
    }

    private val onEditorActionListener =
        TextView.OnEditorActionListener { _, i, _ ->
            when (i) {
                // Returning true consumes the send action. Any other action returns false and
                // falls through to default handling.
                EditorInfo.IME_ACTION_SEND -> {
                    onNext()
                    return@OnEditorActionListener true

                }
                else -> return@OnEditorActionListener false

            }
        }

    override fun onOTPReceived(intent: Intent?) {
        // A null intent leaves nothing to launch, so manual entry is the only path left.
        if (intent != null) {
            startActivityForResult(intent, SMS_CONSENT_REQUEST)
        }
    }

    /**
     * A timeout does nothing; the user can still type the code or request a new one.
     */
    override fun onOTPTimeOut() {}

    @CallSuper
    override fun onOTPReceivedError(error: String?) {}

    @CallSuper
    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden while the view is torn down, so it does not stay open over the
        // next screen.
        GUIUtil.hideSoftKeyboard(requireView().findViewById(R.id.validate_sms_field))
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.fragment_validate_sms
    }

    @CallSuper
    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If consent is declined or the result carries no data, the field is left as it was for
        // manual entry.
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The extra holds the whole SMS text; the code is cut out of it
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                if (message != null) {
                    val parsedTotalString = parseOneTimeCode(message)
                    if (parsedTotalString != null) {
                        // Setting the text fires textWatcher, and a six-character code enables the
                        // button. onNext then submits it without waiting for a tap.
                        requireView().findViewById<KdsGenericInput>(R.id.validate_sms_field).setText(parsedTotalString)
                        onNext()
                    }
                }
            }
        }
    }
}
