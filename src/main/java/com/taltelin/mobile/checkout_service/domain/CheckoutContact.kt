package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Who to reach about a fulfillment; for an in-store cart, the associate who prepared it.
 */
@Parcelize
data class CheckoutContact(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String? = null,
    val email: String? = null
) : Parcelable
