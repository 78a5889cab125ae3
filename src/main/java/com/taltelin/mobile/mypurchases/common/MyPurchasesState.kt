/*
 * Closed set of purchases screen states: either a list with refresh and recent-items flags, or one
 * order summary with an optional analytics scope.
 */
package com.taltelin.mobile.mypurchases.common

import com.taltelin.mobile.postorder.util.MyPurchasesDetailsAnalyticScope
import com.taltelin.mobile.purchasehistory.model.OrderSummary

sealed class MyPurchasesState {
    data class List(val shouldRefresh: Boolean, val recentItemsSelected: Boolean) :
        MyPurchasesState()
    data class Details(val summary: OrderSummary, val analyticsData: MyPurchasesDetailsAnalyticScope?) : MyPurchasesState()
}
