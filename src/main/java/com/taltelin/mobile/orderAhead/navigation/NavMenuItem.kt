/*
 * Describes one navigation menu entry: its title and icon resources, the target screen name and a
 * visibility policy. Items sort by rank through compareTo. The adapter changes the mutable
 * badgeValue and isSelected fields in place.
 */
package com.taltelin.mobile.orderAhead.navigation

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.ui.navigation.VisibilityPolicy

/**
 * Data class for a Nav Menu item.
 *
 */
data class NavMenuItem(
    val id: Int,
    val rank: Int,
    @StringRes val titleResId: Int,
    val titleText: String? = null,
    @DrawableRes val iconResId: Int,
    val screenClassName: String,
    val visibilityPolicy: VisibilityPolicy,
    val isNavigatorMenuManager: Boolean = false,
    var badgeValue: String = "0.0",
    var isSelected: Boolean = false
) : Comparable<NavMenuItem> {
    companion object {
        /**
         * Ids run consecutively from 101, so the cart entry's id is 105.
         */
        const val NAV_MENU_HOME = 101
        const val NAV_MENU_RECENT_ORDERS = NAV_MENU_HOME + 1
        const val NAV_MENU_FRESH_DEALS = NAV_MENU_RECENT_ORDERS + 1
        const val NAV_MENU_STORE_DETAILS = NAV_MENU_FRESH_DEALS + 1
        const val NAV_MENU_CART = NAV_MENU_STORE_DETAILS + 1
    }

    override fun compareTo(other: NavMenuItem): Int {
        return rank.compareTo(other.rank)
    }
}
