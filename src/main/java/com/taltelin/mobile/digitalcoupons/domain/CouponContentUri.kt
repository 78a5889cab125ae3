package com.taltelin.mobile.digitalcoupons.domain

import android.net.Uri

/**
 * The content URI of the coupon store: screens that show clipped coupons observe it and refresh
 * when a coupon changes.
 */
object CouponContentUri {
    @JvmField
    val CONTENT_URI_COUPON_DATABASE: Uri = Uri.parse("content://com.taltelin.mobile.digitalcoupons/coupons")
}
