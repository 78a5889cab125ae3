package com.taltelin.mobile.coupon.list.model

import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope

/** A page and component where standard coupons are shown, viewed and loaded. */
interface AnalyticsScopeWithStandardCoupons : AnalyticsPageScope
