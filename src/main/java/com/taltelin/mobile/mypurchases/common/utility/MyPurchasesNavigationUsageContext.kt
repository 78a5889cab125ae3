package com.taltelin.mobile.mypurchases.common.utility

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext

/**
 * User Interaction Analytics for MyPurchases Screen
 * These are navigation states in the scenario corresponding to the current screen.
 */
object MyPurchasesNavigationUsageContext {

    /**
     * Usage context for navigating to my orders view.
     */
    val orders = UsageContext.Custom(
        funcName = "orders"
    )

    /**
     * Usage context for navigating to my recent items view.
     */
    val recentItems = UsageContext.Custom(
        funcName = "recent items"
    )

    /**
     * Usage context for navigating to view the order receipt image.
     */
    val receiptImage = UsageContext.Custom(
        funcName = "view receipt"
    )

    /**
     * Usage context for navigating to view the order receipt web page.
     */
    val webReceipt = UsageContext.Custom(
        funcName = "view web receipt"
    )

    /**
     * Usage context for viewing vendor inbox messages.
     */
    val vendorInbox = UsageContext.Custom(
        funcName = "view marketplace messages"
    )
}
