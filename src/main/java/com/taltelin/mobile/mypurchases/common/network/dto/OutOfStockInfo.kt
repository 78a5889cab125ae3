/*
 * Pairs out-of-stock receipt items with enriched products, which are held in a map keyed by
 * string.
 */
package com.taltelin.mobile.mypurchases.common.network.dto

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.purchasehistory.model.ReceiptItem

data class OutOfStockInfo(
    val outOfStockItems: List<ReceiptItem>,
    val outOfStockProducts: Map<String, EnrichedProduct>
)
