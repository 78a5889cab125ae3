/*
 * Drives the scan-bag-go home from onCreate: it applies in-store mode, titles the toolbar with the
 * banner, places the bag sheet, starts the camera scanner and observes three view models built by
 * the injected factory. SbgHomeViewModel handles scans and their routes, fills the bottom bar,
 * opens product cards and tells the scanner when to freeze; SbgPaymentViewModel's events open
 * checkout, the produce scale or the self-checkout transfer; SbgEntranceViewModel steps through
 * store confirmation, terms, welcome and notices until a new session is configured. Messages shown
 * while scanning waits call onResumeState when closed.
 */
package com.taltelin.mobile.esbg.ui

import android.content.Context
import android.content.Intent
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.taltelin.barcade.Barcade
import com.taltelin.barcade.Scanner
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.ActivityScanBagGoHomeBinding
import com.taltelin.mobile.esbg.model.ScanBagGoHomeCommunicator
import com.taltelin.mobile.esbg.model.SbgEntranceViewModel
import com.taltelin.mobile.esbg.model.SbgHomeViewModel
import com.taltelin.mobile.esbg.model.SbgPaymentViewModel
import com.taltelin.mobile.esbg.ui.presenter.SbgModalityListener
import com.taltelin.mobile.esbg.ui.presenter.SbgProductBottomSheetListener
import com.taltelin.mobile.esbg.ui.view.SbgBagBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgCheckoutActivity
import com.taltelin.mobile.esbg.ui.view.SbgPaymentPathBottomSheetFragment
import com.taltelin.mobile.esbg.ui.view.SbgPluEntryDialogFragment
import com.taltelin.mobile.esbg.ui.view.SbgScanScaleActivity
import com.taltelin.mobile.esbg.ui.view.SbgTermsAndConditionsFragment
import com.taltelin.mobile.esbg.ui.view.SbgWelcomeFragment
import com.taltelin.mobile.instore.ui.view.SbgLiteNoticeFragment
import com.taltelin.mobile.esbg.ui.view.SbgTransferToScoActivity
import com.taltelin.mobile.esbg.ui.view.SbgProductBottomSheetFragment
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.scanner.common.ViewFinderView
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.navigation.ViewBindingNavigationActivity
import javax.inject.Inject

/**
 * The scan-bag-go home: the shopper's bag in the store they are in, with the toolbar naming the
 * banner's scan-bag-go and the PLU entry. It is the screen of the [SCAN_BAG_GO_ID] navigation item
 * and always runs in in-store mode.
 *
 * It holds the bag's sheet ([SbgBagBottomSheetFragment]) over the bottom bar, which shows the bag's
 * estimated total and count and opens the sheet; a new session is set up when the home opens. A
 * code read by the scanner goes to the home's view model, and the product it finds is shown on its card ([SbgProductBottomSheetFragment]).
 */
