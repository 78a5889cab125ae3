/*
 * Runs a QR-code scanning screen and reacts to what the shared view model decides about each scan.
 * When the view is created, the fragment shows or hides the last scanned item and then creates and
 * starts the scanner. Each captured value goes to the view model's authentication check. The
 * resulting scanStatus either opens the returned URL or shows an error dialog whose OK button
 * restarts the scanner. onResume also calls start on the same scanner instance.
 */
package com.taltelin.mobile.bestCustomerConnect.view

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.barcade.Barcade
import com.taltelin.barcade.Scanner
import com.taltelin.barcade.Scanner.CaptureConfig
import com.taltelin.barcade.Scanner.ScanFeedback.BeepAndVibrate
import com.taltelin.barcade.Scanner.ScanMode.PauseOnScan
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.barcade.scannable.Barcode.Symbology
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.bestCustomerConnect.model.ScanItem
import com.taltelin.mobile.bestCustomerConnect.model.ScanStatus
import com.taltelin.mobile.bestCustomerConnect.viewmodel.BestCustomerConnectViewModel
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.BestCustomerConnectScanCodeFragmentBinding
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.scanner.common.ViewFinderView
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.extensions.loadImageWithGlideApp
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import javax.inject.Inject

/**
 * The view fragment part of the BCC Scan experience.
 */
class ScanFragment : AbstractFragment() {
    /**
     * The viewModel delegate reads this factory the first time it is accessed, which is in
     * onCreate, so the field must be injected before then.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Taltelin config
     */
    @Inject
    lateinit var taltelinBanner: TaltelinBanner

    @Inject
    lateinit var applicationEnvironmentComponent: ApplicationEnvironmentComponent

    /**
     * Scoped to the host activity, so any fragment of that activity asking for this type gets the
     * same instance and its LiveData values.
     */
    private val viewModel: BestCustomerConnectViewModel by activityViewModels { viewModelFactory }

    /**
     * Holds a value only from onCreateView until onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: BestCustomerConnectScanCodeFragmentBinding? = null
    private val binding: BestCustomerConnectScanCodeFragmentBinding
        get() = _binding!!

    /**
     * Stays null until initializeScanner runs, so the safe calls in restartScanner do nothing
     * before the view exists.
     */
    private var barcodeScanner: Scanner<Barcode>? = null

