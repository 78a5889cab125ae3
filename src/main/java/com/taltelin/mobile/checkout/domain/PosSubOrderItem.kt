/*
 * Describes one line item of a point-of-sale sub-order, with price, quantity, UPC and barcode, as
 * a Gson-annotated model.
 */
package com.taltelin.mobile.checkout.domain

import com.google.gson.annotations.Expose

/**
 * Only description may be null; isByWeight and isByQuantity default to false, so callers can leave
 * them out.
 */
data class PosSubOrderItem(
    @Expose
    val description: String?,
    @Expose
    val itemCategory: String,
    @Expose
    val priceInfo: PosPriceInfo,
    @Expose
    val quantity: Double,
    @Expose
    val upc: String,
    @Expose
    val barcode: Barcode,
    @Expose
    val isByWeight: Boolean = false,
    @Expose
    val isByQuantity: Boolean = false
)
