package com.taltelin.mobile.mypurchases.list.model

import com.taltelin.mobile.purchasehistory.model.OrderSummary
import com.taltelin.mobile.purchasehistory.model.WidgetData

/**
 * Sealed class that represents the type of item of [MyPurchasesListAdapter]
 */
sealed class MyPurchasesListAdapterItem {

    /**
     * Shows a tov/toa
     */
    object Advertisement : MyPurchasesListAdapterItem()

    /**
     * Shows a header with the specified string resource
     */
    data class Header(val displayRes: Int) : MyPurchasesListAdapterItem()

    /**
     * Shows a pending order
     */
    data class PendingOrder(val order: WidgetData.PendingOrderPrompt) : MyPurchasesListAdapterItem()

    /**
     * Shows a past order
     */
    data class PastOrder(val order: OrderSummary) : MyPurchasesListAdapterItem()
}
