package com.taltelin.mobile.coupon.common.model

/** How the search that showed a coupon was made. */
enum class SearchType {
    /** A term the shopper typed. */
    Natural
}
