package com.taltelin.mobile.purchasehistory.model

import com.taltelin.mobile.banner.Banners

/**
 * The header of one package of a ship order, above the items it holds.
 *
 * @property title who sends the package
 * @property formattedStatusDate when the package shipped or arrived, as the service words it
 * @property trackingUrl the carrier's tracking page, once the package shipped
 */
data class ShipmentPackage(
    val title: String,
    val isPending: Boolean,
    val isCanceled: Boolean,
    val formattedStatusDate: String?,
    val shipmentMethod: String?,
    val trackingUrl: String?
) {
    /** A canceled package shows no icon. */
    val shouldShowIcon: Boolean
        get() = !isCanceled

    val shouldShowSubHeader: Boolean
        get() = isCanceled || formattedStatusDate != null

    val shouldShowShipmentMethod: Boolean
        get() = !isCanceled && shipmentMethod != null

    val shouldShowTracking: Boolean
        get() = !isCanceled && trackingUrl != null

    companion object {
        /** The header of [shipment], titled by its seller or, for the store's own, by [bannerName]. */
        fun of(shipment: Shipment, bannerName: String) = ShipmentPackage(
            title = shipment.sellerName ?: bannerName,
            isPending = !shipment.isShipped && !shipment.isDelivered,
            isCanceled = shipment.isCanceled,
            formattedStatusDate = shipment.statusDate,
            shipmentMethod = shipment.shipmentMethod,
            trackingUrl = shipment.trackingUrl
        )
    }
}

/**
 * A ship order's lines by package: each package's header followed by its items, then the items
 * no package holds. An order without packages is its items.
 */
val PurchaseDetails.itemsByPackage: List<Any>
    get() {
        val packed = shipmentsList.flatMap { it.itemIds.orEmpty() }.toSet()
        return shipmentsList.flatMap { shipment ->
            listOf(ShipmentPackage.of(shipment, Banners.fromKey(banner).displayText)) + items.filter { it.id in shipment.itemIds.orEmpty() }
        } + items.filter { it.id !in packed }
    }
