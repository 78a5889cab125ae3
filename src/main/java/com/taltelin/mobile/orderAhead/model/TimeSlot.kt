/*
 * Parcelable time slot holding a time string plus ASAP and placeholder flags, both false unless
 * given.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TimeSlot(
    var time: String,
    var isASAP: Boolean = false,
    var isPlaceHolder: Boolean = false
): Parcelable
