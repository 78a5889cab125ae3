package com.taltelin.mobile.coupon.common.model

import androidx.annotation.StringRes
import com.taltelin.mobile.R

/** The tabs the coupons screen can show, each with its title. */
enum class CouponTabType(@StringRes val title: Int) {
    AllCoupons(R.string.coupon_tab_all_coupons),
    Browse(R.string.coupon_tab_browse),
    MyCoupons(R.string.coupon_tab_my_coupons),
}
