package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/** A slot the fulfillment service holds for the shopper, by its reservation id. */
@Parcelize
data class FulfillmentConfirmation(
    @Expose val reservationId: String,
    @Expose val pickupDate: String,
    @Expose val pickupBeginTime: String?,
    @Expose val pickupEndTime: String?,
    @Expose val expirationDate: String?
) : Parcelable
