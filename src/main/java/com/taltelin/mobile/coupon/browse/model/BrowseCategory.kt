package com.taltelin.mobile.coupon.browse.model

/**
 * A category of coupons the shopper can browse.
 * @property id the category's id, its words joined by hyphens ("fresh-produce")
 */
data class BrowseCategory(val id: String)
