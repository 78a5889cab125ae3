package com.taltelin.mobile.commons.domains

/**
 * A product's price in one modality, in dollars.
 *
 * @property perLb the price of a pound, for products sold by weight
 * @property onSale whether the promotional price is a sale
 * @property saveDollar how much the promotional price saves
 */
data class Price(
    val promo: Double? = null,
    val regular: Double? = null,
    val perLb: Double? = null,
    val onSale: Boolean? = null,
    val saveDollar: Double? = null
)
