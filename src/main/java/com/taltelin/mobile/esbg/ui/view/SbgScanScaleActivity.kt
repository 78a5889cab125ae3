package com.taltelin.mobile.esbg.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.barcade.Barcade
import com.taltelin.barcade.Scanner
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.R
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.databinding.ActivitySbgScanScaleBinding
import com.taltelin.mobile.esbg.extensions.toResult
import com.taltelin.mobile.esbg.model.SbgEnrichedProduct
import com.taltelin.mobile.esbg.model.SbgScanScaleViewModel
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.scanner.common.ViewFinderView
import com.taltelin.mobile.scanner.util.BarcodeSymbologyConverter
import com.taltelin.mobile.ui.ViewBindingActivity
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import javax.inject.Inject

/**
 * The produce scale screen: the shopper scans the code on a store's produce scale (or comes with the scale the home's
 * scanner read), and the weighing sheet ([SbgProduceWeighingBottomSheetFragment]) walks them through weighing the
 * bag's items on it. The screen closes when they are done.
 */
class SbgScanScaleActivity : ViewBindingActivity<ActivitySbgScanScaleBinding>(ActivitySbgScanScaleBinding::inflate) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var inStoreComponentUtils: InStoreComponentUtils

    @Inject
    lateinit var banner: TaltelinBanner

    private val sbgScanScaleViewModel: SbgScanScaleViewModel by viewModels { viewModelFactory }

    /** The camera's scanner, which reads the scale's code. */
    var scanner: Scanner<Barcode>? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inStoreComponentUtils.handleOnCreate(this, savedInstanceState)
        binding.sbgToolbarTitle.text = getString(R.string.sbg_scale_title)
        binding.scaleProgressText.text = getString(R.string.sbg_scan_scale_instructions)
        binding.scaleNavBottom.sbgScaleEstimatedTotal.text = sbgScanScaleViewModel.weighedTotal
        binding.sbgArrowBack.setOnClickListener { finish() }
        sbgScanScaleViewModel.firstProduct = intent.getParcelableExtra(EXTRA_PRODUCT)
        scanner = Barcade.createScanner<Barcode>(
            this,
            Scanner.CaptureConfig(listOf(Barcode.Symbology.Qr), Scanner.ScanMode.PauseOnScan, Scanner.ScanFeedback.BeepAndVibrate, ViewFinderView(this))
        ).attachCaptureView(supportFragmentManager, R.id.scale_scanner_container)
            .observeEvents(this) { event -> if (event is Scanner.Event.Captured) onCodeRead(event.data) }
        sbgScanScaleViewModel.weighingState.observe(this) {
            binding.scaleNavBottom.sbgScaleEstimatedTotal.text = sbgScanScaleViewModel.weighedTotal
            // The sheet takes the state itself once it shows.
            if (supportFragmentManager.findFragmentByTag(SbgProduceWeighingBottomSheetFragment.TAG) == null) {
                SbgProduceWeighingBottomSheetFragment.newInstance().show(supportFragmentManager, SbgProduceWeighingBottomSheetFragment.TAG)
            }
        }
        sbgScanScaleViewModel.noItemsToWeigh.observe(this) { event ->
            event.get()?.let {
                AlertDialogFragment.alertDialogFragment(getString(R.string.common_ok), getString(R.string.sbg_nothing_to_weigh))
                    .withCancelable(false)
                    .withClickListener({ _, _ -> finish() })
                    .build()
                    .show(supportFragmentManager, NOTHING_TO_WEIGH_TAG)
            }
        }
        sbgScanScaleViewModel.weighingFinished.observe(this) { event -> event.get()?.let { finish() } }
        val scaleId = intent.getStringExtra(EXTRA_SCALE_ID)
        if (savedInstanceState == null && scaleId != null) sbgScanScaleViewModel.onScaleScanned(scaleId) else scanner?.start()
    }

    /** A code that is a produce scale's pairs the screen with that scale; any other code is passed over. */
    private fun onCodeRead(code: Barcode) {
        val result = code.toResult()
        if (BarcodeSymbologyConverter.isZigbeeScale(result)) {
            sbgScanScaleViewModel.onScaleScanned(result.contents)
        } else {
            scanner?.start()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        inStoreComponentUtils.saveTo(true, outState)
    }

    companion object {
        private const val EXTRA_PRODUCT = "SbgScaleProduct"
        private const val EXTRA_SCALE_ID = "SbgScaleId"
        private const val NOTHING_TO_WEIGH_TAG = "SbgNothingToWeigh"

        /** Weighs the bag's unweighed items, [product] first, on a scale the shopper scans, or on [scaleId]. */
        @JvmStatic
        fun newInstance(context: Context, product: SbgEnrichedProduct? = null, scaleId: String? = null): Intent =
            Intent(context, SbgScanScaleActivity::class.java)
                .putExtra(InStoreComponentUtils.IN_STORE_MODE, true)
                .putExtra(EXTRA_PRODUCT, product)
                .putExtra(EXTRA_SCALE_ID, scaleId)
    }
}
