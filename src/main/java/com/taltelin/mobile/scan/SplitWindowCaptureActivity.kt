package com.taltelin.mobile.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.modality.ModalityType

/**
 * Reads a product's barcode with the camera, for the cart or the search it was opened from, or
 * for an order being modified. The camera cannot be had here, so the screen names what the scan
 * is for.
 */
class SplitWindowCaptureActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fulfillmentType = intent.getStringExtra(EXTRA_FULFILLMENT_TYPE)
        val target = if (fulfillmentType == null) {
            getString(R.string.scan_for_cart)
        } else {
            getString(
                R.string.scan_for_modify_order,
                fulfillmentType,
                intent.getStringExtra(EXTRA_DIV_NUMBER).orEmpty(),
                intent.getStringExtra(EXTRA_STORE_NUMBER).orEmpty()
            )
        }
        setContentView(TextView(this).apply {
            id = R.id.split_window_capture_message
            text = target
        })
    }

    companion object {
        const val EXTRA_REQUEST_CODE = "REQUEST_CODE"
        const val EXTRA_FULFILLMENT_TYPE = "FULFILLMENT_TYPE"
        const val EXTRA_DIV_NUMBER = "DIV_NUMBER"
        const val EXTRA_STORE_NUMBER = "STORE_NUMBER"
        const val EXTRA_MODALITY_TYPE = "MODALITY_TYPE"

        /** Scans a barcode for the cart or search; [requestCode] goes back with the result. */
        fun buildReadBarcodeIntent(context: Context, requestCode: Int?): Intent =
            Intent(context, SplitWindowCaptureActivity::class.java).apply {
                requestCode?.let { putExtra(EXTRA_REQUEST_CODE, it) }
            }

        /** Scans a barcode to add to an order being modified, at its store and fulfillment. */
        fun buildReadBarcodeIntentForModifyOrder(
            context: Context,
            fulfillmentType: FulfillmentType,
            requestCode: Int?,
            divNumber: String?,
            storeNumber: String?,
            modalityType: ModalityType?
        ): Intent = buildReadBarcodeIntent(context, requestCode).apply {
            putExtra(EXTRA_FULFILLMENT_TYPE, fulfillmentType.name)
            putExtra(EXTRA_DIV_NUMBER, divNumber)
            putExtra(EXTRA_STORE_NUMBER, storeNumber)
            putExtra(EXTRA_MODALITY_TYPE, modalityType?.name)
        }

        /** As above, for callers that hand on the modality's tokens (not needed to scan). */
        fun buildReadBarcodeIntentForModifyOrder(
            context: Context,
            fulfillmentType: FulfillmentType,
            modalityTokenMap: Map<String, String>?,
            divNumber: String?,
            storeNumber: String?,
            modalityType: ModalityType?
        ): Intent = buildReadBarcodeIntentForModifyOrder(
            context, fulfillmentType, null as Int?, divNumber, storeNumber, modalityType
        )
    }
}
