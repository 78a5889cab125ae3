package com.taltelin.mobile.mypurchases.receiptimage.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * This model controls the text size for each text view row
 */
@Parcelize
data class ReceiptImageTextLine(
    val heightScale: Double? = null,
    val widthScale: Double? = null,
    val bold: Boolean = false,
    var text: String = ""
) : Parcelable
