/*
 * Wraps a list of FulfillmentConfirmation so it can travel as a Parcelable.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReservationsResponse(val reservations: List<FulfillmentConfirmation>) : Parcelable
