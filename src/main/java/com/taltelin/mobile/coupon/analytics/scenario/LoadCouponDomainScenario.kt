package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponSearchType
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsLoadCoupon
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.util.ZeroBasedPosition
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithStandardCoupons
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.modality.ModalityType

/**
 * A coupon was loaded to the shopper's card on [couponPage]. The coupon is reported with the ways
 * to shop it is good for only when it was part of a search's results.
 */
data class LoadCouponDomainScenario(
    val couponPage: AnalyticsScopeWithStandardCoupons,
    val coupon: BaseCoupon,
    val analytics: CouponAnalytics,
    val position: ZeroBasedPosition,
    val isIncludedInSearchResult: Boolean,
    val modalityType: ModalityType
) : DomainScenario {
    override fun createScenario() =
        LoadCouponScenario(
            componentName = couponPage.componentName,
            pageName = couponPage.pageName,
            coupons = listOf(coupon.toAnalyticsLoadCoupon(null, null, isIncludedInSearchResult)),
            searchType = analytics.search?.let { LoadCouponSearchType.Natural(it.word) },
            couponPosition = position.oneBasedPosition
        )

    companion object {
        /** Under the names scan-bag-go's coupon load gives them. */
        operator fun invoke(
            analyticsConfig: AnalyticsScopeWithStandardCoupons,
            coupon: BaseCoupon,
            couponAnalytics: CouponAnalytics,
            zeroBasedPosition: ZeroBasedPosition,
            modality: ModalityType,
            isIncludedInSearchResult: Boolean
        ) = LoadCouponDomainScenario(analyticsConfig, coupon, couponAnalytics, zeroBasedPosition, isIncludedInSearchResult, modality)
    }
}
