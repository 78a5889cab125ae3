package com.taltelin.mobile.commons.domains

/**
 * The prices of one unit of a product for one modality.
 *
 * @property promo the promotional price, when there is one
 * @property regular the regular price
 * @property perLb the price per pound, for products sold by weight
 * @property onSale whether the product is on sale
 * @property saveDollar how much the promotion saves, in dollars
 */
data class Price(
    val promo: Double?,
    val regular: Double?,
    val perLb: Double?,
    val onSale: Boolean?,
    val saveDollar: Double?
)
