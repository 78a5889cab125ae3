/*
 * Parcelable record naming a vendor and the GlobalQuoteItem entries left out for that vendor.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ErrorQuote(
    val vendorName : String,
    val excludedItems : List<GlobalQuoteItem>
) : Parcelable
