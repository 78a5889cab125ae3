package com.taltelin.mobile.mypurchases.receiptimage.model

/**
 * Receipt image id containing information required to generate the receipt.
 *
 * @property divisionNumber the division number of the store
 * @property storeNumber the store number
 * @property transactionDate the transaction date for the receipt
 * @property terminalNumber the terminal number of the receipt
 * @property transactionId the transaction id of the receipt
 */
data class ReceiptImageID(
    val divisionNumber: String,
    val storeNumber: String,
    val transactionDate: String,
    val terminalNumber: String,
    val transactionId: String
) {
    /**
     * Creates a url appended with the required information to fetch the image from the receipt api.
     *
     * @param baseUrl the base url of the receipt api service
     * @return the complete url
     */
    fun buildUrl(baseUrl: String): String =
        "$baseUrl/mypurchases/image/$divisionNumber~$storeNumber~$transactionDate~$terminalNumber~$transactionId"
}
