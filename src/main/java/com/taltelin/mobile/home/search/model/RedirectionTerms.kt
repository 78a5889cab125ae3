/*
 * Groups the coupon search terms in singular and plural forms; SOURCE retention keeps the
 * annotation out of compiled classes.
 */
package com.taltelin.mobile.home.search.model

@Retention(AnnotationRetention.SOURCE)
annotation class RedirectionTerms {

    companion object {
        const val COUPON          = "coupon"
        const val COUPONS         = "coupons"
        const val DIGITAL_COUPON  = "digital coupon"
        const val DIGITAL_COUPONS = "digital coupons"
    }
}
