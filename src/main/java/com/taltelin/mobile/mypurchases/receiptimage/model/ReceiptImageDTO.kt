package com.taltelin.mobile.mypurchases.receiptimage.model

/**
 * Receipt image data transfer object, basically just a model to match the data from the api.
 *
 * @property id the id information for this receipt
 * @property formattedLines the actual data lines from the receipt
 */
data class ReceiptImageDTO(
    val id: ReceiptImageID?,
    val formattedLines: ArrayList<ReceiptImageFormattedLine>?
) {

    /**
     * Returns the receipt image model from this DTO if this DTO is valid, null otherwise.
     */
    fun getIfValid(): ReceiptImage? {
        // Both the id and at least one line are required; a null or empty line list gives null
        // instead of an empty receipt.
        if (id != null && !formattedLines.isNullOrEmpty()) {
            return ReceiptImage(
                date = id.transactionDate,
                lines = formattedLines
            )
        }
        // Callers treat null as a receipt that cannot be shown.
        return null
    }
}
