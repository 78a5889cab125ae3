/*
 * Parcelable pairing a department and same-day flag with its products, empty by default.
 */
package com.taltelin.mobile.orderAhead.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FreshDeal(
    val department: Department,
    val isSameDaysDept: Boolean,
    val products: List<Product> = listOf()
) : Parcelable
