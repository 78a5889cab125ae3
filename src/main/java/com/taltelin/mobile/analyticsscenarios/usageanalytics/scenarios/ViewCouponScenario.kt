package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * The user viewed coupons.
 */
data class ViewCouponScenario(
    @JvmField val componentName: ViewCouponComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val coupons: List<CouponValueBuilder.ViewCouponCoupon>,
    @JvmField val isFromSearch: ViewCouponSearch,
    @JvmField val isFromRecipe: ViewCouponRecipe,
    @JvmField val couponPosition: Int
) : Scenario
