/*
 * Shows a feedback page in a WebView. During onCreate the referrer and feedback text are copied
 * into the view model, taken either from a plain bundle made by newInstance or from navigation
 * arguments. During onViewCreated the view model builds the URL and the WebView then loads it. The
 * URL must be built first, because the loading step reads feedbackURL from the view model.
 */
package com.taltelin.mobile.customerfeedback.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.navArgs
import com.taltelin.mobile.customerfeedback.viewmodel.QualtricsFeedbackViewModel
import com.taltelin.mobile.databinding.FragmentQualtricsFeedbackBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import javax.inject.Inject

class QualtricsFeedbackFragment : ViewBindingFragment<FragmentQualtricsFeedbackBinding>(FragmentQualtricsFeedbackBinding::inflate) {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The view model comes from the injected factory, so viewModelFactory must be set before
     * handleArguments first reads viewModel in onCreate.
     */
    private val viewModel: QualtricsFeedbackViewModel by viewModels {
        viewModelFactory
    }
    private val args: QualtricsFeedbackFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleArguments()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // buildUrl must come before addWebView, which reads viewModel.feedbackURL.
        buildUrl()
        addWebView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun addWebView() {
        binding.feedbackWebview.loadUrl(viewModel.feedbackURL)
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        binding.feedbackWebview.webViewClient = WebViewClient()
        binding.feedbackWebview.settings.javaScriptEnabled = true
    }

    private fun handleArguments() {
        // A bundle built by newInstance is read by its keys; a null value becomes an empty
        // string, not the nav default.
        arguments?.takeIf { it.containsKey(FEEDBACK_REFERRER) }?.run {
            viewModel.referredText = getString(FEEDBACK_REFERRER) ?: ""
            viewModel.feedback = getString(FEEDBACK_RESPONSE) ?: ""
        } ?: run {
            viewModel.referredText = args.referredText
            args.feedback?.let {
                viewModel.feedback = it
            }
        }
    }

    private fun buildUrl() {
        // The size flag is set first so it is already in place when buildUrl runs.
        viewModel.isThisDeviceSmall = LayoutTypeSpecifications.isThisDeviceSmall(requireActivity())
        viewModel.buildUrl()
    }

    companion object {
        @JvmStatic
        fun newInstance(referrer: String?, feedback: String?): QualtricsFeedbackFragment =
            QualtricsFeedbackFragment().apply {
                arguments = Bundle().apply {
                    putString(FEEDBACK_REFERRER, referrer)
                    putString(FEEDBACK_RESPONSE, feedback)
                }
            }
        private const val FEEDBACK_REFERRER = "referrer"
        private const val FEEDBACK_RESPONSE = "feedback"
        const val FEEDBACK_FRAGMENT_TAG = "QualtricsFeedbackFragment"
    }
}
