package com.taltelin.mobile.digitalcoupons.utils

/**
 * What happened to the coupon shown on a product row: its details were opened, or it was loaded
 * to the shopper's card.
 */
enum class ProductCouponAnalyticAction {
    COUPON_VIEW_DETAIL,
    LOAD
}
