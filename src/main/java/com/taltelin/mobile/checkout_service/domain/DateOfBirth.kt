package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A buyer's date of birth; only its date text goes into the [Buyer].
 */
@Parcelize
data class DateOfBirth(
    val date: String
) : Parcelable
