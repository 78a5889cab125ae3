package com.taltelin.mobile.coupon.analytics.model

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.common.model.SearchType

/**
 * What a coupon event knows of where the coupon showed: the search that listed it and the product
 * it came with.
 */
data class CouponAnalytics(
    val search: CouponAnalyticsSearch? = null,
    val product: CouponAnalyticsProduct? = null
) {
    /** The product a coupon came with, under the view-coupon names; shopped automatically or not. */
    constructor(analyticsProduct: CouponAnalyticsProduct, isShoppedAutomatically: Boolean) : this(product = analyticsProduct)

    companion object {
        /** The product a scanned (scan-bag-go) coupon came with; such a coupon is never sponsored. */
        operator fun invoke(searchProduct: CouponAnalyticsProduct, isSponsored: Boolean) =
            CouponAnalytics(product = searchProduct)
    }
}

/** The search that listed a coupon: the term, how it was made, and the search's boost keyword. */
data class CouponAnalyticsSearch(
    val word: String,
    val type: SearchType,
    val boostKeyword: String?
)

/** The product a coupon showed with. */
data class CouponAnalyticsProduct(val product: EnrichedProduct)
