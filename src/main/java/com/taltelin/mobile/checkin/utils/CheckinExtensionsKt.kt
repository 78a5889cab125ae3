/*
 * Check-in counts as enabled only when store features exist and explicitly set it to true.
 */
@file:JvmName("CheckinExtensionsKt")

package com.taltelin.mobile.checkin.utils

import com.taltelin.mobile.purchasehistory.model.PurchaseDetails

fun PurchaseDetails.isCheckInEnabled(): Boolean {
    return this.storeFeatures?.checkInEnabled == true
}
