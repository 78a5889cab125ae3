package com.taltelin.mobile.commons.service

import android.os.Parcelable
import com.taltelin.mobile.modality.ModalityType
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * A way to shop (a modality) the search results can be filtered by: only products that can be
 * bought that way are kept. It carries no count, as every result is counted for every modality.
 */
@Parcelize
data class WaysToShop(val type: ModalityType) : FilterFacet, Parcelable {

    @IgnoredOnParcel
    override val facetName: String get() = type.displayName

    @IgnoredOnParcel
    override val displayCount: String get() = ""

    companion object {
        val inStore = WaysToShop(ModalityType.IN_STORE)
        val pickUp = WaysToShop(ModalityType.PICKUP)
        val delivery = WaysToShop(ModalityType.DELIVERY)
        val ship = WaysToShop(ModalityType.SHIP)
    }
}
