package com.taltelin.mobile.checkout.domain

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * The enriched delivery quote
 *
 * @property storeId Store ID for the quote
 * @property options List of delivery options
 * @property defaultSelected Flag that indicates if this quote is selected by default
 */
@Parcelize
data class EnrichedDeliveryQuote(
        val storeId: String?,
        val options: List<EnrichedDeliveryQuoteOption>,
        var defaultSelected: Boolean
) : Parcelable
