package com.taltelin.mobile.purchasehistory.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.R

/**
 * How a purchase was made or fulfilled.
 *
 * @property iconRes the icon shown with the purchase
 * @property displayTextRes the name shown with the purchase
 */
enum class PurchaseType(@DrawableRes val iconRes: Int, @StringRes val displayTextRes: Int) {
    Pickup(R.drawable.kds_icons_pickup, R.string.purchase_type_pickup),
    Delivery(R.drawable.kds_icons_delivery, R.string.purchase_type_delivery),
    Ship(R.drawable.kds_icons_ship, R.string.purchase_type_ship),
    InStore(R.drawable.kds_icons_store, R.string.purchase_type_in_store),

    /** Delivered by Instacart; shown and tracked as a delivery. */
    Instacart(R.drawable.kds_icons_delivery, R.string.purchase_type_instacart);

    val isPickup: Boolean
        get() = this == Pickup

    /** True for deliveries, Instacart's included. */
    val isDelivery: Boolean
        get() = this == Delivery || this == Instacart

    val isShip: Boolean
        get() = this == Ship

    val isInStore: Boolean
        get() = this == InStore
}
