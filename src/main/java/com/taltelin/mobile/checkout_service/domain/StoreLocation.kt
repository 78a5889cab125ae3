package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A store a cart is sourced from or picked up at, by the service's location id (division and
 * store number).
 */
@Parcelize
data class StoreLocation(
    val locationId: String
) : Parcelable
