package com.taltelin.mobile.components.product_price

/**
 * What a [ProductPromotionalBannerView] shows: the offer's text, and the promotion's display
 * template that names its kind.
 */
data class ProductPromotionalBannerViewModel(
    val offerText: String?,
    val promotionTemplate: String?
)
