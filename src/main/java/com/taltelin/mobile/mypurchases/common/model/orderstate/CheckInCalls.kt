package com.taltelin.mobile.mypurchases.common.model.orderstate

import com.taltelin.mobile.checkin.utils.isCheckInEnabled
import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

/** Whether the customer can check in for [details]. */
internal fun isCheckInEnabled(details: PurchaseDetails): Boolean = details.isCheckInEnabled()
