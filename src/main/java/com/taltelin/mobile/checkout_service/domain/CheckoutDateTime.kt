package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A point in time as the checkout service writes it (ISO-8601 text), e.g. a cancel or modify
 * cutoff.
 */
@Parcelize
data class CheckoutDateTime(
    val dateTime: String
) : Parcelable
