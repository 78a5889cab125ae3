package com.taltelin.mobile.commons.domains

import com.taltelin.mobile.modality.ModalityType

/**
 * How a product can be bought in one [modality]: its [price] there, how many of it one order
 * may hold and, when a marketplace seller ships it, the [sellerInfo].
 */
data class FulfillmentDetail(
    val modality: ModalityType? = null,
    val price: Price? = null,
    val minQuantity: Int = 1,
    val maxQuantity: Int = 99,
    /** The marketplace seller that ships the product, for a ship detail. */
    val sellerInfo: SellerInfo? = null
) {

    /** One price, as the analytics read it. */
    data class Amount(val price: Double)

    val type: ModalityType? get() = modality

    val minOrderQty: Int get() = minQuantity

    /** The promotional price, when there is one. */
    val promo: Amount? get() = price?.promo?.let { Amount(it) }

    /** The regular price, when there is one. */
    val regular: Amount? get() = price?.regular?.let { Amount(it) }

    /** The promotional price when it applies (above zero, below the regular one), else the regular one, else zero. */
    val promoOrRegularPrice: Double
        get() = price?.let { p -> p.promo?.takeIf { it > 0.0 && (p.regular == null || it < p.regular) } ?: p.regular } ?: 0.0

    fun isOfModality(modalityType: ModalityType?): Boolean = modality != null && modality == modalityType
}
