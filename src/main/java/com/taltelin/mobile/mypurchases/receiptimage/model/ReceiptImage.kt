package com.taltelin.mobile.mypurchases.receiptimage.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Receipt image copy receipt details.
 *
 * @property date the transaction date of the receipt
 * @property lines the image data lines.
 */
@Parcelize
data class ReceiptImage(
    val date: String,
    val lines: ArrayList<ReceiptImageFormattedLine>
) : Parcelable {
    /**
     * Marker values for the header and trailer sections of a receipt.
     */
    companion object {
        const val HEADER = "Header"
        const val TRAILER = "Trailer"
    }
}
