package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user loaded coupons to their card.
 *
 * @property searchType the search that listed the coupons; null when they were not found by a search
 * @property couponPosition the one-based position of the coupon in its list
 */
data class LoadCouponScenario(
    @JvmField val componentName: ComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val coupons: List<CouponValueBuilder.LoadCouponCoupon>,
    @JvmField val searchType: LoadCouponSearchType?,
    @JvmField val couponPosition: Int
) : Scenario
