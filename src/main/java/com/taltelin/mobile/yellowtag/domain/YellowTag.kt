package com.taltelin.mobile.yellowtag.domain

/**
 * A store's sale (yellow tag) item.
 * @property displayTitle the title the sale item is shown under, when the service gives one
 * @property salePrice the sale price, in dollars, when the service gives one
 */
data class YellowTag(val displayTitle: String?, val salePrice: String? = null)
