package com.taltelin.mobile.purchasehistory.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Data class to hold the necessary receipt summary information.
 */
@Parcelize
data class ReceiptSummaryInfo(
    val divisionNumber: String,
    val terminalNumber: String,
    val storeNumber: String
) : Parcelable {
    /**
     * Empty companion object exists so extension functions can be declared on
     * ReceiptSummaryInfo.Companion.
     */
    companion object
}
