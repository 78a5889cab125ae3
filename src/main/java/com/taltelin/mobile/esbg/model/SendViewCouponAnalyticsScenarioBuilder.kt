/*
 * Builds a coupon-viewed analytics scenario for one coupon shown against a bag product in the
 * in-store context. The product is wrapped in coupon analytics with automatic shopping set to
 * false.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.model.CouponAnalyticsProduct
import com.taltelin.mobile.coupon.analytics.scenario.ViewCouponDomainScenario
import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithStandardCoupons

/**
 * The position is taken as given and converted only when the scenario is built.
 */
internal class SendViewCouponAnalyticsScenarioBuilder(
    private val coupon: MostRelevantCoupon,
    private val model: SbgHomeViewModel,
    private val couponScope: AnalyticsScopeWithStandardCoupons,
    private val enrichedProduct: EnrichedProduct,
    private val position: Int
) {
    /**
     * Not suspending and stateless; each call returns a new scenario marked as not a
     * single-product context.
     */
    operator fun invoke() =
        ViewCouponDomainScenario(
            scope = couponScope,
            mostRelevantCoupon = coupon,
            couponAnalytics = CouponAnalytics(
                analyticsProduct = CouponAnalyticsProduct(enrichedProduct),
                isShoppedAutomatically = false,
                ),
            contextModality = SbgHomeViewModel.IN_STORE_MODALITY,
            zeroBasedPosition = position.toZeroBasedPosition(),
            isSingleProductContext = false,
        )
}
