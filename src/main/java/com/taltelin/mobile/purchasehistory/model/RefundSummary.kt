package com.taltelin.mobile.purchasehistory.model

data class RefundSummary(val subtotal: Double, val tax: Double) {
    /**
     * Body property, so it is left out of equals, hashCode and toString.
     */
    val total: Double = subtotal + tax
}

/**
 * Utility function to get refund summary details from purchase details
 */
fun PurchaseDetails.getRefundSummary(): RefundSummary =
    RefundSummary(refundSubtotalAmount, refundTaxAmount)
