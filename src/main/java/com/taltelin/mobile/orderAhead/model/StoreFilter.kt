/*
 * Parcelable filter holding one mutable flag, which defaults to false.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoreFilter(var onlyOrderHead: Boolean = false) : Parcelable
