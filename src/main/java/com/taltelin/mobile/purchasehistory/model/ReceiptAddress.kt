/*
 * Holds a receipt's two address lines as a Parcelable value that can be turned into a store
 * Address.
 */
package com.taltelin.mobile.purchasehistory.model

import android.os.Parcelable

import com.taltelin.mobile.store.model.Address

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiptAddress(
    val address1: String,
    val address2: String,
) : Parcelable {

    /**
     * Puts address1 in the street line and address2 in line two, then builds.
     */
    fun toAddress(): Address =
        Address.Builder().apply {
            setStreetAddress(address1)
            setAddressLine2(address2)
        }.build()
}
