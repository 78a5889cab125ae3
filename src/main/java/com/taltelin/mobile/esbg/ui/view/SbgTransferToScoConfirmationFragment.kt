/*
 * Confirms a finished transfer to self-checkout. It shows a success message, a QR code of the
 * session id when allowed, an optional Taltelin Pay button and an optional feedback card. An
 * activity-scoped ViewModel drives what is visible through LiveData observers set up in onCreate.
 * onViewCreated then wires the return button and decides on the QR code. Brightness is raised in
 * onResume and restored in onPause. Both exit buttons send a StartNavigateScenario analytics event
 * with their own list position.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.analytics.BannerAnalytics
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.customerfeedback.util.FeedbackUrlBuilder
import com.taltelin.mobile.customerfeedback.view.FeedbackCardFragment
import com.taltelin.mobile.databinding.FragmentSbgTransferToScoConfirmationBinding
import com.taltelin.mobile.esbg.model.SbgTransferToScoConfirmationViewModel
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.krogerpay.TaltelinPayActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.ListenerUtils
import com.taltelin.mobile.util.AppBrightnessAdopter
import com.taltelin.mobile.util.app.QRCodeHelper
import javax.inject.Inject

class SbgTransferToScoConfirmationFragment :
    ViewBindingFragment<FragmentSbgTransferToScoConfirmationBinding>(
        FragmentSbgTransferToScoConfirmationBinding::inflate
    ) {

    companion object {
        const val FRAGMENT_NAME = "SbgTransferToScoConfirmationFragment"
        /**
         * Bundle key that newInstance writes the session id under and onViewCreated reads it back
         * from.
         */
        private const val TX_SCO_SESSION_ID = "TxScoSessionId"
        private const val RETURN_TO_STORE_MODE = "return to store mode"
        private const val ADD_A_COMMENT = "add a comment"
        private const val TALTELIN_PAY = "taltelin pay"
        /**
         * Indexes give each button's position for StartNavigateScenario: return to store is 1,
         * Taltelin Pay is 2.
         */
        private const val RETURN_TO_STORE_MODE_INDEX = 1
        private const val TALTELIN_PAY_INDEX = 2

        /**
         * factory function for SbgTransferToScoConfirmationFragment
         */
        fun newInstance(sessionId: String = ""): SbgTransferToScoConfirmationFragment {
            return SbgTransferToScoConfirmationFragment().apply {
                arguments = Bundle().apply {
                    // An empty id is still stored, so onViewCreated reads "" and showQrIfNeeded
                    // falls back to the message without a QR code.
                    putString(TX_SCO_SESSION_ID, sessionId)
                }
            }
        }
    }

    @Inject
    lateinit var appBrightnessAdopter: AppBrightnessAdopter

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var bannerAnalytics: BannerAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so fragments of the same activity share one instance.
     * viewModelFactory must already be injected when onCreate first reads this through
     * setUpViewModel.
     */
    private val scoTransferConfirmationViewModel: SbgTransferToScoConfirmationViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Registered in a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires. Any result, OK or cancelled, leads to the same return
     * home.
     */
    private val taltelinPayResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        //-- On Result returning to In Store Home
        navigateToInStoreHome()
    }

    /**
     * Routes card interactions into ViewModel analytics: the yes/no answer goes to
     * sbgAnalyticSurvey, and the comment tap sends the ADD_A_COMMENT label.
     */
    private val feedbackClickListener: FeedbackCardFragment.OnClickCallback = object : FeedbackCardFragment.OnClickCallback {
        override fun onFeedbackInteractionClick(feedback: Boolean) {
            scoTransferConfirmationViewModel.sbgAnalyticSurvey(feedback)
        }

        override fun onFeedbackCommentClick() {
            scoTransferConfirmationViewModel.sbgAnalyticFeedbackComment(ADD_A_COMMENT)
        }
    }

    /**
     * Lazy, so one card instance is built on the first loadFeedbackCard call and reused after
     * that.
     */
    private val feedbackCardFragment: FeedbackCardFragment by lazy {
        FeedbackCardFragment.newInstance(
            referrer = FeedbackUrlBuilder.Referrer.ESBG.typeString,
            message = R.string.sbg_feedback_question,
            listener = feedbackClickListener
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use the fragment as lifecycle owner, so LiveData delivers values only once
        // the fragment is started, which is after onViewCreated has created the binding they
        // touch.
        setUpViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpActionable()
        // A missing arguments bundle or a missing key both become "" through orEmpty.
        val sessionId: String? = this.arguments?.getString(TX_SCO_SESSION_ID)
        showQrIfNeeded(sessionId = sessionId.orEmpty())
    }

    /**
     * Shows QR code and related message.
     */
    private fun showQrIfNeeded(sessionId: String) {
        // Both conditions must hold. For example, if the ViewModel allows a QR code but the id is
        // "", the plain message is shown and the QR view keeps its layout visibility.
        if (scoTransferConfirmationViewModel.shouldShowQrCode() && sessionId.isNotEmpty()) {
            binding.transferToScoQrCode.visibility = View.VISIBLE
            binding.scoTransferSuccessInstruction.text =
                getString(R.string.sco_transfer_success_message_with_qr)
            buildTxQrCode(sessionId = sessionId)
        } else {
            binding.scoTransferSuccessInstruction.text =
                getString(R.string.sco_transfer_success_message)
        }
    }

    private fun setUpViewModel() {
        scoTransferConfirmationViewModel.apply {
            // Each emission sets the button's visibility and installs its click listener again;
            // false hides the button with GONE.
            taltelinPayAvailable.observe(this@SbgTransferToScoConfirmationFragment) { taltelinPayAvailability ->
                binding.scoTaltelinPay.apply {
                    visibility = if (taltelinPayAvailability) View.VISIBLE else View.GONE
                    ListenerUtils.setSafeOnClickListener(this) {
                        navigateToTaltelinPay()
                    }
                }
            }

            // A false emission does nothing, so a card that is already shown stays in place.
            shouldShowFeedback.observe(this@SbgTransferToScoConfirmationFragment) { showFeedback ->
                if (showFeedback) loadFeedbackCard()
            }
        }
    }

    private fun loadFeedbackCard() {
        // The container is made visible on every call, even when a card already exists.
        binding.sbgFeedbackContainer.visibility = View.VISIBLE

        // The check keeps a second card from being added when shouldShowFeedback emits again;
        // replace() tags the card "FeedbackCardFragment", so this lookup finds a card already added.
        val oldFragment = childFragmentManager.findFragmentByTag("FeedbackCardFragment")
        if (oldFragment == null) {
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.sbg_feedback_container,
                    feedbackCardFragment,
                    "FeedbackCardFragment"
                )
                .commit()
        } else {
            // A card restored after recreation is kept, so it is handed this screen's listener.
            (oldFragment as? FeedbackCardFragment)?.attachListener(feedbackClickListener)
        }
    }

    private fun setUpActionable() {
        ListenerUtils.setSafeOnClickListener(binding.scoReturnToStore) {
            navigateToInStoreHome()
        }
    }

    private fun buildTxQrCode(sessionId: String) {
        with(binding.transferToScoQrCode) {
            visibility = View.VISIBLE
            // measuredHeight is used for both sides, so the QR bitmap is square; it is read once
            // the view has been laid out.
            doOnLayout { view ->
                val unitSize = view.measuredHeight
                // For example, a view measured 600 px high gets a 600×600 bitmap. doOnLayout runs
                // at once if layout has already happened, otherwise after the next layout.
                setImageBitmap(QRCodeHelper.generateQRCode(sessionId, unitSize, unitSize))
            }
        }
    }

    /**
     * Sends return to store mode analytics and navigates to the in-store home screen
     */
    private fun navigateToInStoreHome() {
        // Sent before the activity is replaced, with list position 1.
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = AnalyticsPageName.ScanBagGo.TransferSuccess,
                componentName = ComponentName.TransferSuccess,
                usageContext = UsageContext.Custom(RETURN_TO_STORE_MODE),
                exitApp = StartNavigateExitApp.IsNotLeavingApp,
                listPosition = RETURN_TO_STORE_MODE_INDEX
            )
        }

        // With no attached activity, only the analytics event above is sent.
        activity?.let {
            inStoreComponentUtils.startActivityWithTransition(
                it,
                HomeActivity.buildHomeActivityIntent(it)
            )
            // Applied right after the start call so the home screen appears with this transition.
            // finish then removes this screen, so Back does not return to it.
            it.overridePendingTransition(R.anim.hold, R.anim.instore_slide_down)
            it.finish()
        }
    }

    /**
     * Invoked from the Taltelin Pay button listener installed when taltelinPayAvailable emits.
     */
    fun navigateToTaltelinPay() {
        activity?.let {
            taltelinPayResult.launch(
                Intent(it, TaltelinPayActivity::class.java).apply {
                    // Flags the launch as coming from the in-store flow.
                    putExtra("isInStoreComponent", true)
                }
            )
            // Pairs with the slide-down in navigateToInStoreHome: Taltelin Pay slides up while this
            // screen holds.
            it.overridePendingTransition(R.anim.instore_slide_up, R.anim.hold)
        }
        // Sent after the launch attempt, and sent even when no activity is attached and nothing
        // was launched.
        bannerAnalytics.sendScenario {
            StartNavigateScenario(
                pageName = AnalyticsPageName.ScanBagGo.TransferSuccess,
                componentName = ComponentName.TransferSuccess,
                usageContext = UsageContext.Custom(TALTELIN_PAY),
                exitApp = StartNavigateExitApp.IsNotLeavingApp,
                listPosition = TALTELIN_PAY_INDEX
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the ViewModel flag is checked, not the session id, so brightness is raised whenever
        // the flag is true, including when no QR code was drawn.
        if (scoTransferConfirmationViewModel.shouldShowQrCode()) {
            appBrightnessAdopter.setScreenBrightness(
                activity as? AppCompatActivity,
                AppBrightnessAdopter.BrightnessLevel.Maximum
            )
        }
        // Runs on every resume, so returning from Taltelin Pay or the background sends the page
        // event again.
        scoTransferConfirmationViewModel.sendInitApp(AnalyticsPageName.ScanBagGo.TransferSuccess)
    }

    override fun onPause() {
        super.onPause()
        // Restores standard brightness on every pause, whether or not onResume raised it.
        appBrightnessAdopter.setScreenBrightness(
            activity as? AppCompatActivity,
            AppBrightnessAdopter.BrightnessLevel.Standard
        )
    }
}
