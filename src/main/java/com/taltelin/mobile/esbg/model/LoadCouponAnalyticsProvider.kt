/*
 * Assembles a load-coupon analytics scenario for one coupon shown with a product in the in-store
 * flow. The constructor captures the coupon, analytics scope, product and display position. invoke
 * combines them into one scenario.
 */
package com.taltelin.mobile.esbg.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.MostRelevantCoupon
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.model.CouponAnalyticsProduct
import com.taltelin.mobile.coupon.analytics.scenario.LoadCouponDomainScenario
import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithStandardCoupons

internal class LoadCouponAnalyticsProvider(
    private val coupon: MostRelevantCoupon,
    private val model: SbgHomeViewModel,
    private val couponScope: AnalyticsScopeWithStandardCoupons,
    private val enrichedProduct: EnrichedProduct,
    private val position: Int
) {
    /**
     * The position goes through toZeroBasedPosition before it is reported. The product is wrapped
     * as a non-sponsored search product, and the final positional flag is false.
     */
    operator fun invoke() = LoadCouponDomainScenario(
        analyticsConfig = couponScope,
        coupon = coupon,
        couponAnalytics = CouponAnalytics(
            searchProduct = CouponAnalyticsProduct(
                product = enrichedProduct
            ),
            isSponsored = false
        ),
        zeroBasedPosition = position.toZeroBasedPosition(),
        modality = SbgHomeViewModel.IN_STORE_MODALITY,
        false
    )
}
