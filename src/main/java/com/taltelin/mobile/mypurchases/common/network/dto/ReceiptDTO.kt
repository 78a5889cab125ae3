/*
 * Converts a receipt from the network layer into the PurchaseDetails model that order screens use.
 * toPurchaseDetails builds an OrderDetailedSummary from the receipt totals and store data. It then
 * puts the out-of-stock items ahead of the regular items and merges both product maps. Each item
 * whose id matches a product in the merged map is enriched with it.
 */
package com.taltelin.mobile.mypurchases.common.network.dto

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.purchasehistory.model.OrderDetailedSummary
import com.taltelin.mobile.purchasehistory.model.OrderItem
import com.taltelin.mobile.purchasehistory.model.OrderStatus
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import com.taltelin.mobile.purchasehistory.model.ReceiptAddress
import com.taltelin.mobile.purchasehistory.model.ReceiptItem
import com.taltelin.mobile.purchasehistory.model.ReceiptsPurchaseType

/**
 * Represents a receipt.
 */
data class ReceiptDTO(
    val transactionDate: String,
    val purchaseType: ReceiptsPurchaseType,
    val storeDetails: ReceiptAddress,
    val deliveryDetails: ReceiptAddress?,
    val itemsCount: Int,
    val total: Double,
    val subTotal: Double,
    val totalTax: Double,
    val totalSavings: Double,
    val serviceFee: Double,
    val storeNumber: String,
    val divisionNumber: String,
    val terminalNumber: String,
    var items: ArrayList<ReceiptItem>,
    var products: Map<String, EnrichedProduct>,
    val outOfStock: OutOfStockInfo?,
    val discountedServiceCharge: Double = 0.0,
    val otherFees: Double = 0.0
) {
    /**
     * Order-only fields such as pickup times, order number and version get null or empty values,
     * because a receipt does not carry them.
     */
    fun toPurchaseDetails(): PurchaseDetails {
        // storeId joins divisionNumber and then storeNumber with no separator, so "014" and
        // "00352" give "01400352". The status is always COMPLETE, and isInstacartOrder is true
        // only for the INSTACART purchase type.
        val summary = OrderDetailedSummary(
            orderNumber = "",
            status = OrderStatus.COMPLETE,
            creationDate = transactionDate,
            purchaseType = purchaseType.toPurchaseType(),
            pickupDate = null,
            pickupBeginTime = null,
            pickupEndTime = null,
            zuluBeginDateTime = null,
            zuluEndDateTime = null,
            grandTotal = total,
            storeId = divisionNumber + storeNumber,
            storeDetails = storeDetails.toAddress(),
            deliveryAddress = deliveryDetails?.toAddress(),
            itemsCount = itemsCount,
            lineSubTotal = subTotal,
            serviceCharge = serviceFee,
            discountedServiceCharge = discountedServiceCharge,
            modifiableUntil = null,
            discount = totalSavings,
            version = "",
            kcpOrderId = "",
            taxTotal = totalTax,
            isInstacartOrder = purchaseType == ReceiptsPurchaseType.INSTACART,
            hasPendingRefund = false,
            isCheckoutV2Order = false
        )
        // A null outOfStock or a null item list gives an empty list here. Each out-of-stock item
        // is built with the extra true argument.
        val oosItems = outOfStock?.outOfStockItems?.map { OrderItem(it, true) }.orEmpty()
        val availableItems = items.map { OrderItem(it) }
        // Out-of-stock items come before the regular items in the combined list, and that order is
        // kept in orderItems.
        val oosAndAvailableItems = (oosItems + availableItems).toMutableList()
        // A product already in products is never replaced by one from outOfStockProducts. For
        // example, products {A to p1} and out-of-stock products {A to p2, B to p3} merge to {A to
        // p1, B to p3}.
        val mergeOosAndAvailableProducts = products + mutableMapOf<String, EnrichedProduct>().apply {
            outOfStock?.outOfStockProducts?.forEach { (key, value) ->
                if (!products.containsKey(key)) {
                    put(key, value)
                }
            }
        }
        // Enrichment looks up the merged map, so an out-of-stock item whose product appears only
        // under outOfStockProducts is enriched as well.
        val oosAndAvailableEnrichedItems =
            oosAndAvailableItems.map { item ->
                mergeOosAndAvailableProducts[item.id]?.let { enrichedProducts ->
                    OrderItem(item, enrichedProducts)
                } ?: item
            }.toMutableList()

        // Receipts are returned as not modifiable and not cancelable, with no refund amounts or
        // shipments. products gets the merged map.
        return PurchaseDetails(
            orderDetailedSummary = summary,
            modifiableUntilStoreDate = null,
            modifiableUntilStoreTime = null,
            isModifiable = false,
            isCancelable = false,
            orderItems = oosAndAvailableEnrichedItems,
            divisionNumber = divisionNumber,
            storeNumber = storeNumber,
            banner = "",
            substitutionAllowedForAllItems = false,
            products = mergeOosAndAvailableProducts,
            shippingInfo = null,
            shipmentsList = listOf(),
            productAmountToBeRefunded = 0.0,
            taxAmountToBeRefunded = 0.0,
            cancelledItems = listOf(),
            hasEbtPaymentMethod = false,
            subStatus = null,
            storeFeatures = null
        )
    }
}
