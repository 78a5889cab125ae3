package com.taltelin.mobile.digitalcoupons.domain

/**
 * What every digital coupon has, whatever screen or product it comes with: its id, brand,
 * description and categories, and what it takes and saves.
 *
 * @property redemptionsAllowed how many times the coupon can be redeemed, as the service writes it
 * @property requirementQuantity how many items one redemption needs
 * @property savings the most one redemption saves, in dollars
 */
open class BaseCoupon(
    val id: String = "",
    val brandName: String? = null,
    val description: String? = null,
    val categories: List<String>? = null,
    val redemptionsAllowed: String? = null,
    val requirementQuantity: Int? = null,
    val savings: Double? = null
) {
    /** Whether the shopper has loaded the coupon to their card. */
    var addedToCard: Boolean = false
}
