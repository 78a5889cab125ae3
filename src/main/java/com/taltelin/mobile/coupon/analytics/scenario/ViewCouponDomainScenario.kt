package com.taltelin.mobile.coupon.analytics.scenario

import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearchType
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsViewCoupon
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.util.ZeroBasedPosition
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithStandardCoupons
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.modality.ModalityType

/**
 * A coupon's details were viewed on [couponPage]. The coupon is reported with the ways to shop it
 * is good for only when it was part of a search's results.
 */
data class ViewCouponDomainScenario(
    val couponPage: AnalyticsScopeWithStandardCoupons,
    val coupon: BaseCoupon,
    val analytics: CouponAnalytics,
    val position: ZeroBasedPosition,
    val isIncludedInSearchResult: Boolean,
    val modalityType: ModalityType
) : DomainScenario {
    override fun createScenario() =
        ViewCouponScenario(
            componentName = ViewCouponComponentName.OnPage(couponPage.componentName),
            pageName = couponPage.pageName,
            coupons = listOf(coupon.toAnalyticsViewCoupon(null, null, isIncludedInSearchResult)),
            isFromSearch = analytics.search
                ?.let { ViewCouponSearch.IsFromSearch(ViewCouponSearchType.Natural(it.word)) }
                ?: ViewCouponSearch.IsNotFromSearch,
            isFromRecipe = ViewCouponRecipe.IsNotFromRecipe,
            couponPosition = position.oneBasedPosition
        )

    companion object {
        /**
         * Under the names scan-bag-go's coupon view gives them: a coupon shown with a single product
         * is not part of a search's results.
         */
        operator fun invoke(
            scope: AnalyticsScopeWithStandardCoupons,
            mostRelevantCoupon: BaseCoupon,
            couponAnalytics: CouponAnalytics,
            contextModality: ModalityType,
            zeroBasedPosition: ZeroBasedPosition,
            isSingleProductContext: Boolean
        ) = ViewCouponDomainScenario(scope, mostRelevantCoupon, couponAnalytics, zeroBasedPosition, false, contextModality)
    }
}