    private fun initializeScanner() {
        // QR is the only symbology configured, so other barcode types are not reported as
        // captures.
        val barcodes = listOf(Symbology.Qr)
        val scanMode = PauseOnScan
        val scanFeedback = BeepAndVibrate
        val viewFinderView = ViewFinderView(requireActivity())
        val captureConfig = CaptureConfig(barcodes, scanMode, scanFeedback, viewFinderView)

        // Create the BarcodeScanner
        barcodeScanner =
            Barcade.createScanner<Barcode>(requireActivity(), captureConfig)
        // Attach the scanner's Capture View
            .attachCaptureView(childFragmentManager, R.id.scanning_fragment)
            // Now we can observe events on the barcode scanner created
            .observeEvents(
                this@ScanFragment,
                { event: Scanner.Event<Barcode> ->
                    if (event is Scanner.Event.Captured) {
                        // The decoded text is treated as a URL, and its outcome arrives later
                        // through scanStatus rather than as a return value.
                        takeScanAction(event.data.value)
                    } else if (event is Scanner.Event.Error) {
                        // Scanner errors and failed authentications share the same dialog and
                        // recovery path.
                        urlAuthenticateFailureAction()
                    }
                }
            )
        barcodeScanner?.start()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent once per fragment creation, so recreating only the view does not resend it.
        viewModel.sendInitAppScenarioAnalytics(AnalyticsPageName.BestCustomerConnect.ScanCode)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BestCustomerConnectScanCodeFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must run after the view exists because it uses requireView and viewLifecycleOwner.
        loadLastScan()

        // A new scanner is built on every view creation and replaces the previous reference.
        initializeScanner()

        // Observe for the scan status changes.
        viewModel.scanStatus.observe(
            viewLifecycleOwner,
            Observer { scanStatus ->
                when (scanStatus) {
                    is ScanStatus.Successful ->
                        launchIntent(scanStatus.url)

                    is ScanStatus.Error ->
                        urlAuthenticateFailureAction()

                    // No action is taken when there is no result yet or when the value is null.
                    ScanStatus.None,
                    null -> {
                        // NOOP
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // On first display this follows the start call made in initializeScanner, and later it
        // resumes scanning after returning from another screen.
        restartScanner()
    }

    // Load last scan item.
    private fun loadLastScan() {
        viewModel.lastScanItem.observe(
            viewLifecycleOwner
        ) { scanItem: ScanItem? ->
            if (scanItem != null) {
                // Runs on each lastScanItem emission, so the click listener and content are
                // rebound to the newest item.
                requireView()
                    .findViewById<View>(R.id.layout_last_scan).let {
                        it.visible()
                        it.setOnClickListener {
                            // Send analytics for scanItem click
                            viewModel.sendScanItemClickScenarioAnalytics(
                                AnalyticsPageName.BestCustomerConnect.ScanCode,
                                ComponentName.ScanCode,
                                SCAN_ITEM_INDEX,
                                scanItem
                            )
                            // Opens the item's scanUrlId after the view model converts it into an
                            // in-app deep link, not the raw value.
                            launchIntentForInAppLink(scanItem.scanUrlId)
                        }
                        requireView().findViewById<ImageView>(R.id.image_last_scan)
                            .loadImageWithGlideApp(scanItem.imageUrl)
                        requireView().findViewById<TextView>(R.id.tv_scan_description)
                            .setText(scanItem.title)
                    }
            } else {
                // A null item hides the whole last-scan section.
                requireView()
                    .findViewById<View>(R.id.layout_last_scan).gone()
            }
        }
    }

    /**
     * Launch the in-app deep link for the given [scanUrl].
     */
    private fun launchIntentForInAppLink(
        scanUrl: String
    ) {
        val url = viewModel.getInAppDeepLinkUrl(scanUrl)
        launchIntent(url)
    }

    private fun takeScanAction(url: String) {
        // If the fragment is detached, context is null and the error text passed is null.
        viewModel.checkScanAuthentication(url, context?.getString(R.string.error_scan_text))
    }

    private fun urlAuthenticateFailureAction() {
        // The dialog is not cancelable, so a button press is the only way to close it.
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.ok_btn),
            getString(R.string.error_scan_text)
        )
            .withTitle(getString(R.string.oops))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(
                        buttonClicked: Int,
                        which: Int
                    ) {
                        // Only the positive button restarts scanning, and any other button leaves
                        // the scanner as it is.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            restartScanner()
                        }
                    }
                },
                0
            )
            .build()
            .show(requireFragmentManager(), "AlertDialogWithListener")
    }

    /**
     * Restart the scanner.
     */
    private fun restartScanner() {
        barcodeScanner?.start()
    }

    // Launch the intent for the given url
    private fun launchIntent(url: String) {
        // Hands the URL to whichever activity handles ACTION_VIEW for it, for example a browser
        // for an http link.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url)
            )
        )
    }

    companion object {
        /**
         * This is a string resource id, not text, so callers must resolve it through resources.
         */
        const val PAGE_TITLE = R.string.best_customer_connect_scan_code_title

        const val NO_RESPONSE = "-1"
        /**
         * Reported to analytics as the position of the last-scan item, which is the only item this
         * screen shows.
         */
        const val SCAN_ITEM_INDEX = 1
        const val NO_RELEVANT_VALUE = "no relevant value"
        const val ERROR_SCANNING = "unable to scan"

        fun newInstance(): ScanFragment = ScanFragment()
        private const val REPLACE_BANNER_NAME = "#{banner.name}"
    }
}
