package com.taltelin.mobile.components.recyclerview

import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction

/**
 * Told of the most relevant coupon shown on a product row: an action taken on it, or the row's
 * coupon section expanded or collapsed.
 */
interface MostRelevantCouponActionListener {
    fun onCouponAnalyticsAction(position: Int, action: ProductCouponAnalyticAction)

    fun onCouponExpandCollapse(position: Int)
}
