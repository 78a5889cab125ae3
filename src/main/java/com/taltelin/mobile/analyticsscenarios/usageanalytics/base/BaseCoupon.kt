package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * A coupon as the coupon values report it.
 *
 * @property availableQty how many times the coupon can be redeemed, -1 when unknown.
 * @property requiredQty how many items the coupon needs, -1 when unknown.
 * @property maxSavings the most the coupon saves, -1 when unknown.
 */
data class BaseCoupon(
    val brand: String,
    val categories: List<String>,
    val title: String,
    val couponId: String,
    val availableQty: Int,
    val requiredQty: Int,
    val maxSavings: Double
)
