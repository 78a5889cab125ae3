package com.taltelin.mobile.yellowtag.domain

/**
 * A store's sale (yellow tag) item.
 * @property displayTitle the title the sale item is shown under, when the service gives one
 */
data class YellowTag(val displayTitle: String?)
