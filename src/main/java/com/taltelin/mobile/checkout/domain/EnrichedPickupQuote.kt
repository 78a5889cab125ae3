package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Enriched pickup quote for a store.
 */
@Parcelize
data class EnrichedPickupQuote(
    val storeId: String,
    val options: List<EnrichedQuoteOption>
) : Parcelable
