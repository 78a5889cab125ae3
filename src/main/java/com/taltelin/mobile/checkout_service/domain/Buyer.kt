package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.taltelin.mobile.addressdomain.AddressContract
import kotlinx.android.parcel.Parcelize

/**
 * The shopper a checkout is for. Fields are in the order the checkout request names them, so the
 * positional call in CheckoutRequestManager must keep loyaltyId before profileId.
 */
@Parcelize
data class Buyer(
    val address: AddressContract?,
    val dateOfBirth: String?,
    val email: String?,
    val experience: CheckoutExperience?,
    val loyaltyId: String,
    val profileId: String
) : Parcelable
