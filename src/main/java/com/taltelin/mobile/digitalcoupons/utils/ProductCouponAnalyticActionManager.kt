package com.taltelin.mobile.digitalcoupons.utils

import javax.inject.Inject

/**
 * Sends the analytics of the coupon actions taken on a product's coupon (clip, unclip, view).
 * The cart list is given one; the sending comes with the screens that show coupons.
 */
class ProductCouponAnalyticActionManager @Inject constructor()
