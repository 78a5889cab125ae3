/*
 * Shows the receipt screen after a self-checkout payment, filled from state held in a view model
 * shared with the hosting activity. On view creation it marks the in-store flow as active,
 * observes the session confirmation LiveData and asks the view model to load the confirmed
 * session. If data arrives, it fills the receipt texts and accessibility descriptions, then draws
 * either a QR code or a Code 128 barcode once layout has measured the views. If there is no
 * session data, it leaves for the home activity by the same path as the return button. A feedback
 * card is added as a child fragment when the view model says so, and screen brightness is raised
 * while the fragment is resumed.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.zxing.BarcodeFormat
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.barcode.encode.BarcodeEncoder
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customerfeedback.util.FeedbackUrlBuilder
import com.taltelin.mobile.customerfeedback.view.FeedbackCardFragment
import com.taltelin.mobile.databinding.FragmentSbgPaymentConfirmationBinding
import com.taltelin.mobile.esbg.model.SbgCheckoutViewModel
import com.taltelin.mobile.esbg.model.data.PaymentConfirmationState
import com.taltelin.mobile.esbg.model.data.SBGConfirmationStyle
import com.taltelin.mobile.esbg.model.data.SbgConfirmationViewData
import com.taltelin.mobile.esbg.model.data.SbgCurrentSessionConfirmInfoModel
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.AppBrightnessAdopter
import com.taltelin.mobile.util.app.QRCodeHelper
import javax.inject.Inject

/**
 * View class to handle to UX for the electronic receipt page.
 *
 */
