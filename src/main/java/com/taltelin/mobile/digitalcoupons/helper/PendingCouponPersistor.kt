package com.taltelin.mobile.digitalcoupons.helper

import javax.inject.Inject

/**
 * Keeps the coupons a shopper clipped while their clip was still pending; the pending coupon
 * component holds it, and no caller reads or writes through it yet.
 */
class PendingCouponPersistor @Inject constructor()
