package com.taltelin.mobile.mypurchases.receiptimage.model

/**
 * ReceiptImageState represents all possible values of the loading state
 */

sealed class ReceiptImageState(val showLink: Boolean) {
    /**
     * Only the Available and InvoiceAvailable states carry something to open, so only they set
     * showLink to true.
     */
    object Loading : ReceiptImageState(false)

    data class Available(val receiptImage: ReceiptImage) : ReceiptImageState(true)

    data class InvoiceAvailable(val receiptImageID: ReceiptImageID) : ReceiptImageState(true)

    object Unavailable : ReceiptImageState(false)
}
