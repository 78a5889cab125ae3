package com.taltelin.mobile.commons.service

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/** A diet (e.g. "Vegan") the search results can be filtered by, with its result count. */
@Parcelize
data class Diet(
    val name: String = "",
    val count: Int = 0
) : FilterFacet, Parcelable {

    @IgnoredOnParcel
    override val facetName: String get() = name

    @IgnoredOnParcel
    override val displayCount: String get() = count.toString()
}
