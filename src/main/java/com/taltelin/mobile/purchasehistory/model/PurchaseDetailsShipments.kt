package com.taltelin.mobile.purchasehistory.model

/** How many of a ship order's items have left the warehouse, delivered ones included. */
val PurchaseDetails.itemsShipped: Int
    get() = shipmentsList.filter { it.isShipped || it.isDelivered }.sumOf { it.itemCount }

/** How many of a ship order's items have reached the customer. */
val PurchaseDetails.itemsDelivered: Int
    get() = shipmentsList.filter { it.isDelivered }.sumOf { it.itemCount }

/** Whether any of a ship order's packages comes from the store itself. */
val PurchaseDetails.hasTaltelinItems: Boolean
    get() = shipmentsList.any { !it.isMarketplace }

/** Whether any of a ship order's packages comes from a marketplace seller. */
val PurchaseDetails.hasMarketplaceItems: Boolean
    get() = shipmentsList.any { it.isMarketplace }
