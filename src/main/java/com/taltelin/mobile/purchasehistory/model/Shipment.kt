package com.taltelin.mobile.purchasehistory.model

import java.io.Serializable

/**
 * One package of a shipped order; the details screen counts them.
 *
 * @property itemCount how many items the package holds
 * @property isShipped whether the package has left the warehouse
 * @property isDelivered whether the package has reached the customer
 * @property isMarketplace whether a marketplace seller, not the store, sends the package
 * @property itemIds the ids of the order's lines the package holds
 */
class Shipment(
    val itemCount: Int = 0,
    val isShipped: Boolean = false,
    val isDelivered: Boolean = false,
    val isMarketplace: Boolean = false,
    val isCanceled: Boolean = false,
    val sellerName: String? = null,
    val statusDate: String? = null,
    val shipmentMethod: String? = null,
    val trackingUrl: String? = null,
    val itemIds: List<String>? = null
) : Serializable
