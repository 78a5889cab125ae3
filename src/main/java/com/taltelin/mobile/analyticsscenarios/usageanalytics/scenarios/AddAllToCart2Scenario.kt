package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * All items of an order that could be added were added to the cart.
 *
 * @property listToCartEligible how many of the items could be added.
 * @property listToCartIneligible how many could not.
 */
data class AddAllToCart2Scenario(
    @JvmField val component: AddAllToCartComponentName,
    @JvmField val pageName: AnalyticsPageName,
    @JvmField val basketIDType: BasketIDType,
    @JvmField val listToCartEligible: Int,
    @JvmField val listToCartIneligible: Int,
    @JvmField val analyticsProducts: List<ProductValueBuilder.AddToCartProduct>,
    @JvmField val analyticsCoupons: List<CouponValueBuilder.AddToCartCoupon>
) : Scenario
