/*
 * Converts a receipt summary into the purchase-history OrderSummary model, so a receipt can be
 * listed like an order; the conversion is one pure step with no shared state.
 */
package com.taltelin.mobile.mypurchases.common.network.dto

import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.ReceiptSummaryInfo
import com.taltelin.mobile.purchasehistory.model.ReceiptsPurchaseType

/**
 * Summary of a single receipt.
 */
data class ReceiptsSummaryDTO(
    val transactionDate: String,
    val transactionId: String,
    val divisionNumber: String,
    val storeNumber: String,
    val terminalNumber: String,
    val purchaseType: ReceiptsPurchaseType,
    val total: Double
) {

    /**
     * Converts this receipt summary to an [OrderSummary].
     */
    fun toOrderSummary(): OrderSummary {
        // Arguments are positional, so their order must match the OrderSummary constructor. Every
        // receipt becomes COMPLETE, and fields the receipt lacks are passed as null or false.
        // Division and store numbers are joined as strings, so "12" and "345" give "12345". They
        // are also kept separately, with the terminal number, in ReceiptSummaryInfo.
        return OrderSummary(
            this.transactionId,
            OrderStatus.COMPLETE,
            this.transactionDate,
            this.purchaseType.toPurchaseType(),
            null,
            null,
            null,
            null,
            null,
            this.total,
            this.divisionNumber + this.storeNumber,
            ReceiptSummaryInfo(
                divisionNumber = this.divisionNumber,
                terminalNumber = this.terminalNumber,
                storeNumber = this.storeNumber
            ),
            false,
            null
        )
    }
}
