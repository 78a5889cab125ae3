package com.taltelin.mobile.digitalcoupons.utils

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearch
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsLoadCoupon
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsViewCoupon
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import javax.inject.Inject

/**
 * Sends the analytics of the coupon actions taken on a product's coupon (clip, unclip, view).
 * The cart list is given one; the sending comes with the screens that show coupons.
 */
class ProductCouponAnalyticActionManager @Inject constructor(private val telemeter: Telemeter) {

    /**
     * Records [action] taken on the coupons of [product], the [itemPosition]th row of the page and
     * component [couponPageName]; a product without coupons records nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun sendAnalyticEvent(
        couponPageName: AnalyticsPageScope,
        action: ProductCouponAnalyticAction,
        product: EnrichedProduct,
        productAnalytic: ProductAnalytic,
        itemPosition: Int
    ) {
        val coupons = product.couponDetails.associatedCoupons.orEmpty()
        if (coupons.isEmpty()) return
        telemeter.record(
            when (action) {
                ProductCouponAnalyticAction.COUPON_VIEW_DETAIL -> ViewCouponScenario(
                    ViewCouponComponentName.OnPage(couponPageName.componentName),
                    couponPageName.pageName,
                    coupons.map { it.toAnalyticsViewCoupon(null, null) },
                    ViewCouponSearch.IsNotFromSearch,
                    ViewCouponRecipe.IsNotFromRecipe,
                    itemPosition
                )
                ProductCouponAnalyticAction.LOAD -> LoadCouponScenario(
                    couponPageName.componentName,
                    couponPageName.pageName,
                    coupons.map { it.toAnalyticsLoadCoupon(null, null) },
                    null,
                    itemPosition
                )
            }
        )
    }
}
