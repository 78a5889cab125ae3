/*
 * Parcelable holder that pairs a QuoteOptionWindow with mutable selection state and an optional
 * reservation id, starting unselected with none.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class EnrichedQuoteOptionWindow(
    val quoteOptionWindow: QuoteOptionWindow,
    var selected: Boolean = false,
    var reservationId: String? = null
) : Parcelable
