package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A fulfillment slot the service has promised, with the vendor chosen for each of its selections.
 */
@Parcelize
data class Promise(
    val id: String,
    val selections: List<Selection>
) : Parcelable {

    /**
     * One chosen option of the promise and the vendor that fulfills it.
     */
    @Parcelize
    data class Selection(
        val vendor: Vendor
    ) : Parcelable
}
