package com.taltelin.mobile.newcart.ui.tabs

import androidx.annotation.DrawableRes
import com.taltelin.mobile.R
import com.taltelin.mobile.modality.ModalityType

/**
 * Represents the different tabs and their data
 *
 * Should this instead contain modality type or some generic type as data?
 *
 * @param title Title of the tab
 * @param buttonText Text to be shown in select fulfillment buttons contained in views in the tab
 */
enum class CartTabType(
    val title: String,
    val buttonText: String?,
    @DrawableRes val tabIcon: Int,
    @DrawableRes val accentIcon: Int
) {
    PICKUP("Pickup", "Pickup", R.drawable.kds_icons_pickup, R.drawable.kds_accent_icons_pickup),
    DELIVERY(
        "Delivery",
        "Delivery",
        R.drawable.kds_icons_delivery,
        R.drawable.kds_accent_icons_delivery
    ),
    SHIP("Ship", "Ship", R.drawable.kds_icons_ship, R.drawable.kds_accent_icons_ship),
    /**
     * No button text, since this tab offers no fulfillment choice. It reuses the pickup accent
     * icon.
     */
    UNRESOLVED(
        "Leftovers",
        null,
        R.drawable.kds_icons_warning,
        R.drawable.kds_accent_icons_pickup
    );

    fun toModalityType(): ModalityType? {
        return when (this) {
            PICKUP -> ModalityType.PICKUP
            DELIVERY -> ModalityType.DELIVERY
            SHIP -> ModalityType.SHIP
            // Leftovers is not a fulfillment mode, so callers must handle null here.
            UNRESOLVED -> null
        }
    }

    companion object {
        fun byModalityType(modalityType: ModalityType): CartTabType {
            return when (modalityType) {
                ModalityType.DELIVERY -> DELIVERY
                ModalityType.SHIP -> SHIP
                else -> PICKUP
            }
        }
    }
}
