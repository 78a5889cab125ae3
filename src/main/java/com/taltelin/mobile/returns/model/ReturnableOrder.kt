package com.taltelin.mobile.returns.model

import com.taltelin.mobile.purchasehistory.model.PurchaseDetails
import java.io.Serializable
import java.time.LocalDate

/** A completed order whose items the shopper returns. */
class ReturnableOrder(
    val orderNo: String,
    val orderDate: LocalDate,
    val items: List<ReturnableItem>
) : Serializable {

    /** The items the shopper chose to return. */
    val itemsToReturn: List<ReturnableItem>
        get() = items.filter { it.quantityToRefund > 0 }

    companion object {
        /** The items of [details], each sold by the store or by its line's marketplace seller. */
        fun from(details: PurchaseDetails) = ReturnableOrder(
            details.orderNo,
            runCatching { LocalDate.parse(details.orderSummary.creationDate.take(10)) }.getOrDefault(LocalDate.now()),
            details.items.map {
                val seller = it.marketplace?.sellerName
                ReturnableItem(it.upc, it.title.orEmpty(), it.quantity, it.unitPrice, seller, seller)
            }
        )
    }
}
