package com.taltelin.mobile.mypurchases.common.network.dto

/**
 * DTO for the entire response consisting a list of
 * receipt summary objects.
 */
class ReceiptHistoryDTO(
    val receipts: List<ReceiptsSummaryDTO>,
    val pageNo: Int,
    val pageSize: Int,
    val isLastPage: Boolean
)
