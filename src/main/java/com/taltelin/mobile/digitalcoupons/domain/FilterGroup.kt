package com.taltelin.mobile.digitalcoupons.domain

/**
 * A department of the coupon filters, with the categories ([subCategories]) coupons can be
 * filtered by; [allowSelectAll] offers one row selecting them all.
 */
data class FilterGroup(
    val id: String,
    val name: String,
    val subCategories: List<FilterSubGroup> = emptyList(),
    val allowSelectAll: Boolean = false
)

/** A category of a [FilterGroup], with how many coupons it holds and the colour it is shown in. */
data class FilterSubGroup(
    val id: String,
    val name: String,
    val couponCount: Int = 0,
    val color: String? = null
)
