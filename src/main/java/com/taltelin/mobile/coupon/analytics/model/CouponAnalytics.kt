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
)

/** The search that listed a coupon: the term, how it was made, and the search's boost keyword. */
data class CouponAnalyticsSearch(
    val word: String,
    val type: SearchType,
    val boostKeyword: String?
)

/** The product a coupon showed with. */
data class CouponAnalyticsProduct(val product: EnrichedProduct)
