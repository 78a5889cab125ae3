package com.taltelin.mobile.storefinder.util

import androidx.annotation.DrawableRes
import com.taltelin.mobile.store.model.StoreType
import com.taltelin.mobile.storefinder.R

/**
 * Picks the icon a store shows in the store finder.
 */
object StoreFinderIconHelper {

    /**
     * A Walgreens store shows its logo, BP and Shell stations their own icons, any other fuel
     * location the fuel icon, and every other store the store icon.
     */
    @DrawableRes
    fun getStoreTypeIcon(type: StoreType?, isFuel: Boolean, isWalgreens: Boolean): Int = when {
        isWalgreens -> R.drawable.ic_walgreens_logo_vector
        type == StoreType.BP -> R.drawable.ic_bp_list_icon
        type == StoreType.SHELL -> R.drawable.ic_shell_list_icon
        isFuel -> R.drawable.ic_fuel_list_icon
        else -> R.drawable.ic_store_list_icon
    }
}
