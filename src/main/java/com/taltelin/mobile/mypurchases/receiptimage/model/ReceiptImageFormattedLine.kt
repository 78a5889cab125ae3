package com.taltelin.mobile.mypurchases.receiptimage.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Receipt dot matrix printer specification line model.
 *
 * @property align the alignment of the text in this line
 * @property feeds the number of feed (or newlines) to follow this line
 * @property lineCategory the text formatting for the line
 * @property textLine the model/contents of the text line
 */
@Parcelize
data class ReceiptImageFormattedLine(
    val feeds: Int = 0,
    val align: String = "",
    val lineCategory: String = "",
    val textLine: ReceiptImageTextLine = ReceiptImageTextLine()
) : Parcelable
