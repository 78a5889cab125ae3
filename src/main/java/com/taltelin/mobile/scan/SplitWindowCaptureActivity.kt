package com.taltelin.mobile.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.modality.ModalityType
import java.io.Serializable

/**
 * The barcode scanner opened from search and the cart. The camera behind it is a device that is
 * not rebuilt here, so the screen shows what it was opened for: the order's fulfillment and the
 * store whose prices a scanned item takes.
 */
class SplitWindowCaptureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fulfillment = intent.getSerializableExtra(EXTRA_FULFILLMENT_TYPE) as FulfillmentType?
        val store = listOfNotNull(intent.getStringExtra(EXTRA_DIV_NUMBER), intent.getStringExtra(EXTRA_STORE_NUMBER))
        setContentView(
            TextView(this).apply {
                text = listOfNotNull(fulfillment?.name, store.joinToString("/").ifEmpty { null }).joinToString(" ")
            }
        )
    }

    companion object {
        private const val EXTRA_REQUEST_CODE = "EXTRA_REQUEST_CODE"
        private const val EXTRA_FULFILLMENT_TYPE = "EXTRA_FULFILLMENT_TYPE"
        private const val EXTRA_MODALITY_TOKENS = "EXTRA_MODALITY_TOKENS"
        private const val EXTRA_DIV_NUMBER = "EXTRA_DIV_NUMBER"
        private const val EXTRA_STORE_NUMBER = "EXTRA_STORE_NUMBER"
        private const val EXTRA_MODALITY_TYPE = "EXTRA_MODALITY_TYPE"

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
            .putExtra(EXTRA_MODALITY_TOKENS, modalityTokenMap?.let { HashMap(it) as Serializable })
            .putExtra(EXTRA_DIV_NUMBER, divNumber)
            .putExtra(EXTRA_STORE_NUMBER, storeNumber)
            .putExtra(EXTRA_MODALITY_TYPE, modalityType)
    }
}
