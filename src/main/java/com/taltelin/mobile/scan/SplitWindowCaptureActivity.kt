package com.taltelin.mobile.scan

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.barcade.Barcade
import com.taltelin.barcade.Scanner
import com.taltelin.barcade.scannable.Barcode
import com.taltelin.mobile.R
import com.taltelin.mobile.barcode.converter.ConvertAndFilterToCficCode
import com.taltelin.mobile.barcode.converter.model.BarCodeItem
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.esbg.extensions.toResult
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.analytics.ProductViewScenario
import com.taltelin.mobile.scanner.common.ViewFinderView
import com.taltelin.mobile.scanner.util.BarcodeSymbologyConverter

/**
 * The barcode scanner opened from search, the cart and the pharmacy profile's card field: the camera's capture view
 * fills the screen, and the code read is answered as the caller asked: its product's UPC and the code as read handed
 * back to a caller that waits for a result, the product opened for the order being modified (priced at its store), or
 * else the product opened.
 */
class SplitWindowCaptureActivity : AppCompatActivity() {

    /** The camera's scanner. */
    var scanner: Scanner<Barcode>? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.scanner_container })
        scanner = Barcade.createScanner<Barcode>(
            this,
            Scanner.CaptureConfig(SYMBOLOGIES, Scanner.ScanMode.PauseOnScan, Scanner.ScanFeedback.BeepAndVibrate, ViewFinderView(this))
        ).attachCaptureView(supportFragmentManager, R.id.scanner_container)
            .observeEvents(this) { event -> if (event is Scanner.Event.Captured) onCodeRead(event.data) }
        scanner?.start()
    }

    private fun onCodeRead(code: Barcode) {
        val result = code.toResult()
        val upc = ConvertAndFilterToCficCode.convertToCficCode(
            BarCodeItem(result.contents, BarcodeSymbologyConverter.convert(result).name)
        ).cficcode
        val fulfillment = intent.getSerializableExtra(EXTRA_FULFILLMENT_TYPE) as FulfillmentType?
        when {
            intent.hasExtra(EXTRA_REQUEST_CODE) -> setResult(
                Activity.RESULT_OK, Intent().putExtra(EXTRA_SCANNED_UPC, upc).putExtra(EXTRA_SCANNED_CODE, result.contents)
            )
            fulfillment != null -> startActivity(
                ProductDetailFragmentActivity.buildIntentForModifyOrderFlow(
                    this, upc, intent.getSerializableExtra(EXTRA_MODALITY_TYPE) as ModalityType?,
                    intent.getStringExtra(EXTRA_DIV_NUMBER), intent.getStringExtra(EXTRA_STORE_NUMBER), null, fulfillment
                )
            )
            else -> ProductDetailFragmentActivity.launchForProduct(this, upc, null, null as ProductViewScenario?)
        }
        finish()
    }

    companion object {
        private const val EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE"
        private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
        private const val EXTRA_MODALITY_TOKENS = "EXTRA_MODALITY_TOKENS"
        private const val EXTRA_DIV_NUMBER = "EXTRA_DIV_NUMBER"
        private const val EXTRA_STORE_NUMBER = "EXTRA_STORE_NUMBER"
        private const val EXTRA_MODALITY_TYPE = "EXTRA_MODALITY_TYPE"

        /** The UPC of the product read, in the result handed to a caller that waits for one. */
        const val EXTRA_SCANNED_UPC = "EXTRA_SCANNED_UPC"

        /** The code read as it is printed (a shopper's card number), in the result handed to a caller that waits for one. */
        const val EXTRA_SCANNED_CODE = "EXTRA_SCANNED_CODE"

        /** The codes on the store's products. */
        private val SYMBOLOGIES = listOf(
            Barcode.Symbology.Ean13_UpcA, Barcode.Symbology.UpcE, Barcode.Symbology.Code128, Barcode.Symbology.Gs1DataBar
        )

        /** Scans an item to search for or add; [requestCode] marks a scan whose result is awaited. */
        @JvmStatic
        fun buildReadBarcodeIntent(context: Context, requestCode: Int?): Intent =
            Intent(context, SplitWindowCaptureActivity::class.java).apply {
                requestCode?.let { putExtra(EXTRA_REQUEST_CODE, it) }
            }

        /** Scans an item to add to the order being modified, priced at its store. */
        @JvmStatic
        fun buildReadBarcodeIntentForModifyOrder(
            context: Context,
            fulfillmentType: FulfillmentType,
            requestCode: Int? = null,
            modalityTokenMap: Map<String, String>? = null,
            divNumber: String?,
            storeNumber: String?,
            modalityType: ModalityType?
        ): Intent = buildReadBarcodeIntent(context, requestCode)
            .putExtra(EXTRA_FULFILLMENT_TYPE, fulfillmentType)
            .putExtra(EXTRA_MODALITY_TOKENS, modalityTokenMap?.let { HashMap(it) })
            .putExtra(EXTRA_DIV_NUMBER, divNumber)
            .putExtra(EXTRA_STORE_NUMBER, storeNumber)
            .putExtra(EXTRA_MODALITY_TYPE, modalityType)
    }
}
