/*
 * Shows the confirmation screen after a forgot-password email has been sent. The header names the
 * stored address, and buttons return to sign-in, open a mail app or resend the email. State lives
 * in a ForgotPasswordViewModel scoped to the activity, so the address and the analytics and finish
 * calls are shared with the other screens in the flow. A resend goes out through the view model
 * and its result comes back through an observed LiveData. Success shows a snackbar, and a failure
 * with a non-blank message shows an error toast.
 */
package com.taltelin.mobile.user.ui

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.util.exhaustive
import javax.inject.Inject
import androidx.lifecycle.ViewModelProvider

@Deprecated("Native forgot password is now deprecated. This functionality is included in the new authorization code (webview) flow")
class ForgotPasswordEmailSentFragment : AbstractFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutId() = R.layout.fragment_forgot_password_email_sent

    /**
     * activityViewModels gives every fragment in the same activity one instance, so emailAddress
     * read here is the value stored there, not a fresh one.
     */
    private val viewModel: ForgotPasswordViewModel by activityViewModels { viewModelFactory }

    companion object {
        const val FRAGMENT_TAG = "EnterEmailAccountRecoveryFragment"

        fun buildFragment(): ForgotPasswordEmailSentFragment = ForgotPasswordEmailSentFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateHeader()

        // Observing with viewLifecycleOwner ties the observer to this view, so it is removed when
        // the view is destroyed, not when the fragment is.
        viewModel.forgotPasswordEmailResentResultLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                ForgotPasswordViewModel.EmailSentResult.Success -> {
                    val view = requireView().findViewById<Button>(R.id.resend_forgot_password_email_button)
                    KdsSnackbar(
                        viewLifecycleOwner,
                        view as View,
                        getString(R.string.forgot_password_email_resent),
                        Snackbar.LENGTH_LONG
                    ).noAction()
                }
                is ForgotPasswordViewModel.EmailSentResult.Failure -> {
                    // Blank failure messages are dropped, so such a failure shows nothing.
                    val message = result.message.takeIf { msg -> msg.isNotBlank() }
                    message?.let { msg ->
                        val view = requireView().findViewById<Button>(R.id.return_to_sign_in_button)
                        KdsToast(this, view as View, Toast.LENGTH_SHORT)
                            .show("", msg, ToastState.ERROR)
                    }
                }
            }.exhaustive
        }

        requireView().findViewById<Button>(R.id.return_to_sign_in_button).setOnClickListener {
            viewModel.returnToSignInAnalytics()
            // Both flags are false here: no reset-success message and not authenticated, with the
            // stored address passed back.
            viewModel.setFinishParentLiveData(viewModel.emailAddress, showResetSuccessMessage = false, authenticated = false)
        }
        requireView().findViewById<Button>(R.id.open_mail_app_button).setOnClickListener {
            viewModel.openMailAppAnalytics()
            openEmailApp()
        }
        requireView().findViewById<Button>(R.id.resend_forgot_password_email_button).setOnClickListener {
            // Resends to the same stored address, and isResending is true. The outcome reaches the
            // observer above.
            viewModel.sendForgotPasswordEmail(viewModel.emailAddress, isResending = true)
        }

        // The mail-app button shows only on API 23 and above, which matches the @TargetApi(23) on
        // openEmailApp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<Button>(R.id.open_mail_app_button).visible()
        } else {
            requireView().findViewById<Button>(R.id.open_mail_app_button).gone()
        }
    }

    /**
     * Open the email application with a list of all installed email applications
     */
    @TargetApi(23)
    private fun openEmailApp() {
        // This intent is used only to find which installed apps handle mailto links. It is never
        // started itself.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, "")
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")

        val pm = requireActivity().packageManager
        val matches = pm.queryIntentActivities(emailIntent, PackageManager.MATCH_ALL)

        val intents = ArrayList<Intent?>()
        for (info in matches) {
            // Each match becomes that package's launch intent, so the chooser opens the app
            // itself. Packages with no launch intent are skipped.
            val intent = pm.getLaunchIntentForPackage(info.activityInfo.packageName)
            if (intent != null) intents.add(intent)
        }
        // Wrapping an empty Intent means the listed choices come from EXTRA_INITIAL_INTENTS.
        val chooser = Intent.createChooser(Intent(), "Choose your email app")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toTypedArray<Parcelable?>())
        startActivity(chooser)
    }

    override fun onStart() {
        super.onStart()
        // The header is rebuilt whenever the fragment starts, so it shows the current emailAddress
        // after returning. On first display it runs twice, once from onViewCreated and once here.
        updateHeader()
    }

    private fun updateHeader() {
        val header = getString(R.string.forgot_password_email_sent)
        val subHeader1 = getString(R.string.forgot_password_email_sent_subhead_part1)
        val subHeader2 = getString(R.string.forgot_password_email_sent_subhead_part2)
        // The address is wrapped in <b> so Html.fromHtml renders it bold between the two resource
        // parts.
        val fullSubHeader = subHeader1 + " <b>" + viewModel.emailAddress +
            "</b>. " + subHeader2

        requireView().findViewById<TextView>(R.id.email_sent_sub_header).apply {
            text = Html.fromHtml(fullSubHeader)
        }

        requireView().findViewById<TextView>(R.id.email_sent_header).text = header
    }
}
