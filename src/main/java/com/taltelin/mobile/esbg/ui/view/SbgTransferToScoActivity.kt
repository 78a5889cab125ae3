/*
 * Runs the hand-over to a self-checkout from the view model's live data. A QR scanner passes every
 * event to the view model, and it is started or stopped as the view model's scanner flag and the
 * onboarding's outcome say. The onboarding dialog shows once per tag; its outcome closes the
 * screen, turns the scanner on, or shows a not-a-terminal warning and scans again. The transfer
 * state shows a scrim while loading, opens the confirmation with the session id on success, and on
 * error offers a rescan or a return to the bag.
 */
package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.taltelin.barcade.Barcade
import com.taltelin.barcade.Scanner
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.ActivitySbgTransferToScoBinding
import com.taltelin.mobile.esbg.model.MaxQuantityItemException
import com.taltelin.mobile.esbg.model.SbgTransferToScoViewModel
import com.taltelin.mobile.esbg.model.SbgTransferToScoViewModel.ScoOnBoardingCommunicator
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.scanner.common.ViewFinderView
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject

/**
 * Handing the scan-bag-go bag over to a self-checkout: after the onboarding ([SbgTransferToScoOnBoardingDialogFragment])
 * the shopper scans the code on a self-checkout's screen, and the bag goes to that terminal; the confirmation
 * ([SbgTransferToScoConfirmationActivity]) follows.
 */
class SbgTransferToScoActivity : ViewBindingActivity<ActivitySbgTransferToScoBinding>(ActivitySbgTransferToScoBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var banner: TaltelinBanner

    private val sbgTransferToScoViewModel: SbgTransferToScoViewModel by viewModels { viewModelFactory }

    /** The camera's scanner, which reads the self-checkout's code. */
    var scanner: Scanner<Barcode>? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inStoreComponentUtils.handleOnCreate(this, savedInstanceState)
        binding.sbgToolbarTitle.text = getString(R.string.sbg_transfer_to_sco_title)
        binding.scoProgressText.text = getString(R.string.sbg_transfer_to_sco_instructions)
        binding.sbgArrowBack.setOnClickListener { finish() }
        // Every scanner event is passed to the view model as it comes, not only captured codes,
        // and the activity reacts only to what the view model posts back.
        scanner = Barcade.createScanner<Barcode>(
            this,
            Scanner.CaptureConfig(listOf(Barcode.Symbology.Qr), Scanner.ScanMode.PauseOnScan, Scanner.ScanFeedback.BeepAndVibrate, ViewFinderView(this))
        ).attachCaptureView(supportFragmentManager, R.id.sco_scanner_container)
            .observeEvents(this) { event -> sbgTransferToScoViewModel.processScanEvent(event) }
        // A null or false value stops the scanner, so only an explicit true starts it.
        sbgTransferToScoViewModel.startScoScanner.observe(this) { start -> if (start == true) scanner?.start() else scanner?.stop() }
        sbgTransferToScoViewModel.showTransferToScoOnBoarding.observe(this) {
            // The tag check keeps a second dialog from being stacked when the value is delivered
            // again to a recreated activity whose dialog fragment was already restored.
            if (supportFragmentManager.findFragmentByTag(SbgTransferToScoOnBoardingDialogFragment.FRAGMENT_NAME) == null) {
                SbgTransferToScoOnBoardingDialogFragment.newInstance()
                    .show(supportFragmentManager, SbgTransferToScoOnBoardingDialogFragment.FRAGMENT_NAME)
            }
        }
        sbgTransferToScoViewModel.onBoardingCommunicator.observe(this) { action ->
            when (action) {
                ScoOnBoardingCommunicator.ReturnToBagAction -> finish()
                // Going on turns the scanner on through the view model's flag rather than
                // directly, so the startScoScanner observer above does the starting.
                ScoOnBoardingCommunicator.TransferToScoAction -> sbgTransferToScoViewModel.updateScannerStatus(true)
                // For a code that is not a terminal, the instructions are replaced with a warning
                // and the scanner is restarted directly for another try.
                ScoOnBoardingCommunicator.InvalidTerminalBarcode -> {
                    binding.scoProgressText.text = getString(R.string.sbg_transfer_to_sco_not_a_terminal)
                    scanner?.start()
                }
                null -> {}
            }
        }
        sbgTransferToScoViewModel.estimatedTotal.observe(this) { total -> binding.scoEstimatedTotal.text = total }
        // The scrim shows only while the state is Loading, so every other state, null included,
        // hides it.
        sbgTransferToScoViewModel.transferTOScoLiveData.observe(this) { state ->
            binding.sbgScoProgressScrim.isVisible = state is Loading
            when (state) {
                is Content -> {
                    // Finishing right after starting the confirmation takes this screen off the
                    // back stack, so back from the confirmation does not return to the scanner.
                    startActivity(
                        Intent(this, SbgTransferToScoConfirmationActivity::class.java)
                            .putExtra(SbgTransferToScoConfirmationActivity.EXTRA_SESSION_ID, state.data.sessionId)
                    )
                    finish()
                }
                is Error -> showTransferError(state.applicationException)
                else -> {}
            }
        }
        // The total is requested on every create, so it is filled again after recreation. The
        // first-create step runs only without saved state, so a restored screen does not repeat
        // it.
        sbgTransferToScoViewModel.bagEstimatedTotal()
        if (savedInstanceState == null) sbgTransferToScoViewModel.onActivityCreate()
    }

    /** The bag could not be handed over: the shopper scans again, or goes back to the bag. */
    private fun showTransferError(exception: ApplicationException) {
        // The max-quantity exception's own message is preferred, then the user-facing message.
        val message = (exception as? MaxQuantityItemException)?.errorMessage ?: exception.userFacingMessage
        // The message and the title each fall back to a default string when the exception gives
        // null.
        AlertDialogFragment.alertDialogFragment(getString(R.string.sbg_default_retry_label), message ?: getString(R.string.sbg_sco_transfer_default_error_message))
            .withTitle(exception.message ?: getString(R.string.sbg_sco_transfer_default_error_title))
            .withCancelButton(getString(R.string.sbg_return_to_bag))
            .withCancelable(false)
            .withClickListener({ _, which ->
                if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
                    // Retry turns the scanner on again through the view model's flag so that the
                    // shopper can scan once more.
                    sbgTransferToScoViewModel.sendErrorClickedTransferToScoAnalytic()
                    sbgTransferToScoViewModel.updateScannerStatus(true)
                } else {
                    // Return to bag sends its analytic with the button's label before the screen
                    // closes.
                    sbgTransferToScoViewModel.sendButtonClickedOnErrorDialogAnalytic(getString(R.string.sbg_return_to_bag))
                    finish()
                }
            })
            .build()
            .show(supportFragmentManager, TRANSFER_ERROR_TAG)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        inStoreComponentUtils.saveTo(true, outState)
    }

    companion object {
        private const val TRANSFER_ERROR_TAG = "SbgTransferError"

        /** Hands the shopper's bag over to a self-checkout they scan. */
        @JvmStatic
        fun newInstance(context: Context): Intent =
            Intent(context, SbgTransferToScoActivity::class.java).putExtra(InStoreComponentUtils.IN_STORE_MODE, true)
    }
}
