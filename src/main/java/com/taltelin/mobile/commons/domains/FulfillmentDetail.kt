package com.taltelin.mobile.commons.domains

import com.taltelin.mobile.modality.ModalityType

/**
 * How a product can be bought for one modality: at what price and in what quantities.
 *
 * @property modality the modality these terms hold for
 * @property price the unit prices for that modality
 * @property minQuantity the least quantity that can be ordered
 * @property maxQuantity the most quantity that can be ordered
 */
data class FulfillmentDetail(
    val modality: ModalityType,
    val price: Price,
    val minQuantity: Int,
    val maxQuantity: Int
) {

    /** One price of the product, as the analytics read it. */
    data class PriceValue(val price: Double)

    val type: ModalityType
        get() = modality

    val minOrderQty: Int
        get() = minQuantity

    /** The promotional price, when there is one. */
    val promo: PriceValue?
        get() = price.promo?.let { PriceValue(it) }

    /** The regular price, when known. */
    val regular: PriceValue?
        get() = price.regular?.let { PriceValue(it) }

    /** The promotional price when there is one, else the regular price, else zero. */
    val promoOrRegularPrice: Double
        get() = price.promo ?: price.regular ?: 0.0

    fun isOfModality(modalityType: ModalityType): Boolean = modality == modalityType
}
