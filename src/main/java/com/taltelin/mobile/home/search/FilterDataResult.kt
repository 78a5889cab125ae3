/*
 * Parcelable holder for filter choices and options, where each list can be joined into one
 * underscore-separated string, so [a, b] becomes a_b.
 */
package com.taltelin.mobile.home.search

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class FilterDataResult(
    val filterChoices: List<String>,
    val filterOptions: List<String>
) : Parcelable {
    val filterChoicesAsString get() = filterChoices.joinToString("_")
    val filterOptionsAsString get() = filterOptions.joinToString("_")
}
