/*
 * Carries a sub-order id and an order total as a Parcelable, with v2 defaulting to false when
 * omitted.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReleaseOrderResult(val subOrderId: String,
                              val orderTotal: Double,
                              val v2: Boolean = false) : Parcelable
