/*
 * Shows the scan-bag-go checkout screen: the order summary, the chosen payment card, the final
 * price breakdown and a pay button. All data comes from an activity-scoped SbgCheckoutViewModel
 * through four LiveData observers registered in setUpViewModel. Those observers are for the
 * selected card, the final price, the payment status and the pay button state. The final price is
 * shown behind a translucent scrim, while a payment shows a modal progress dialog. Errors from
 * either flow open alert dialogs that retry, return to the bag, or move the user to a
 * self-checkout activity by finishing the host activity.
 */
package com.taltelin.mobile.esbg.ui.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Loading
import com.taltelin.mobile.Lce
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.banner.bannerize
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceResponse
import com.taltelin.mobile.checkout.payment.PaymentCards
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.FragmentSbgCheckoutBinding
import com.taltelin.mobile.esbg.model.ForceToScoException
import com.taltelin.mobile.esbg.model.MaxQuantityItemException
import com.taltelin.mobile.esbg.model.PaymentAuthFraudException
import com.taltelin.mobile.esbg.model.SbgCheckoutState
import com.taltelin.mobile.esbg.model.SbgCheckoutViewModel
import com.taltelin.mobile.esbg.model.SbgLightException
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

class SbgCheckoutFragment : ViewBindingFragment<FragmentSbgCheckoutBinding>(
    FragmentSbgCheckoutBinding::inflate
) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * activityViewModels scopes the view model to the host activity, so its state outlives this
     * fragment's view and is shared with other fragments of that activity.
     */
    private val sbgCheckoutViewModel: SbgCheckoutViewModel by activityViewModels { viewModelFactory }
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created,
     * which registerForActivityResult requires; results other than RESULT_OK are ignored.
     */
    private val getCardSelector = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data

            // A result flagged CARD_ADDED passes only the new card's id to the view model. Any
            // other OK result passes the returned CARD parcelable, which is null when the extra is
            // absent.
            if (data != null && data.getBooleanExtra("CARD_ADDED", false)) {
                sbgCheckoutViewModel.getCardId(data.getStringExtra("CARD_ID") ?: "")
            } else {
                sbgCheckoutViewModel.updateCard(data?.getParcelableExtra("CARD"))
            }
        }
    }

    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * Kept so the same dialog instance can be dismissed; after recreation it is null, and
     * hideProgressDialogFragment falls back to a lookup by tag.
     */
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * Filled by the selected-card observer and passed to the card selector; it stays null until a
     * card has been observed.
     */
    private var selectedCardId: String? = null

    companion object {
        const val FRAGMENT_CHECKOUT_TAG = "SBGCheckoutFragment"
        /**
         * FINAL_PRICE_LOAD and PAY_NOW_LOAD are loading texts. TRY_AGAIN,
         * COMPLETE_AT_SELF_CHECKOUT and RETURN_TO_BAG are labels for the error-dialog analytic,
         * and ITEMS and PAYMENT_METHOD are labels for the tap analytic.
         */
        const val FINAL_PRICE_LOAD = "Getting your total"
        const val PAY_NOW_LOAD = "Processing payment"
        const val TRY_AGAIN = "Try Again"
        const val COMPLETE_AT_SELF_CHECKOUT = "Complete at Self-Checkout"
        const val RETURN_TO_BAG = "Return to Bag"
        const val ITEMS = "items"
        const val PAYMENT_METHOD = "payment method"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before overviewInitializer runs, and click listeners are wired
        // last.
        setUpViewModel()
        sbgCheckoutViewModel.overviewInitializer()
        lifecycleScope.launch {
            // The bag count is read inside a lifecycle coroutine and written to both the visible
            // item count and its accessibility description.
            val bagCount = sbgCheckoutViewModel.getBagCount().toString()
            binding.orderSummaryItemsCount.text = binding.orderSummaryItemsCount.context?.getString(R.string.sbg_total_items, bagCount)
            binding.orderSummaryItemsCount.contentDescription = binding.orderSummaryItemsCount.context?.getString(R.string.sbg_order_summary_with_item_count, bagCount)
        }

        setUpClickActions()
    }

    private fun setUpClickActions() {

        // Tapping the summary moves the shared checkout state to ViewBag rather than navigating
        // from here, then logs the ITEMS tap.
        binding.orderSummaryOptions.setSafeOnClickListener {
            sbgCheckoutViewModel.updateCheckoutState(
                SbgCheckoutState.ViewBag()
            )
            sbgCheckoutViewModel.sendUserTapAnalytic(ITEMS)
        }

        binding.sbgBtnPay.setSafeOnClickListener {
            // The pay analytic is sent before submitPayment in the same coroutine. Progress and
            // errors for the payment are then drawn by the paymentStatusLiveData observer.
            lifecycleScope.launch {
                sbgCheckoutViewModel.sendUserPayAnalytic()
                sbgCheckoutViewModel.submitPayment()
            }
        }

        // set click listeners on both add card parent and default card layout
        listOf(
            binding.sbgPaymentCardParent,
            binding.sbgDefaultCard
        ).forEach {
            // The add-card prompt and the selected-card view open the same selector, so whichever
            // one is visible behaves the same.
            it.setOnClickListener {
                getCardSelector.launch(
                    CardManagementActivity.Args.toSelectCard(
                        requestCardProductPrompt = true,
                        selectedCardId = selectedCardId
                    ).intent(requireActivity())
                )
                sbgCheckoutViewModel.sendUserTapAnalytic(PAYMENT_METHOD)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the card selector. It refreshes the pay
        // button, redraws any cached final total and sends the SubmitOrder page analytic.
        sbgCheckoutViewModel.updatePayButtonState()
        checkIfFinalTotalAvailable()
        sbgCheckoutViewModel.sendInitApp(AnalyticsPageName.ScanBagGo.SubmitOrder)
    }

    /**
     * update screen for final total if already it is fetched
     */
    private fun checkIfFinalTotalAvailable() {
        // finalPriceResponse is null until the final-price observer has stored a Content value, so
        // nothing is drawn before then.
        val finalPriceResponseLiveData = sbgCheckoutViewModel.finalPriceResponse
        finalPriceResponseLiveData?.let {
            updateFinalTotalDetails(it)
        }
    }

    /**
     * Formats each amount from the response with the receipt price string. It then pushes the
     * results into the summary view and builds one accessibility description holding all four
     * values.
     */
    private fun updateFinalTotalDetails(response: InstorePosFinalPriceResponse) {

        val tempPrice = getString(R.string.sbg_receipt_text_final_price)
        val finalSubTotalValue = String.format(tempPrice, response.subTotal)
        val finalTotalValue = String.format(tempPrice, response.totalOrderAmount)
        // A positive discount uses the savings format and anything else uses the plain price
        // format; for example, a discount of 2.5 gives 2.5 > 0.0 and picks the savings string.
        val selectedString = if (response.totalDiscounts.toDouble() > 0.0) getString(R.string.sbg_receipt_savings_price) else tempPrice
        val finalCouponsSavingsValue = String.format(selectedString, response.totalDiscounts)
        val finalTaxesFeesValue = String.format(tempPrice, response.taxAmount)
        binding.paymentSummaryView.apply {
            sbgSubtotalValue = finalSubTotalValue
            sbgCouponsSavingsValue = finalCouponsSavingsValue
            sbgTaxesFeesValue = finalTaxesFeesValue
            setFinalTotal(finalTotalValue)
            contentDescription = context?.getString(R.string.sbg_accessibility_payment_summary_ada, finalTotalValue, finalSubTotalValue, finalCouponsSavingsValue, finalTaxesFeesValue)
        }
    }

    private fun setUpViewModel() {
        // Each emission toggles between the selected-card view and the add-card prompt, then fills
        // the card view when a card is present.
        sbgCheckoutViewModel.selectedCardLiveData.observe(
            viewLifecycleOwner
        ) { card ->
            // Show the selected card, or the add card prompt when there is none
            binding.sbgDefaultCard.isGone = card == null
            binding.sbgPaymentCardParent.isGone = card != null

            card?.let {
                selectedCardId = it.id
                binding.sbgDefaultCard.apply {
                    sbgCardId = card.extendedDetails.name
                    sbgCardNumber = getString(R.string.sbg_card_title, card.maskedCardNumber)

                    // An expired card gets the expired text, the inkNegative colour and the
                    // expired accessibility string. A valid card gets the expires text, inkSubdued
                    // and the normal string. Both pass the same name, number, month and year.
                    if (card.isExpired) {
                        sbgCardExpireDate = this@SbgCheckoutFragment.context?.getString(
                            R.string.sbg_card_expired,
                            card.cardExpirationMonth,
                            card.cardExpirationYear
                        ) ?: ""
                        setCardExpiryColor(resolveColorAttribute(
                            requireContext(),
                            R.attr.inkNegative
                        ))
                        binding.sbgDefaultCard.contentDescription = this@SbgCheckoutFragment.context?.getString(
                            R.string.sbg_accessibility_selected_expired_payment_ada,
                            card.extendedDetails.name,
                            FormatUtil.formatNumberForAccessibility(card.maskedCardNumber),
                            card.cardExpirationMonth,
                            card.cardExpirationYear
                        )
                    } else {
                        sbgCardExpireDate = this@SbgCheckoutFragment.context?.getString(
                            R.string.sbg_expires,
                            card.cardExpirationMonth,
                            card.cardExpirationYear
                        ) ?: ""
                        setCardExpiryColor(resolveColorAttribute(
                            requireContext(),
                            R.attr.inkSubdued
                        ))
                        binding.sbgDefaultCard.contentDescription = this@SbgCheckoutFragment.context?.getString(
                            R.string.sbg_accessibility_selected_payment_ada,
                            card.extendedDetails.name,
                            FormatUtil.formatNumberForAccessibility(card.maskedCardNumber),
                            card.cardExpirationMonth,
                            card.cardExpirationYear
                        )
                    }

                    // The card artwork is chosen from the card type, and the preferred marker
                    // follows isDefault.
                    imageDrawable = PaymentCards.imageResourceFor(card.extendedDetails.type)
                    sbgCardPreferred = card.isDefault
                }
            }

            // The add-card prompt gets its accessibility text only when there is no card, which is
            // the case where it is shown.
            if (card == null) {
                binding.sbgAddPaymentCard.contentDescription = getString(R.string.sbg_accessibility_no_payment_card_ada)
            }

            // The pay button state is recomputed after every card change, since a card may have
            // been added, swapped or removed.
            sbgCheckoutViewModel.updatePayButtonState()
        }
        // Set before the final-price observer is attached. The Try Again action for a final-total
        // error sets the same flag again.
        sbgCheckoutViewModel.fetchFinalPrice = true
        sbgCheckoutViewModel.finalPriceLiveData.observe(
            viewLifecycleOwner
        ) { value: Lce<InstorePosFinalPriceResponse> ->
            when (value) {
                is Loading -> {
                    showProgressScrim(FINAL_PRICE_LOAD)
                }
                is Content -> {
                    dismissProgressScrim()

                    val response = value.data
                    // The response is cached on the view model so onResume can redraw the totals
                    // through checkIfFinalTotalAvailable.
                    sbgCheckoutViewModel.finalPriceResponse = response
                    updateFinalTotalDetails(response)
                }
                is Error -> {
                    // ForceToScoException offers self-checkout, and SbgLightException and
                    // MaxQuantityItemException send the user back to the bag. Any other exception
                    // gets the generic dialog in final-total mode.
                    when (value.applicationException) {
                        is ForceToScoException -> {
                            showTransferToScoDialog(value.applicationException)
                        }
                        is SbgLightException -> {
                            val message = getString(R.string.sbg_light_error_message)
                            showGoToBagError(message, getString(R.string.sbg_processing_error))
                        }
                        is MaxQuantityItemException -> {
                            // For too many items, the exception supplies both the dialog title and
                            // its message.
                            value.applicationException.let {
                                val message = it.errorMessage
                                showGoToBagError(message, it.title)
                            }
                        }
                        else -> {
                            showAlertDialog(
                                value.applicationException,
                                isFinalTotal = true
                            )
                        }
                    }
                    // The scrim is removed after whichever error dialog was chosen has been shown.
                    dismissProgressScrim()
                }
            }
        }
        // Payment progress uses a modal dialog in the child fragment manager instead of the scrim
        // used for the final price.
        sbgCheckoutViewModel.paymentStatusLiveData.observe(
            viewLifecycleOwner,
        ) { value ->
            when (value) {
                is Loading -> {
                    showProgressDialogFragment(PAY_NOW_LOAD)
                }
                is Content -> {
                    hideProgressDialogFragment()
                }
                is Error -> {
                    hideProgressDialogFragment()
                    // A light-mode error returns to the bag. Any other error opens the generic
                    // dialog, marked as a payment failure only for PaymentAuthFraudException,
                    // which changes its button and action.
                    if (value.applicationException is SbgLightException) {
                        val message = getString(R.string.sbg_light_error_message)
                        showGoToBagError(message, getString(R.string.sbg_processing_error))
                    } else {
                        showAlertDialog(
                            value.applicationException,
                            isFinalTotal = false,
                            isPaymentFailure = value.applicationException is PaymentAuthFraudException
                        )
                    }
                }
            }
        }
        sbgCheckoutViewModel.sbgPayButtonState.observe(
            viewLifecycleOwner
        ) { isEnabled ->
            binding.sbgBtnPay.setEnabledState(isEnabled)
        }
    }

    /**
     * Starts a 50 ms fade toward zero alpha and hides the scrim in the same call.
     * showProgressScrim makes it visible first and animates it back to 0.75.
     */
    private fun dismissProgressScrim() {
        ViewCompat.animate(binding.sbgProgressScrim)
            .alpha(0F)
            .setDuration(50L)
            .start()
        binding.sbgProgressScrim.isGone = true
    }

    private fun showProgressScrim(message: String) {
        binding.loadingText.text = message

        // run before animation start
        binding.sbgProgressScrim.isVisible = true
        ViewCompat.animate(binding.sbgProgressScrim)
            .alpha(0.75F)
            .setDuration(50L)
            .start()
    }

    /**
     * A dialog that cannot be cancelled and has only a positive button. That button logs the tap
     * and the RETURN_TO_BAG analytic, then finishes the host activity.
     */
    private fun showGoToBagError(message: String, title: String) {
        val goBackLabel = getString(R.string.sbg_return_to_bag)
        AlertDialogFragment.alertDialogFragment(
            goBackLabel,
            message
        )
            .withTitle(title)
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                sbgCheckoutViewModel.sendUserTapAnalytic(goBackLabel, goBackLabel)
                                finishWithAnimation()
                                sbgCheckoutViewModel.sendButtonClickedOnErrorDialogAnalytic(RETURN_TO_BAG)
                            }
                        }
                    }
                },
                0
            )
            .build()
            .show(parentFragmentManager, "AlertDialogWithListener")
    }

    /**
     * The message falls back to the unknown-error string and the title to the default error title
     * when the exception has none. The only button transfers the user to self-checkout.
     */
    private fun showTransferToScoDialog(applicationException: ForceToScoException) {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.sbg_complete_at_self_checkout),
            applicationException.userFacingMessage ?: getString(R.string.sbg_un_known_error)
        )
            .withTitle(applicationException.message ?: getString(R.string.sbg_default_error_title))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                transferToSco()
                                sbgCheckoutViewModel.sendButtonClickedOnErrorDialogAnalytic(COMPLETE_AT_SELF_CHECKOUT)
                            }
                        }
                    }
                },
                0
            )
            .build()
            .show(parentFragmentManager, "AlertDialogWithListener")
    }

    /**
     * Starts the self-checkout activity and then finishes the current one, so back navigation does
     * not return to this checkout.
     */
    private fun transferToSco() {
        startActivity(SbgTransferToScoActivity.newInstance(requireContext()))
        finishWithAnimation()
    }

    private fun finishWithAnimation() {
        // overridePendingTransition is called right after finish so the closing activity slides
        // with instore_slide_up while the next one is held.
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.instore_slide_up, R.anim.hold)
    }

    /**
     * Shared by the final-total and payment flows. The positive button retries or goes back
     * depending on the flags, and the negative button always moves to self-checkout.
     */
    private fun showAlertDialog(applicationException: ApplicationException, isFinalTotal: Boolean, isPaymentFailure: Boolean = false) {
        // A payment failure shows the go-back label, and every other case shows the retry label.
        val btnLabel = if (isPaymentFailure) getString(R.string.go_back) else getString(R.string.sbg_default_retry_label)
        // The exception's user-facing message is bannerized when present; otherwise the
        // unknown-error text is bannerized instead.
        val userFacingMessage = applicationException.userFacingMessage?.let {
            bannerize(it, banner)
        } ?: bannerize(getString(R.string.sbg_un_known_error), banner)
        AlertDialogFragment.alertDialogFragment(
            btnLabel,
            userFacingMessage
        )
            .withTitle(applicationException.message ?: getString(R.string.sbg_default_error_title))
            .withCancelButton(getString(R.string.sbg_complete_at_self_checkout))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(requestCode: Int, which: Int) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                // The analytic label is RETURN_TO_BAG only for a payment failure
                                // outside the final-total flow. For example, a fraud decline logs
                                // Return to Bag, while a final-total error logs Try Again.
                                sbgCheckoutViewModel.sendButtonClickedOnErrorDialogAnalytic(if (isPaymentFailure && !isFinalTotal) RETURN_TO_BAG else TRY_AGAIN)
                                when {
                                    // isFinalTotal is checked first, so a final-total error always
                                    // re-sets fetchFinalPrice. Shown callers never pass it
                                    // together with isPaymentFailure.
                                    isFinalTotal -> {
                                        sbgCheckoutViewModel.fetchFinalPrice = true
                                    }
                                    isPaymentFailure -> {
                                        // A payment failure closes the host activity instead of
                                        // retrying.
                                        finishWithAnimation()
                                    }
                                    else -> {
                                        sbgCheckoutViewModel.paymentRequest = sbgCheckoutViewModel.paymentRequest
                                    }
                                }
                            }

                            DialogInterface.BUTTON_NEGATIVE -> {
                                // The checkout state is set to Finish before the transfer activity
                                // starts and this activity is finished.
                                sbgCheckoutViewModel.updateCheckoutState(SbgCheckoutState.Finish)
                                transferToSco()
                                sbgCheckoutViewModel.sendButtonClickedOnErrorDialogAnalytic(COMPLETE_AT_SELF_CHECKOUT)
                            }
                        }
                    }
                },
                0
            )
            .build()
            .show(parentFragmentManager, "AlertDialogWithListener")
    }

    /**
     *  Shows [ProgressDialogFragment]
     */
    private fun showProgressDialogFragment(message: String) {
        // The tag lookup stops a second dialog from being stacked when Loading is emitted again,
        // or when a restored dialog is already attached.
        if (childFragmentManager.findFragmentByTag("ProgressDialog") == null) {
            progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message, false)
            progressDialog?.show(childFragmentManager, "ProgressDialog")
        }
    }

    /**
     *  Hides [ProgressDialogFragment]
     */
    private fun hideProgressDialogFragment() {
        // Dismisses the instance created here, or a dialog restored by the fragment manager
        // after recreation.
        (progressDialog ?: childFragmentManager.findFragmentByTag("ProgressDialog") as? ProgressDialogFragment)?.dismiss()
    }
}
