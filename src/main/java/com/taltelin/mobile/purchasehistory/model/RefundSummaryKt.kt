package com.taltelin.mobile.purchasehistory.model

/**
 * Utility function to get refund summary details from purchase details
 */
fun PurchaseDetails.getRefundSummary(): RefundSummary =
    RefundSummary(refundSubtotalAmount, refundTaxAmount)
