package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewOrderDetailsFulfillment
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

    @get:JvmName("isPickupType")
    val isPickup: Boolean
        get() = this == Pickup

    /** True for deliveries, Instacart's included. */
    @get:JvmName("isDeliveryType")
    val isDelivery: Boolean
        get() = this == Delivery || this == Instacart

    @get:JvmName("isShipType")
    val isShip: Boolean
        get() = this == Ship

    @get:JvmName("isInStoreType")
    val isInStore: Boolean
        get() = this == InStore

    fun isPickup(): Boolean = isPickup

    fun isDelivery(): Boolean = isDelivery

    fun isShip(): Boolean = isShip

    fun isInStore(): Boolean = isInStore

    /** How analytics name this way of fulfilment; a ship order with its [deliveryPackages]. */
    fun getAnalyticsValue(deliveryPackages: Int): ViewOrderDetailsFulfillment = when (this) {
        Pickup -> ViewOrderDetailsFulfillment.Pickup
        Delivery, Instacart -> ViewOrderDetailsFulfillment.Delivery
        Ship -> ViewOrderDetailsFulfillment.Ship(deliveryPackages)
        InStore -> ViewOrderDetailsFulfillment.InStore
    }
}
