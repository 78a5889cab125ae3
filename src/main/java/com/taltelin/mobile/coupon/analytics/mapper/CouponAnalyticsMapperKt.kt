@file:JvmName("CouponAnalyticsMapperKt")

package com.taltelin.mobile.coupon.analytics.mapper

import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCashBackInfo
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCashBackInfo
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon

/** Generates the analytics ViewCoupon object of a coupon object. */
fun BaseCoupon.toAnalyticsViewCoupon(
    isPickupAndDeliveryToggleEnabled: Boolean?,
    spanCount: Int?,
    isModalityDisplayed: Boolean = false
) = with(CouponAnalyticsMapper) {
    // The last two values are always empty strings here.
    CouponValueBuilder.ViewCouponCoupon(
        toAnalyticsBaseCoupon(),
        addedToCard,
        buildCouponSection(isPickupAndDeliveryToggleEnabled, spanCount),
        toAnalyticsMonetization(),
        toModalitiesDisplayed(isModalityDisplayed),
        "",
        ""
    )
}

/** Generates the analytics LoadCoupon object of a coupon object. */
fun BaseCoupon.toAnalyticsLoadCoupon(
    isPickupAndDeliveryToggleEnabled: Boolean?,
    spanCount: Int?,
    isModalityDisplayed: Boolean = false,
    selectedCategory: String? = null
) = with(CouponAnalyticsMapper) {
    // selectedCategory is accepted but not passed on, and unlike the view event addedToCard is not
    // included.
    CouponValueBuilder.LoadCouponCoupon(
        toAnalyticsBaseCoupon(),
        buildCouponSection(isPickupAndDeliveryToggleEnabled, spanCount),
        toAnalyticsMonetization(),
        toModalitiesDisplayed(isModalityDisplayed),
        "",
        ""
    )
}

/**
 * Generates the analytics AddToCartCoupon object of a coupon object. [BaseCoupon] (to be visible to
 * any instance of Coupon)
 */
fun BaseCoupon.toAnalyticsAddToCartCoupon() = with(CouponAnalyticsMapper) {
    // Built from the same base mapping as view and load, so defaults and comma stripping match.
    CouponValueBuilder.AddToCartCoupon(toAnalyticsBaseCoupon(), addedToCard)
}

/** Generates the analytics AddToListCoupon object of a coupon object.
 * [BaseCoupon] (to be visible to any instance of Coupon)
 */
fun BaseCoupon.toAnalyticsAddToListCoupon() = with(CouponAnalyticsMapper) {
    CouponValueBuilder.AddToListCoupon(toAnalyticsBaseCoupon(), addedToCard)
}

/** Generates the analytics LoadCashBackInfo object of a coupon object. */
fun BaseCoupon.toAnalyticsLoadCashBackCoupon(): LoadCashBackInfo {
    // Repeats the base mapping's rules inline: -1 for missing quantities or savings, empty text
    // for missing names, commas removed from the description. Changes to the mapper's defaults
    // must be copied here to keep events consistent.
    return LoadCashBackInfo(
        brandName ?: "",
        categories ?: emptyList(),
        description?.replace(",", "") ?: "",
        id,
        redemptionsAllowed?.toIntOrNull() ?: -1,
        requirementQuantity ?: -1,
        savings ?: -1.0
    )
}

/** Generates the analytics ViewCashBackInfo object of a coupon object. */
fun BaseCoupon.toAnalyticsViewCashBackCoupon(): ViewCashBackInfo {
    // Same field rules as the load cash-back event, with addedToCard inserted after the id;
    // argument order matters since these are positional.
    return ViewCashBackInfo(
        brandName ?: "",
        categories ?: emptyList(),
        description?.replace(",", "") ?: "",
        id,
        addedToCard,
        redemptionsAllowed?.toIntOrNull() ?: -1,
        requirementQuantity ?: -1,
        savings ?: -1.0
    )
}
