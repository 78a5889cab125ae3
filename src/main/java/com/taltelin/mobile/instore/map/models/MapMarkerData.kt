package com.taltelin.mobile.instore.map.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.taltelin.mobile.R

/**
 * How the in-store map labels a store section's marker: the section's icon and the colour its label is filled with,
 * by the section named in the marker's title.
 */
object MapMarkerData {

    /** A section's label: its [icon] on a banner of [fillColor]. */
    data class MapSectionData(@DrawableRes val icon: Int, @ColorRes val fillColor: Int)

    private val sections = mapOf(
        "Pharmacy" to MapSectionData(R.drawable.kds_icons_pharmacy, R.color.instore_map_section_pharmacy),
        "Deli & Bakery" to MapSectionData(R.drawable.kds_icons_deli_bakery, R.color.instore_map_section_deli_bakery),
        "Adult Beverage" to MapSectionData(R.drawable.kds_icons_adult_beverage, R.color.instore_map_section_adult_beverage),
        "Pickup" to MapSectionData(R.drawable.kds_icons_pickup, R.color.instore_map_section_pickup),
        "Checkout" to MapSectionData(R.drawable.kds_icons_shop_in_store, R.color.instore_map_section_checkout)
    )

    /** The label of the section [title] names; null for a marker that is no section's. */
    fun getMapSectionData(title: String): MapSectionData? = sections[title]
}
