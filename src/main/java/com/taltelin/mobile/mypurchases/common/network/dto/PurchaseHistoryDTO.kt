/*
 * Wraps a list of order summaries as one purchase history value.
 */
package com.taltelin.mobile.mypurchases.common.network.dto

import com.taltelin.mobile.purchasehistory.model.OrderSummary

data class PurchaseHistoryDTO(
    val orders: List<OrderSummary>
)
