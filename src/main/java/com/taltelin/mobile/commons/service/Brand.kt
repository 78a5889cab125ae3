package com.taltelin.mobile.commons.service

import android.os.Parcelable
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/** A brand the search results can be filtered by, with the number of results of that brand. */
@Parcelize
data class Brand(
    val name: String = "",
    val count: Int = 0
) : FilterFacet, Parcelable {

    @IgnoredOnParcel
    override val facetName: String get() = name

    @IgnoredOnParcel
    override val displayCount: String get() = count.toString()
}
