package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The kind of checkout the buyer goes through, as the checkout service names it.
 */
@Parcelize
data class CheckoutExperience(
    val type: String
) : Parcelable
