package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/** A page and component where a product's coupon is viewed from its row. */
interface AnalyticsScopeWithViewCoupon : AnalyticsPageScope