class EnhancedSbgHomeActivity :
    ViewBindingNavigationActivity<ActivityScanBagGoHomeBinding>(ActivityScanBagGoHomeBinding::inflate),
    SbgProductBottomSheetListener,
    SbgModalityListener {

    @Inject
    lateinit var banner: TaltelinBanner

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first use in onCreate, so viewModelFactory must be injected by then; all
     * three live in this activity's ViewModelStore and survive rotation.
     */
    private val sbgHomeViewModel: SbgHomeViewModel by viewModels { viewModelFactory }

    private val sbgPaymentViewModel: SbgPaymentViewModel by viewModels { viewModelFactory }

    private val sbgEntranceViewModel: SbgEntranceViewModel by viewModels { viewModelFactory }

    /** The camera's scanner, whose capture view fills the home's main content. */
    var scanner: Scanner<Barcode>? = null
        /**
         * Set only in onCreate, once the capture view is attached; code outside may read it to
         * stop or start scanning.
         */
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Gets the saved state too, which carries the in-store flag that saveTo writes in
        // onSaveInstanceState.
        inStoreComponentUtils.handleOnCreate(this, savedInstanceState)
        binding.sbgToolbarTitle.text = getString(R.string.sbg_home_title, banner.displayText)
        hideBottomNavigation()
        // Only on first creation: after recreation the fragment manager restores the sheet under
        // its tag, and replacing it would lose its state. commitNow attaches it at once, so
        // bagSheet() can find it straight away.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.sbg_bag_sheet_container, SbgBagBottomSheetFragment(), SbgBagBottomSheetFragment.FRAGMENT_BAG_TAG)
                .commitNow()
        }
        // bagSheet() is null when the sheet is not attached, and the tap then does nothing.
        binding.sbgBottomNav.sbgBagContainer.setOnClickListener { bagSheet()?.toggleBagView() }
        sbgHomeViewModel.sbgToolbarData.observe(this) { toolbarData ->
            binding.sbgBottomNav.sbgEstimatedTotal.text = toolbarData.runningTotal
            binding.sbgBottomNav.sbgBagQuantity.text = toolbarData.cumulativeBagQuantity
        }
        // A null value counts as disabled.
        sbgHomeViewModel.sbgPayButtonState.observe(this) { enabled ->
            binding.sbgBottomNav.sbgButtonCheckout.isEnabled = enabled == true
        }
        // A card opens only when none is shown, so a repeated or re-delivered product does not
        // stack a second card over the first.
        sbgHomeViewModel.liveProductDetails.observe(this) { product ->
            if (product != null && productCard() == null) {
                SbgProductBottomSheetFragment().apply {
                    // The product travels as a Parcelable argument, so the card can rebuild itself
                    // after recreation.
                    arguments = Bundle().apply { putParcelable(SbgProductBottomSheetFragment.PRODUCT_PARCELABLE, product) }
                }.show(supportFragmentManager, SbgProductBottomSheetFragment.FRAGMENT_PRODUCT_TAG)
            }
        }
        // PauseOnScan stops reading after each code until the scanner is started again; every scan
        // event goes to processScanEvent. The capture view fills sbg_home_main_content.
        scanner = Barcade.createScanner<Barcode>(
            this,
            Scanner.CaptureConfig(SCAN_SYMBOLOGIES, Scanner.ScanMode.PauseOnScan, Scanner.ScanFeedback.BeepAndVibrate, ViewFinderView(this))
        ).attachCaptureView(supportFragmentManager, R.id.sbg_home_main_content)
            .observeEvents(this) { event -> sbgHomeViewModel.processScanEvent(event) }
        scanner?.start()
        // A product result goes back to the view model, a scale code opens the scale screen paired
        // to that scale, and a null from get() is ignored.
        sbgHomeViewModel.routingState.observe(this) { event ->
            when (val route = event.get()) {
                is SbgHomeViewModel.EsbgRoutingOption.ProductRoute -> sbgHomeViewModel.processProductScanResult(route.result)
                is SbgHomeViewModel.EsbgRoutingOption.ScaleRoute -> startActivity(SbgScanScaleActivity.newInstance(this, scaleId = route.scaleId))
                // A scale was scanned with nothing to weigh; showMessage resumes scanning once the
                // message is closed.
                SbgHomeViewModel.EsbgRoutingOption.ScaleNoWeighItemsError -> showMessage(R.string.sbg_nothing_to_weigh, NOTHING_TO_WEIGH_TAG)
                null -> {}
            }
        }
        // The scale screen opens with this product, so weighing starts from it.
        sbgHomeViewModel.startScaleFlow.observe(this) { product ->
            startActivity(SbgScanScaleActivity.newInstance(this, product))
        }
        // Decided once at creation; nothing later shows or hides the button again.
        binding.sbgPluButton.isVisible = sbgHomeViewModel.shouldShowPluLookUpButton()
        binding.sbgPluButton.setOnClickListener {
            SbgPluEntryDialogFragment.newInstance().show(supportFragmentManager, SbgPluEntryDialogFragment.FRAGMENT_NAME)
        }
        // FreezeScanner stops the camera while true and starts it again when false; StartScanning
        // goes through onResumeState instead of starting the camera directly.
        sbgHomeViewModel.scanBagGoHomeCommunicator.observe(this) { message ->
            when (message) {
                is ScanBagGoHomeCommunicator.FreezeScanner -> if (message.freezeScanner) scanner?.stop() else scanner?.start()
                ScanBagGoHomeCommunicator.StartScanning -> sbgHomeViewModel.onResumeState()
                is ScanBagGoHomeCommunicator.ShowPaymentPath -> showPaymentPath(message)
            }
        }
        binding.sbgBottomNav.sbgButtonCheckout.setOnClickListener { sbgHomeViewModel.onCheckoutClick() }
        // Each payment event opens its screen; here the scale screen opens with no first product,
        // unlike the one from startScaleFlow above.
        sbgPaymentViewModel.checkoutEvent.observe(this) { startActivity(SbgCheckoutActivity.newInstance(this)) }
        sbgPaymentViewModel.weighAtProduceScaleEvent.observe(this) { startActivity(SbgScanScaleActivity.newInstance(this)) }
        sbgPaymentViewModel.scoTransferEvent.observe(this) { startActivity(SbgTransferToScoActivity.newInstance(this)) }
        // onResumeState follows every change, whatever the value, so scanning is reconsidered both
        // when the overlay shows and when it hides.
        sbgHomeViewModel.showTapToView.observe(this) { show ->
            binding.sbgTapToResumeScanning.isVisible = show == true
            sbgHomeViewModel.onResumeState()
        }
        binding.sbgTapToResumeScanning.setOnClickListener { sbgHomeViewModel.onContinueToScanItems() }
        sbgHomeViewModel.itemNotFound.observe(this) { showItemNotFound() }
        sbgEntranceViewModel.sbgEntranceLiveData.observe(this, ::onEntranceState)
        // Entrance checks start only on first creation, so a recreated screen does not begin a
        // second pass through store confirmation and terms.
        if (savedInstanceState == null) sbgEntranceViewModel.checkStartSbg()
    }

    /**
     * Before scanning starts, the shopper goes through what the entrance asks in turn: confirming the store, the
     * terms, the welcome, the lite notice; then a new session is set up.
     */
    private fun onEntranceState(state: SbgEntranceViewModel.SbgEntranceState) {
        when (state) {
            // The store confirmation can't be dismissed: OK confirms the store, and the other
            // button leaves the home.
            SbgEntranceViewModel.SbgEntranceState.LaunchSbg -> sbgHomeViewModel.onConfigureNewSession()
            is SbgEntranceViewModel.SbgEntranceState.ConfirmStore ->
                AlertDialogFragment.alertDialogFragment(getString(R.string.common_ok), getString(R.string.sbg_confirm_store, state.vanityName))
                    .withCancelButton(getString(R.string.go_back))
                    .withCancelable(false)
                    .withClickListener({ _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) sbgEntranceViewModel.onConfirmingStore() else finish()
                    })
                    .build()
                    .show(supportFragmentManager, CONFIRM_STORE_TAG)
            SbgEntranceViewModel.SbgEntranceState.ShowTermsAndConditions ->
                SbgTermsAndConditionsFragment().show(supportFragmentManager, SbgTermsAndConditionsFragment.FRAGMENT_SBG_TERMS_AND_CONDITIONS)
            // No recent-payment prompt is shown; the entrance is told at once to skip it.
            SbgEntranceViewModel.SbgEntranceState.RecentPaymentAvailable -> sbgEntranceViewModel.onSkipRecentPayment()
            SbgEntranceViewModel.SbgEntranceState.ShowOnBoarding ->
                SbgWelcomeFragment.newInstance().show(supportFragmentManager, SbgWelcomeFragment.FRAGMENT_SBG_ON_BOARDING_TAG)
            SbgEntranceViewModel.SbgEntranceState.SbgLiteModal ->
                SbgLiteNoticeFragment.newInstance().show(supportFragmentManager, SbgLiteNoticeFragment.FRAGMENT_TAG)
            // Without a loyalty card the shopper is told one is needed, and the home closes.
            SbgEntranceViewModel.SbgEntranceState.LoyaltyRegistration -> leaveWith(getString(R.string.sbg_loyalty_card_needed))
            is SbgEntranceViewModel.SbgEntranceState.SbgIsClosed -> leaveWith(state.message, getString(state.title))
        }
    }

    /** Tells the shopper why scan-bag-go can't start here, and leaves it once they close the message. */
    private fun leaveWith(message: String, title: String? = null) {
        // Not cancelable, so only OK closes it and that always finishes the home; a title is set
        // only when one is given.
        AlertDialogFragment.alertDialogFragment(getString(R.string.common_ok), message)
            .apply { title?.let { withTitle(it) } }
            .withCancelable(false)
            .withClickListener({ _, _ -> finish() })
            .build()
            .show(supportFragmentManager, ENTRANCE_MESSAGE_TAG)
    }

    /** Back from another screen (the produce scale's, checkout), scanning goes on as the sheets and tap-to-resume allow. */
    override fun onResume() {
        super.onResume()
        // Coming back from another screen asks the view model to decide again whether scanning
        // resumes.
        sbgHomeViewModel.onResumeState()
    }

    /**
     * A close from the listener ends the home.
     */
    override fun onClose() = finish()

    /**
     * The welcome's get-started marks onboarding seen with the entrance view model.
     */
    override fun onGetStarted() = sbgEntranceViewModel.onOnBoardingSeen()

    /** A code or PLU that names no product: the shopper is told, and scanning goes on once they close the message. */
    private fun showItemNotFound() {
        // Not cancelable, so OK is the only way out, and it always resumes scanning.
        AlertDialogFragment.alertDialogFragment(getString(R.string.common_ok), getString(R.string.sbg_item_not_found_message))
            .withTitle(getString(R.string.sbg_item_not_found_title))
            .withCancelable(false)
            .withClickListener({ _, _ -> sbgHomeViewModel.onResumeState() })
            .build()
            .show(supportFragmentManager, ITEM_NOT_FOUND_TAG)
    }

    /** Tells the shopper [message]; scanning goes on once they close it. */
    private fun showMessage(message: Int, tag: String) {
        AlertDialogFragment.alertDialogFragment(getString(R.string.common_ok), getString(message))
            .withCancelable(false)
            .withClickListener({ _, _ -> sbgHomeViewModel.onResumeState() })
            .build()
            .show(supportFragmentManager, tag)
    }

    /** Offers the ways to pay (or to weigh first, on the weigh path) in the payment path sheet. */
    private fun showPaymentPath(message: ScanBagGoHomeCommunicator.ShowPaymentPath) {
        // Both values are set before the sheet shows so it can read them; the tag check keeps a
        // second request from opening a second sheet, though the values still update.
        sbgPaymentViewModel.setWeighPath(message.isWeighPath)
        sbgPaymentViewModel.fromCheckout = message.fromCheckout
        if (supportFragmentManager.findFragmentByTag(SbgPaymentPathBottomSheetFragment.FRAGMENT_TAG) == null) {
            SbgPaymentPathBottomSheetFragment().show(supportFragmentManager, SbgPaymentPathBottomSheetFragment.FRAGMENT_TAG)
        }
    }

    /**
     * Null when nothing is attached under the tag or the fragment found is of another type.
     */
    private fun bagSheet(): SbgBagBottomSheetFragment? =
        supportFragmentManager.findFragmentByTag(SbgBagBottomSheetFragment.FRAGMENT_BAG_TAG) as? SbgBagBottomSheetFragment

    private fun productCard(): SbgProductBottomSheetFragment? =
        supportFragmentManager.findFragmentByTag(SbgProductBottomSheetFragment.FRAGMENT_PRODUCT_TAG) as? SbgProductBottomSheetFragment

    /**
     * The scrim views behind the product card and the bag sheet.
     */
    override fun getScrim(): View = binding.sbgProductCardScrim

    override fun getBagScrim(): View = binding.sbgBagScrim

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves in-store mode as on, so a recreated home stays in in-store mode.
        inStoreComponentUtils.saveTo(true, outState)
    }

    override fun getToolbar(): Toolbar = binding.sbgToolbar

    override fun getDrawerLayout(): DrawerLayout = binding.drawerLayout

    /**
     * The drawer item this screen reports as its own.
     */
    override fun getNavigationMenuSelectionId(): String = SCAN_BAG_GO_ID

    companion object {
        /** The id of the scan-bag-go navigation item. */
        const val SCAN_BAG_GO_ID = "SCAN_BAG_GO"

        /**
         * Tags that tell the shown dialogs apart in the fragment manager.
         */
        private const val ITEM_NOT_FOUND_TAG = "SbgItemNotFound"
        private const val NOTHING_TO_WEIGH_TAG = "SbgNothingToWeigh"
        private const val CONFIRM_STORE_TAG = "SbgConfirmStore"
        private const val ENTRANCE_MESSAGE_TAG = "SbgEntranceMessage"

        /** The codes on the store's products, their scale and deli labels, and on its produce scales. */
        private val SCAN_SYMBOLOGIES = listOf(
            Barcode.Symbology.Ean13_UpcA, Barcode.Symbology.UpcE, Barcode.Symbology.Gs1DataBar,
            Barcode.Symbology.Gs1DataBarExtended, Barcode.Symbology.Code128, Barcode.Symbology.Qr
        )

        /** Starts the home in in-store mode. */
        @JvmStatic
        fun newInstance(context: Context): Intent =
            Intent(context, EnhancedSbgHomeActivity::class.java)
                .putExtra(InStoreComponentUtils.IN_STORE_MODE, true)
    }
}