class SbgPaymentConfirmFragment : ViewBindingFragment<FragmentSbgPaymentConfirmationBinding>(
    FragmentSbgPaymentConfirmationBinding::inflate
) {

    /**
     * Resources and child views
     *
     */

    @Inject
    lateinit var banner: TaltelinBanner

    /**
     * Read by the activityViewModels delegate the first time the view model is accessed, so
     * injection must finish before that access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appBrightnessAdopter: AppBrightnessAdopter

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    /**
     * Activity-scoped, so this screen sees the session state that other screens of the same
     * activity left in the view model.
     */
    private val sbgCheckoutViewModel: SbgCheckoutViewModel by activityViewModels { viewModelFactory }

    /**
     * Kept as one field so both a newly created card and a card restored under the tag report to
     * the same analytics calls.
     */
    private val feedbackClickListener: FeedbackCardFragment.OnClickCallback = object :
        FeedbackCardFragment.OnClickCallback {
        override fun onFeedbackInteractionClick(feedback: Boolean) {
            sbgCheckoutViewModel.sbgAnalyticSurvey(feedback)
        }

        override fun onFeedbackCommentClick() {
            sbgCheckoutViewModel.sbgAnalyticFeedbackComment(ADD_A_COMMENT)
        }
    }

    /**
     * Lazy, so the card is built only when no card is found under the tag, and at most once per
     * fragment instance.
     */
    private val feedbackCardFragment: FeedbackCardFragment by lazy {
        FeedbackCardFragment.newInstance(
            FeedbackUrlBuilder.Referrer.ESBG.typeString,
            R.string.sbg_feedback_question,
            feedbackClickListener
        )
    }

    /**
     * Fragment view
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is set back to false only in navigateToInStoreHomeScreen.
        inStoreComponentUtils.setSbgActive(true)
        // Bound to the view lifecycle, so updates stop when the view is destroyed and resume for
        // the new view after recreation.
        sbgCheckoutViewModel.sessionConfirmationLiveData.observe(
            viewLifecycleOwner,
            ::reloadConfirmationInformation
        )
        configureLayout()
    }
    /**
     * Configures the layout: return button, banner logo and feedback card.
     */
    private fun configureLayout() {
        // Starts the load whose result reaches reloadConfirmationInformation through the observer
        // registered in onViewCreated.
        sbgCheckoutViewModel.loadCurrentSessionConfirmedInfo()
        binding.sbgConfirmReturnButton.setOnClickListener { navigateToInStoreHomeScreen() }
        binding.sbgBannerLogo.setImageResource(banner.getLogoResourceId())
        // Each true emission calls loadFeedbackCard again, which looks up the tag so that a second
        // card is not added.
        sbgCheckoutViewModel.shouldShowFeedback.observe(viewLifecycleOwner) {
            if (it) loadFeedbackCard()
        }
    }

    private fun loadFeedbackCard() {
        binding.sbgFeedbackContainer.visibility = View.VISIBLE
        // The tag lookup also finds a card that the fragment manager restored after the fragment
        // was recreated.
        val oldFragment = childFragmentManager.findFragmentByTag("FeedbackCardFragment")

        if (oldFragment == null) {
            childFragmentManager.beginTransaction()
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

    /**
     * Return user to the in-store home screen.
     */
    private fun navigateToInStoreHomeScreen() {
        // The analytic event is sent even when the fragment is detached and no navigation follows.
        sbgCheckoutViewModel.sendUserBackToHomeAnalytic()
        // With no activity, nothing else runs, so the in-store active flag stays true.
        activity?.let { activity ->
            inStoreComponentUtils.setSbgActive(false)
            inStoreComponentUtils.startActivityWithTransition(
                activity,
                HomeActivity.buildHomeActivityIntent(activity)
            )
            // Finishing removes the confirmation activity, so going back from home does not return
            // to this receipt.
            activity.finish()
        }
    }

    /**
     * Load all receipt information in UI elements, or return home when there is no session data.
     */
    private fun reloadConfirmationInformation(sessionState: PaymentConfirmationState) {
        when (sessionState) {
            is PaymentConfirmationState.SessionDataAvailable -> {
                handleSessionData(sessionState.sessionState)
            }
            is PaymentConfirmationState.NoSessionData -> {
                // A missing session leaves the screen at once and records the same back-to-home
                // analytic as a button press.
                navigateToInStoreHomeScreen()
            }
        }
    }

    /**
     * Each value is placed in its own string resource, except the card number, which is shown as
     * it is.
     */
    private fun handleSessionData(sessionState: SbgConfirmationViewData) {
        val currentSessionData = sessionState.currentSessionData

        binding.sbgTransactionNo.apply {
            text = getString(
                R.string.sbg_receipt_text_transaction,
                currentSessionData.sbgReceiptTransactionNumber
            )
        }
        binding.sbgConfirmItemQuantity.apply {
            text = getString(
                R.string.sbg_receipt_text_items,
                currentSessionData.sbgReceiptItemCount
            )
        }
        binding.sbgConfirmTotalPrice.apply {
            text = getString(
                R.string.sbg_receipt_text_final_price,
                currentSessionData.sbgReceiptTotalPrice
            )
        }
        binding.sbgConfirmDate.apply {
            text = getString(
                R.string.sbg_receipt_text_date,
                currentSessionData.sbgReceiptDate
            )
        }
        binding.sbgConfirmTime.apply {
            text = getString(
                R.string.sbg_receipt_text_time,
                currentSessionData.sbgReceiptTime
            )
        }
        binding.sbgConfirmCardNo.text = currentSessionData.sbgReceiptCardUsed
        binding.sbgConfirmTerminal.apply {
            text = getString(
                R.string.sbg_receipt_text_terminal,
                currentSessionData.sbgReceiptTerminal
            )
        }

        // A screen reader reads the item count and the total price together from this single view.
        binding.sbgConfirmItemQuantity.contentDescription =
            context?.getString(
                R.string.sbg_accessibility_payment_confirmation_total_items_value_ada,
                currentSessionData.sbgReceiptItemCount.toString(),
                currentSessionData.sbgReceiptTotalPrice
            )

        // The time view carries the whole transaction summary for accessibility: number, date,
        // time, card and terminal.
        binding.sbgConfirmTime.contentDescription =
            context?.getString(
                R.string.sbg_accessibility_payment_confirmation_transaction_ada,
                currentSessionData.sbgReceiptTransactionNumber,
                currentSessionData.sbgReceiptDate,
                currentSessionData.sbgReceiptTime,
                currentSessionData.sbgReceiptCardUsed,
                currentSessionData.sbgReceiptTerminal
            )

        configureBarCode(
            confirmationData = currentSessionData,
            scanStyle = sessionState.confirmationStyle
        )
    }

    private fun configureBarCode(
        confirmationData: SbgCurrentSessionConfirmInfoModel,
        scanStyle: SBGConfirmationStyle
    ) {
        // For any other style neither code is drawn, and both code views keep whatever visibility
        // the layout gives them.
        when (scanStyle) {
            SBGConfirmationStyle.QR_CODE -> {
                buildQrCode(confirmationData.sbgSessionId)
            }
            SBGConfirmationStyle.BARCODE -> {
                buildBarcode(confirmationData.sbgPayNowId)
            }
            else -> {}
        }
    }

    /**
     * The QR code encodes the session id, while the barcode path encodes the pay-now id.
     */
    private fun buildQrCode(sessionId: String) {
        binding.sbgConfirmQrCode.visibility = View.VISIBLE
        // The QR code is sized to the card once the card has been measured.
        binding.sbgPaymentBarcodeCard.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes generation run once, so later layout passes do
                // not rebuild the bitmap.
                binding.sbgPaymentBarcodeCard.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The code is square and sized from the card's height; for example, a card 600 px
                // high gives a 600 by 600 bitmap.
                val qrCodeSizePx = binding.sbgPaymentBarcodeCard.measuredHeight

                val bitmap = QRCodeHelper.generateQRCode(sessionId, qrCodeSizePx, qrCodeSizePx)

                binding.sbgConfirmQrCode.setImageBitmap(bitmap)
            }
        })
    }

    /**
     * Unlike the QR code, the barcode is sized to the image view's own measured width and height.
     */
    private fun buildBarcode(payNowId: String) {
        val sbgConfirmBarcode = binding.sbgConfirmBarcode
        sbgConfirmBarcode.visibility = View.VISIBLE

        sbgConfirmBarcode.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                sbgConfirmBarcode.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The Intent is never started; it only carries the encoding parameters that
                // BarcodeEncoder reads.
                val newIntent = Intent().apply {
                    putExtra("ENCODE_DATA", payNowId)
                    putExtra("ENCODE_SHOW_CONTENTS", true)
                    putExtra("ENCODE_TYPE", "TEXT_TYPE")
                    putExtra("ENCODE_FORMAT", BarcodeFormat.CODE_128.toString())
                }
                val barcodeEncoder = BarcodeEncoder(
                    activity,
                    newIntent,
                    sbgConfirmBarcode.measuredWidth,
                    sbgConfirmBarcode.measuredHeight
                )
                sbgConfirmBarcode.setImageBitmap(barcodeEncoder.encodeAsBitmap())
            }
        })
    }

    /**
     * Lifecycle
     *
     */
    override fun onResume() {
        super.onResume()
        // Brightness is set to maximum while the code is on screen and set back to standard in
        // onPause.
        appBrightnessAdopter.setScreenBrightness(
            activity as? AppCompatActivity,
            AppBrightnessAdopter.BrightnessLevel.Maximum
        )
        // The page-view analytic is sent on every resume, not just the first.
        sbgCheckoutViewModel.sendInitApp(AnalyticsPageName.ScanBagGo.OrderConfirmation)
    }

    override fun onPause() {
        super.onPause()
        appBrightnessAdopter.setScreenBrightness(
            activity as? AppCompatActivity,
            AppBrightnessAdopter.BrightnessLevel.Standard
        )
    }

    /**
     * Companion object for unique constants
     *
     */
    companion object {
        const val CONFIRM_FRAGMENT_TAG = "SbgPaymentConfirmFragment"
        /**
         * The label sent with every comment click on the feedback card.
         */
        private const val ADD_A_COMMENT = "add a comment"

        fun newInstance(): SbgPaymentConfirmFragment {
            return SbgPaymentConfirmFragment()
        }
    }
}
