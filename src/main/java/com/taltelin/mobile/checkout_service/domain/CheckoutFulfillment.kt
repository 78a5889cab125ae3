package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * How and where a checkout's cart is fulfilled; an in-store cart has only a contact and one store
 * as both source and pickup location.
 */
@Parcelize
data class CheckoutFulfillment(
    val cancelableUntil: CheckoutDateTime?,
    val contact: CheckoutContact,
    val deliveryType: DeliveryType?,
    val instructions: String?,
    val modifiableUntil: CheckoutDateTime?,
    val pickupLocation: StoreLocation,
    val promise: Promise?,
    val sourceLocation: StoreLocation
) : Parcelable
