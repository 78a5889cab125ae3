package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * How a fill was shipped: the address it went to.
 */
@Parcelize
data class ShippingInfo(
    val shippingAddress: ShippingAddress?
) : Parcelable
