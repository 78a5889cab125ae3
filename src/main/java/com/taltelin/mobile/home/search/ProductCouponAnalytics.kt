/*
 * Builds and sends coupon analytics for products shown in search results, with one scenario for
 * when a product's coupon is viewed and another for when it is loaded. Both public methods build
 * the same pieces through the private helpers: a coupon page chosen by how broad the search is,
 * the product's most relevant coupon, and a search record typed as natural that carries the
 * product search id as its boost keyword. Both also send a zero-based position and mark the
 * product as included in the search result. Each call sends exactly one scenario through the
 * injected analytics manager, and nothing is kept between calls.
 */
package com.taltelin.mobile.home.search

import com.taltelin.mobile.analytics.events.util.CouponAnalyticUtil
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.model.CouponAnalyticsProduct
import com.taltelin.mobile.coupon.analytics.model.CouponAnalyticsSearch
import com.taltelin.mobile.coupon.analytics.scenario.LoadCouponDomainScenario
import com.taltelin.mobile.coupon.analytics.scenario.ViewCouponDomainScenario
import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.common.model.SearchType
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithStandardCoupons
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.modality.ModalityType

import javax.inject.Inject

class ProductCouponAnalytics @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {
    /**
     * The position passes through toZeroBasedPosition before it is sent, and categoryName becomes
     * the coupon page name. searchString defaults to empty when the caller has no typed search.
     */
    fun sendViewCouponAnalytics(
        product: CartProduct,
        position: Int,
        productSearchId: String?,
        categoryName: String,
        searchString: String = "",
        modalityType: ModalityType,
        isBroaderCategorySearch: Boolean
    ) {
        analyticsManager.sendScenarioAnalytics(
            ViewCouponDomainScenario(
                couponPage = analyticsScopeWithCoupons(
                    isBroaderCategorySearch = isBroaderCategorySearch,
                    productName = categoryName
                ),
                coupon = CouponAnalyticUtil.getCoupon(product.couponDetails.mostRelevantCoupon),
                analytics = couponAnalytics(
                    product = product,
                    productSearchId = productSearchId,
                    search = searchString
                ),
                position = position.toZeroBasedPosition(),
                isIncludedInSearchResult = true,
                modalityType = modalityType
            )
        )
    }

    /**
     * Sends the same payload as sendViewCouponAnalytics but wrapped in the load scenario. Here
     * productSearchId is non-null and defaults to an empty string instead of null.
     */
    fun sendLoadCouponAnalytics(
        product: CartProduct,
        position: Int,
        productSearchId: String = "",
        categoryName: String,
        searchString: String = "",
        modalityType: ModalityType,
        isBroaderCategorySearch: Boolean
    ) {
        analyticsManager.sendScenarioAnalytics(
            LoadCouponDomainScenario(
                couponPage = analyticsScopeWithCoupons(
                    isBroaderCategorySearch = isBroaderCategorySearch,
                    productName = categoryName
                ),
                coupon = CouponAnalyticUtil.getCoupon(product.couponDetails.mostRelevantCoupon),
                analytics = couponAnalytics(
                    product = product,
                    productSearchId = productSearchId,
                    search = searchString
                ),
                position = position.toZeroBasedPosition(),
                isIncludedInSearchResult = true,
                modalityType = modalityType
            )
        )
    }

    /**
     * Always tags the search as SearchType.Natural, whatever produced the results, and passes
     * productSearchId as the boost keyword.
     */
    private fun couponAnalytics(
        product: EnrichedProduct,
        productSearchId: String?,
        search: String
    ) = CouponAnalytics(
        search = CouponAnalyticsSearch(
            word = search,
            type = SearchType.Natural,
            boostKeyword = productSearchId
        ),
        product = couponAnalyticsProduct(product)
    )

    private fun couponAnalyticsProduct(product: EnrichedProduct) =
        CouponAnalyticsProduct(product = product)

    /**
     * Broader searches map to AllDepartmentSearch and all others to CategorySearch, and both are
     * named by the given category name.
     */
    private fun analyticsScopeWithCoupons(isBroaderCategorySearch: Boolean, productName: String): AnalyticsScopeWithStandardCoupons =
        if (isBroaderCategorySearch) {
            CouponPage.AllDepartmentSearch(productName)
        } else {
            CouponPage.CategorySearch(productName)
        }
}
