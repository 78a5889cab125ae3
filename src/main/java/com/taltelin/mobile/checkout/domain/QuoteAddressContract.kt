/*
 * Carries a quote's address as a Parcelable Gson model in which only postalCode is required, with
 * the other fields defaulting to null.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.taltelin.mobile.addressdomain.AddressContract

import kotlinx.android.parcel.Parcelize

/**
 * Parameters for address fields of a checkout quote.
 */
@Parcelize
class QuoteAddressContract(
    @Expose
    val addressLines: List<String>? = null,
    @Expose
    val cityTown: String? = null,
    @Expose
    val postalCode: String,
    @Expose
    val stateProvince: String? = null,
    @Expose
    val countryCode: String? = null
) : Parcelable {
    /**
     * Copies the five AddressContract fields by position, so their order must follow the primary
     * constructor. cityTown, stateProvince and countryCode share the type String?, so swapping
     * them would still compile but would fill the wrong fields.
     */
    constructor(checkoutAddress: AddressContract) : this(
        checkoutAddress.addressLines,
        checkoutAddress.cityTown,
        checkoutAddress.postalCode,
        checkoutAddress.stateProvince,
        checkoutAddress.countryCode
    )
}
